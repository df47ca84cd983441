/*
 * Builds a new ParametrosApp on each call by copying the values in Constantes into its setters, so
 * the shared base code reads this app's settings from one object. A few values are fixed here or
 * derived rather than copied one to one.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import com.base.testOpos.util.ParametrosApp;

public class UtilParametrosApp {

    public static ParametrosApp getMiInstancia() {
        ParametrosApp miParamApp = new ParametrosApp();
        //AQUI PONDREMOS LOS VALORES ESPECÍFICOS DE CADA APP

        miParamApp.setNombreApp(Constantes.nombreApp);
        miParamApp.setSiglasAPPPro(Constantes.siglasAPPPro);
        miParamApp.setContieneExamenes(Constantes.contieneExamenes);
        miParamApp.setVersionBD(Constantes.versionBD);
        miParamApp.setIdioma(Constantes.idioma);
        miParamApp.setVerConfiguracionDesordenarPreguntas(Constantes.verConfiguracionDesordenarPreguntas);
        miParamApp.setVerModoContestarSimularExamen(Constantes.verModoContestarSimularExamen);
        miParamApp.setVerConfiguracionReiniciarEstados(Constantes.verConfiguracionReiniciarEstados);
        miParamApp.setVerConfiguracionNumeroPreguntas(Constantes.verConfiguracionNumeroPreguntas);
        miParamApp.setVerConfiguracionTiempo(Constantes.verConfiguracionTiempo);
        miParamApp.setMostrarNotaExamen(Constantes.mostrarNotaExamen);
        miParamApp.setTieneCategoriaTemas(Constantes.tieneCategoriaTemas);
        miParamApp.setNumeroPreguntasPorTest(Constantes.numeroPreguntasPorTest);
        // The playStore constant is stored through setPlayStoreSubido.
        miParamApp.setPlayStoreSubido(Constantes.playStore);
        // Question updating is fixed to off here rather than read from Constantes.
        miParamApp.setActualizarPreguntas(false);
        miParamApp.setPropertyIdAnalytic(Constantes.propertyIdAnalytic);
        miParamApp.setCargarPubliInterAlfinal(Constantes.cargarPubliInterAlfinal);
        miParamApp.setApplicationCode(Constantes.applicationCode);
        // The rewarded-video switch takes its value from cargarPubliInterAlfinal, so both settings
        // turn on and off together.
        miParamApp.setCargarVideoRecompensado(Constantes.cargarPubliInterAlfinal);

        miParamApp.setRutaMicrosoftApp(Constantes.rutaMicrosoftApp);

        // The pass-mark setting is offered only when the required percentage is not 100. With the
        // current 90 the expression is true, and with 100 it would be false.
        miParamApp.setVerConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar((Constantes.tantoPorCientoDePreguntasAacertarParaAprobar!=100));


        return miParamApp;
    }

}

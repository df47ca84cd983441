/*
 * Holds one app's settings as plain fields with no checks: setters store whatever they are given,
 * including null, and getters return the field as is. The object from
 * UtilParametrosApp.getMiInstancia() reaches the screens through their onCreate; for example,
 * MySimularExamenListadoActivity returns isVerTextoEnCapitulo from
 * isVisibleButtonVerTextoEnCapitulo.
 */
package com.base.testOpos.util;

/**
 * The settings of one app, filled by the app's UtilParametrosApp and handed to every screen.
 * Fields that the app does not set keep Java's defaults.
 */
public class ParametrosApp {

    /**
     * Text settings such as nombreApp stay null until their setter runs.
     */
    private String nombreApp;
    private String siglasAPPPro;
    /**
     * Boolean flags start as false, so an unset flag reads as false.
     */
    private boolean contieneExamenes;
    /**
     * Number settings such as versionBD start at 0.
     */
    private int versionBD;
    private String idioma;
    private boolean verConfiguracionDesordenarPreguntas;
    private boolean verModoContestarSimularExamen;
    private boolean verConfiguracionReiniciarEstados;
    private boolean verConfiguracionNumeroPreguntas;
    private boolean verConfiguracionTiempo;
    private boolean mostrarNotaExamen;
    private boolean tieneCategoriaTemas;
    /**
     * Stored as given; a zero or negative count is not rejected here.
     */
    private int numeroPreguntasPorTest;
    private int playStoreSubido;
    private boolean actualizarPreguntas;
    private String propertyIdAnalytic;
    private boolean cargarPubliInterAlfinal;
    private String applicationCode;
    private boolean cargarVideoRecompensado;
    private String rutaMicrosoftApp;
    private boolean verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar;
    private boolean cargarBannerEligeExamenReal;
    private boolean primeraLetraEnMayusculas;
    private int tipoAplicacion;
    /**
     * An app that never sets this gets false from isVerTextoEnCapitulo, and the exam list screen
     * then reports its theme-text button as not visible.
     */
    private boolean verTextoEnCapitulo;

    public boolean isCargarBannerEligeExamenReal() {
        return cargarBannerEligeExamenReal;
    }

    public boolean isCargarVideoRecompensado() {
        return cargarVideoRecompensado;
    }

    public boolean isPrimeraLetraEnMayusculas() {
        return primeraLetraEnMayusculas;
    }

    /**
     * Returns tipoAplicacion unchanged, which is 0 when the app sets no type.
     */
    public int getTipoAplicacion() {
        return tipoAplicacion;
    }

    public boolean isTieneCategoriaTemas() {
        return tieneCategoriaTemas;
    }

    public boolean isVerTextoEnCapitulo() {
        return verTextoEnCapitulo;
    }

    public void setNombreApp(String nombreApp) {
        this.nombreApp = nombreApp;
    }

    public void setSiglasAPPPro(String siglasAPPPro) {
        this.siglasAPPPro = siglasAPPPro;
    }

    public void setContieneExamenes(boolean contieneExamenes) {
        this.contieneExamenes = contieneExamenes;
    }

    public void setVersionBD(int versionBD) {
        this.versionBD = versionBD;
    }

    /**
     * Stored as given; a null or empty language is accepted.
     */
    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public void setVerConfiguracionDesordenarPreguntas(boolean verConfiguracionDesordenarPreguntas) {
        this.verConfiguracionDesordenarPreguntas = verConfiguracionDesordenarPreguntas;
    }

    public void setVerModoContestarSimularExamen(boolean verModoContestarSimularExamen) {
        this.verModoContestarSimularExamen = verModoContestarSimularExamen;
    }

    public void setVerConfiguracionReiniciarEstados(boolean verConfiguracionReiniciarEstados) {
        this.verConfiguracionReiniciarEstados = verConfiguracionReiniciarEstados;
    }

    public void setVerConfiguracionNumeroPreguntas(boolean verConfiguracionNumeroPreguntas) {
        this.verConfiguracionNumeroPreguntas = verConfiguracionNumeroPreguntas;
    }

    public void setVerConfiguracionTiempo(boolean verConfiguracionTiempo) {
        this.verConfiguracionTiempo = verConfiguracionTiempo;
    }

    public void setMostrarNotaExamen(boolean mostrarNotaExamen) {
        this.mostrarNotaExamen = mostrarNotaExamen;
    }

    public void setTieneCategoriaTemas(boolean tieneCategoriaTemas) {
        this.tieneCategoriaTemas = tieneCategoriaTemas;
    }

    public void setNumeroPreguntasPorTest(int numeroPreguntasPorTest) {
        this.numeroPreguntasPorTest = numeroPreguntasPorTest;
    }

    public void setPlayStoreSubido(int playStoreSubido) {
        this.playStoreSubido = playStoreSubido;
    }

    public void setActualizarPreguntas(boolean actualizarPreguntas) {
        this.actualizarPreguntas = actualizarPreguntas;
    }

    public void setPropertyIdAnalytic(String propertyIdAnalytic) {
        this.propertyIdAnalytic = propertyIdAnalytic;
    }

    public void setCargarPubliInterAlfinal(boolean cargarPubliInterAlfinal) {
        this.cargarPubliInterAlfinal = cargarPubliInterAlfinal;
    }

    public void setApplicationCode(String applicationCode) {
        this.applicationCode = applicationCode;
    }

    public void setCargarVideoRecompensado(boolean cargarVideoRecompensado) {
        this.cargarVideoRecompensado = cargarVideoRecompensado;
    }

    public void setRutaMicrosoftApp(String rutaMicrosoftApp) {
        this.rutaMicrosoftApp = rutaMicrosoftApp;
    }

    public void setVerConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar(boolean verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar) {
        this.verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar = verConfiguracionTantoPorCientoDePreguntasAacertarParaAprobar;
    }
}

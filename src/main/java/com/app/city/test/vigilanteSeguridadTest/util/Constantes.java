package com.app.city.test.vigilanteSeguridadTest.util;

/**
 * Compile-time settings for this app. UtilParametrosApp copies them into a ParametrosApp.
 */
public class Constantes {

    public static final int versionBD = 21;

    public static final String idioma = "es";


    public static final boolean contieneExamenes = false;

    public static final boolean mostrarNotaExamen = true;

    public static final String applicationCode = "ca-app-pub-0000000000000000~0000000000";
    /**
     * Also drives setCargarVideoRecompensado in UtilParametrosApp, so switching this off also
     * turns off the rewarded-video route.
     */
    public static final boolean cargarPubliInterAlfinal = true;

    public static final boolean tieneCategoriaTemas = false;
    public static final String nombreApp = "Aprueba Opos Vigilante Seguridad";
    public static final String siglasAPPPro = "VS";
    public static final int numeroPreguntasPorTest = 20;
    public static final boolean verConfiguracionNumeroPreguntas = true;
    public static final boolean verConfiguracionTiempo = true;
    public static final boolean verModoContestarSimularExamen = true;
    public static final boolean verConfiguracionDesordenarPreguntas = true; //en true, aparecerá el checkbox en configuración para indicar que se desordenen las preguntas al iniciar un test
    public static final boolean verConfiguracionReiniciarEstados = true;
    /**
     * UtilParametrosApp only compares this against 100. The percentage itself is not passed on
     * there.
     */
    public final static int tantoPorCientoDePreguntasAacertarParaAprobar = 90; //% mínimo de aciertos para aprobar. Si no es 100 aparecerá en configuración, si es 100 no aparecerá.
    public static final String propertyIdAnalytic = "";

    final public static String rutaMicrosoftApp = "https://www.microsoft.com/store/apps/XXXXXXXXXXXX";

    final public static int playStore = 15;
}

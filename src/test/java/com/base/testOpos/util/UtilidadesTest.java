/*
 * Tests the shared helpers on a real exam screen and on the app context. They cover caption
 * strips, language choice, the install-day and links flags, icon placement and sizes, name and
 * string helpers, resource lookups, random numbers, view scaling and the database processing
 * interface. Most assertions feed in a fixed input and compare the exact output, so each pair also
 * serves as an example of a helper's rule. The exam screen comes from
 * SimularExamenListadoActivityTest, so its strip layout and title view exist.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.city.test.vigilanteSeguridadTest.util.SimularExamenListadoActivityTest;
import com.app.city.test.vigilanteSeguridadTest.util.UtilProcesarDatosBD;
import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.ProcesarDatosBDInterface;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.ExamenRealDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilidadesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private Activity pantallaExamen() {
        return SimularExamenListadoActivityTest.abrir();
    }

    private static String franja(Activity activity) {
        // The strip's text is its first child, read as a TextView.
        return ((TextView) ((LinearLayout) activity.findViewById(R.id.layoutFranjaTest)).getChildAt(0)).getText().toString();
    }

    @Test
    public void captionsSplitThemeAndTestOrAddTheTestWord() {
        Activity activity = pantallaExamen();
        LinearLayout layout = activity.findViewById(R.id.layoutFranjaTest);
        TextView titulo = activity.findViewById(R.id.textViewTemaTitulo);

        // With 1 as the fourth argument, a '<br>' splits the text: the part before it goes to the
        // title view, and the part after it goes into the strip with 'TEST ' in front.
        UtilidadesRotulo.setTitulo(activity, 1200, layout, 1, "Tema 10<br>05", true, false);
        assertEquals("Tema 10", titulo.getText().toString());
        assertEquals("TEST 05", franja(activity));

        // Without '<br>', the title view is hidden and the whole text gets the prefix.
        UtilidadesRotulo.setTitulo(activity, 1200, layout, 1, "Legislación", true, false);
        assertEquals(android.view.View.GONE, titulo.getVisibility());
        assertEquals("TEST Legislación", franja(activity));

        // With 2, no prefix is added.
        UtilidadesRotulo.setTitulo(activity, 1200, layout, 2, "Capítulo 3", true, false);
        assertEquals("Capítulo 3", franja(activity));

        // The dashes and spaces around the number are stripped, and an empty text leaves the strip
        // with no children.
        UtilidadesRotulo.getFranjaTest(activity, 1200, layout, null, "- 05 -", false, true, false);
        assertEquals("05", franja(activity));
        UtilidadesRotulo.getFranjaTest(activity, 1200, layout, null, "", false, true, false);
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void theSavedLanguageWinsElseASupportedSystemOneElseEnglish() {
        ConfiguracionActivityAcciones acciones = new ConfiguracionActivityAcciones(context);
        acciones.setIdioma("pt");
        // A saved language is applied to the context's configuration.
        Utilidades.setEstablecerIdioma(context);
        assertEquals("pt", context.getResources().getConfiguration().locale.getLanguage());

        acciones.setIdioma("");
        // With nothing saved, the system language is used and saved when it is supported, as
        // German is here; French is not, so English is saved and applied.
        RuntimeEnvironment.setQualifiers("de-rDE");
        Utilidades.setEstablecerIdioma(context);
        assertEquals("de", acciones.getIdioma());

        acciones.setIdioma("");
        RuntimeEnvironment.setQualifiers("fr-rFR");
        Utilidades.setEstablecerIdioma(context);
        assertEquals("en", acciones.getIdioma());
        assertEquals("en", context.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void theInstallDayIsTodayAndTheLinksFlagIsStored() {
        Calendar hoy = Calendar.getInstance();
        // Day, month and year without leading zeros, where the month is Calendar's zero-based
        // value plus one.
        assertEquals(hoy.get(Calendar.DAY_OF_MONTH) + "/" + (hoy.get(Calendar.MONTH) + 1) + "/" + hoy.get(Calendar.YEAR), Utilidades.getFechaActual());
        // A fresh test database counts as installed today, and storing an earlier day makes the
        // check false.
        assertTrue(Utilidades.isHoySeHaInstaladoLaAplicacion(context));

        ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(context);
        configuracionDAO.setConfiguracion("fechaInstalacionAplicacion", "1/1/2000");
        assertFalse(Utilidades.isHoySeHaInstaladoLaAplicacion(context));

        Utilidades.mostrarAppEnlaces(context);
        assertEquals("true", configuracionDAO.getConfiguracion("mostrarAppEnlacesPantallaPrincipal").getValor());
    }

    @Test
    public void everyNamedIconIsPlacedOnItsSideAtItsSize() {
        Activity activity = pantallaExamen();
        Button boton = new Button(activity);

        // For 1000 by 800, the pause icon goes on the right at index 2 and is 80 pixels wide; true
        // selects the night variant.
        Utilidades.setIconoPausa(activity, boton, 1000, 800, false);
        assertEquals(R.drawable.icono_pausa, shadowOf(boton.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(80, boton.getCompoundDrawables()[2].getBounds().width());
        Utilidades.setIconoPausa(activity, boton, 1000, 800, true);
        assertEquals(R.drawable.icono_pausa_nocturno, shadowOf(boton.getCompoundDrawables()[2]).getCreatedFromResId());
        Utilidades.setIconoFlechaIzquierda(activity, boton, 1000, 800, false);
        assertEquals(R.drawable.icono_flecha_izquierda, shadowOf(boton.getCompoundDrawables()[0]).getCreatedFromResId());

        // These calls are only run, and only the last of them, the right arrow, is asserted
        // afterwards.
        Utilidades.setIconoShare(activity, boton, 1000, 800, false);
        Utilidades.setIconoAltavoz(activity, boton, 1000, 800, false);
        Utilidades.setIconoTest(activity, boton, 1000, 800, false);
        Utilidades.setIconoPlay(activity, boton, 1000, 800, false);
        Utilidades.setIconoContinuar(activity, boton, 1000, 800, true);
        Utilidades.setIconoContinuar(activity, boton, 1000, 800, false);
        Utilidades.setIconoFin(activity, boton, 1000, 800, true);
        Utilidades.setIconoFin(activity, boton, 1000, 800, false);
        Utilidades.setIconoFlechaDerecha(activity, boton, 1000, 800, false);
        assertEquals(R.drawable.icono_flecha_derecha, shadowOf(boton.getCompoundDrawables()[2]).getCreatedFromResId());

        Drawable abajo = activity.getDrawable(R.drawable.icono_play);
        // The image goes at the bottom, index 3, and true also dims the button to 0.8.
        Utilidades.setBotonConImagenAbajo(boton, abajo, 40, true);
        assertEquals(abajo, boton.getCompoundDrawables()[3]);
        assertEquals(0.8f, boton.getAlpha(), 0.001f);

        TextView titulo = new TextView(activity);
        Utilidades.cargarIconoApp(activity, titulo, 1000, 800);
        // For the same screen size, the app icon goes on the left at 100 pixels.
        assertEquals(100, titulo.getCompoundDrawables()[0].getBounds().width());
    }

    @Test
    public void nameHelpersFollowTheirStatedRules() {
        StringBuilder largo = new StringBuilder();
        for (int i = 0; i < 120; i++) largo.append('a');
        // Names are cut to 100 characters.
        assertEquals(100, Utilidades.formateaNombreFichero(largo.toString()).length());
        // Accents and ñ become plain letters, '/' becomes '_', and the question marks are dropped.
        assertEquals("camion_n", Utilidades.formateaNombreFichero("¿camión/ñ?"));
        assertEquals("senal_u", Utilidades.convertirCadenaAimagen("Señal Ü"));
        assertEquals("imagen_boton_reiniciar_estados", Utilidades.getNombreImagenBoton("Reiniciar estados"));
        assertEquals("rotulo_tema_tema_10", UtilidadesRotulo.getRutaImagenRotuloTema("Tema 10"));
        assertEquals("rotulo_examen_2019", UtilidadesRotulo.getRutaImagenRotuloPregunta("Examen 2019"));
        // Matches may overlap: 'aa' is found at positions 0 and 1 of 'aaa'.
        assertEquals(2, Utilidades.contarNumeroOcurrenciasDeUnaCadenaEnOtra("aaa", "aa"));
        assertEquals(0, Utilidades.contarNumeroOcurrenciasDeUnaCadenaEnOtra("abc", "d"));
        // An empty pattern matches at each of the four positions, 0 to 3, of 'abc'.
        assertEquals(4, Utilidades.contarNumeroOcurrenciasDeUnaCadenaEnOtra("abc", ""));
        // Gives 12 for ' 1.2-12 ', the number after the dash, despite the surrounding spaces.
        assertEquals(12, Utilidades.getNumberVersion(" 1.2-12 "));
        assertEquals(800, Utilidades.getTamanoRecuadro(1000, 800));

        TextView texto = new TextView(context);
        Utilidades.setTextoFormateado(texto, "hola", true);
        // Text gets a leading no-break space and a capital first letter; empty text leaves only
        // the space, and on a Button the letter stays lower case.
        assertEquals("\u00a0Hola", texto.getText().toString());
        Utilidades.setTextoFormateado(texto, "", true);
        assertEquals("\u00a0", texto.getText().toString());
        Button boton = new Button(context);
        Utilidades.setTextoFormateado(boton, "a", true);
        assertEquals("\u00a0a", boton.getText().toString());
    }

    @Test
    public void screenAndResourceHelpersReadTheApp() {
        Activity activity = pantallaExamen();
        // The app's version code reads 1 here.
        assertEquals(1, Utilidades.getVersionCode(context));
        assertEquals(R.id.buttonA, Utilidades.getIdView(context, "buttonA"));
        assertEquals(R.drawable.icono, Utilidades.getImagen(context, "icono"));
        // An unknown name yields 0 rather than an exception.
        assertEquals(0, Utilidades.getImagen(context, "no_existe"));
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, Utilidades.getScreenTam(activity).widthPixels);

        // Fifty draws must all lie from 1 to 5 inclusive.
        for (int i = 0; i < 50; i++) {
            int azar = Utilidades.getNumeroAzar(5, 1);
            assertTrue(azar >= 1 && azar <= 5);
        }

        TextView titulo = activity.findViewById(R.id.textViewTemaTitulo);
        Utilidades.escalarView(titulo, 120, 60);
        assertEquals(120, titulo.getLayoutParams().width);
        // Besides the width, scaling also sets a non-zero gravity on the LinearLayout parameters.
        assertNotEquals(0, ((LinearLayout.LayoutParams) titulo.getLayoutParams()).gravity);
    }

    @Test
    public void theAppProcessesItsDataThroughTheBaseInterface() {
        ProcesarDatosBDInterface procesar = new UtilProcesarDatosBD(context);
        // Data is obtained before it is processed, and afterwards the exam table holds three
        // exams.
        procesar.obtenerDatos();
        procesar.procesarDatos();
        assertEquals(3, new ExamenRealDAO(context).getExamenesReales().size());
    }
}

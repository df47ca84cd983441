/*
 * Tests the exam screen for the first real exam, built from an intent that carries the exam and a
 * section number. Rows come from the activity's list adapter and are built fresh by getView. The
 * tests click answer buttons and read counters, visibilities, drawables and text sizes, and they
 * also build the row adapter directly with other sizes, orientations and category settings.
 * Settings stored through ConfiguracionDAO before a screen is built change what that screen shows,
 * and abrir is public and static so other test classes can reuse the same screen.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.juegos.MySimularExamenListadoListAdapter;
import com.base.testOpos.activity.juegos.PantallaTestUtilities;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.util.ParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimularExamenListadoActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The exam screen for the first real exam, opened as the unlock screen opens it. */
    public static SimularExamenListadoActivity abrir() {
        Context context = RuntimeEnvironment.getApplication();
        // These are the same extras the unlock screen forwards: the first exam the DAO lists, and
        // section 3.
        Intent intent = new Intent(context, SimularExamenListadoActivity.class)
                .putExtra("examenReal", new ExamenRealDAO(context).getExamenesReales().get(0))
                .putExtra("seccion", 3);
        return Robolectric.buildActivity(SimularExamenListadoActivity.class, intent).setup().get();
    }

    private static View fila(SimularExamenListadoActivity activity, int posicion) {
        // No convertView is passed, so each call inflates a new row; a row kept in a variable
        // shows later changes only where a click updates that same view.
        return activity.getListAdapter().getView(posicion, null, activity.getListView());
    }

    private static String texto(View view) {
        // The app prefixes texts with a no-break space, so it is turned into a plain space and
        // trimmed before the comparison.
        return ((TextView) view).getText().toString().replace('\u00a0', ' ').trim();
    }

    private static String enBlanco(SimularExamenListadoActivity activity) {
        return ((TextView) activity.findViewById(R.id.textViewPreguntasEnBlanco)).getText().toString();
    }

    @Test
    public void anAnswerIsMarkedClearedAndMarkedAgainOnePerQuestion() {
        SimularExamenListadoActivity activity = abrir();
        View fila = fila(activity, 0);
        Button a = fila.findViewById(R.id.buttonA);
        Button b = fila.findViewById(R.id.buttonB);
        // Four questions, none answered yet.
        assertEquals("Preguntas en blanco: 4", enBlanco(activity));

        // Pressing A marks 'Ley 5/2014' for question 1, turns its label red and drops the blanks
        // to 3. Pressing B swaps the answer, turns A back to black and keeps 3, because each
        // question holds one answer. Pressing B again clears it back to 4, and a last press marks
        // it again.
        a.performClick();
        assertTrue(activity.getExamen().isRespuestaMarcada(1, "Ley 5/2014"));
        assertEquals(Color.RED, ((TextView) fila.findViewById(R.id.textButtonA)).getCurrentTextColor());
        assertEquals("Preguntas en blanco: 3", enBlanco(activity));

        b.performClick();
        assertTrue(activity.getExamen().isRespuestaMarcada(1, "Ley 1/1992"));
        assertEquals(Color.BLACK, a.getCurrentTextColor());
        assertEquals("Preguntas en blanco: 3", enBlanco(activity));

        b.performClick();
        assertEquals("Preguntas en blanco: 4", enBlanco(activity));
        assertEquals(R.drawable.boton_respuesta_b_activa, shadowOf(b.getBackground()).getCreatedFromResId());

        b.performClick();
        assertEquals("Preguntas en blanco: 3", enBlanco(activity));
        // Read from a freshly built row rather than from the kept button.
        assertEquals(R.drawable.boton_respuesta_b_correcta, shadowOf(fila(activity, 0).findViewById(R.id.buttonB).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theTitleShowsTheExamNameAsText() {
        SimularExamenListadoActivity activity = abrir();

        // The separate title view is hidden, and the exam name goes into the first child of the
        // strip layout.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewTemaTitulo).getVisibility());
        LinearLayout franja = activity.findViewById(R.id.layoutFranjaTest);
        assertEquals("Examen 2019", ((TextView) franja.getChildAt(0)).getText().toString());
    }

    @Test
    public void aMissingAnswerIsGoneInPortraitAndInvisibleInLandscape() {
        SimularExamenListadoActivity activity = abrir();
        assertEquals(View.GONE, fila(activity, 1).findViewById(R.id.buttonD).getVisibility());
        assertEquals(View.GONE, fila(activity, 1).findViewById(R.id.textButtonD).getVisibility());

        PreguntaDAO dao = new PreguntaDAO(context);
        // Built directly for the landscape case named by the test, where a missing answer keeps
        // its space as INVISIBLE instead of GONE and button C gets a fixed width of 160.
        MySimularExamenListadoListAdapter horizontal = new MySimularExamenListadoListAdapter(activity, R.layout.linea_simular_examen_listado,
                dao.getPreguntasExamenReal(1), dao.getMapaTemas(), UtilParametrosApp.getMiInstancia(), 3, null, 1920, 1080, false, false);
        View fila = horizontal.getView(1, null, activity.getListView());
        assertEquals(View.INVISIBLE, fila.findViewById(R.id.buttonD).getVisibility());
        assertEquals(View.VISIBLE, fila.findViewById(R.id.buttonC).getVisibility());
        assertEquals(160, fila.findViewById(R.id.buttonC).getLayoutParams().width);
    }

    @Test
    public void gameType15ThemesShowTheirAnswersOnTheButtons() {
        View fila = fila(abrir(), 2);

        // Row 2's layout has no separate answer labels: the answer text and an image sit on each
        // button, and index 1 of getCompoundDrawables is the top drawable.
        assertNull(fila.findViewById(R.id.textButtonA));
        assertEquals("salida_emergencia", texto(fila.findViewById(R.id.buttonA)));
        for (int id : new int[] {R.id.buttonA, R.id.buttonB, R.id.buttonC, R.id.buttonD}) {
            assertNotNull(((Button) fila.findViewById(id)).getCompoundDrawables()[1]);
        }
    }

    @Test
    public void aPlainAnswerWithoutATextViewStillShowsItsButton() {
        SimularExamenListadoActivity activity = abrir();
        Button boton = fila(activity, 2).findViewById(R.id.buttonA);
        boton.setVisibility(View.GONE);

        // With no label view, the helper must still show the button it was given, even after the
        // test has hidden it.
        new PantallaTestUtilities(activity, UtilParametrosApp.getMiInstancia())
                .setRespuesta(boton, null, "Ley 5/2014", "A", null, 1080, true, false);

        assertEquals(View.VISIBLE, boton.getVisibility());
    }

    @Test
    public void questionTextsAndImagesGoToTheirViews() {
        SimularExamenListadoActivity activity = abrir();
        View primera = fila(activity, 0);
        View galeria = fila(activity, 3);

        // The question text carries a number prefix here, while the chapter dialog further down
        // shows it without one.
        assertEquals("1) ¿Qué ley regula la seguridad privada?", texto(primera.findViewById(R.id.buttonPregunta)));
        assertEquals(View.GONE, primera.findViewById(R.id.galeriaImagenes).getVisibility());
        assertEquals("Elige una respuesta", texto(galeria.findViewById(R.id.buttonPregunta2)));
        Gallery imagenes = galeria.findViewById(R.id.galeriaImagenes);
        assertEquals(View.VISIBLE, imagenes.getVisibility());
        // Row 3 uses the second question view and a gallery whose adapter items are drawable
        // resource ids.
        assertEquals(R.drawable.icono_flecha_derecha, imagenes.getAdapter().getItem(1));
    }

    @Test
    public void theThemeHeaderShowsOnlyWhereTheAppHasThemeCategories() {
        SimularExamenListadoActivity activity = abrir();
        assertEquals(View.GONE, fila(activity, 0).findViewById(R.id.textViewEncabezadoPregunta).getVisibility());

        // A fresh settings object, so turning on categories here does not touch the open activity.
        ParametrosApp conCategorias = UtilParametrosApp.getMiInstancia();
        conCategorias.setTieneCategoriaTemas(true);
        PreguntaDAO dao = new PreguntaDAO(context);
        List<Pregunta> preguntas = dao.getPreguntasExamenReal(1);
        MySimularExamenListadoListAdapter seccion1 = new MySimularExamenListadoListAdapter(activity, R.layout.linea_simular_examen_listado,
                preguntas, dao.getMapaTemas(), conCategorias, 1, null, 1080, 1920, true, false);
        TextView encabezado = seccion1.getView(0, null, activity.getListView()).findViewById(R.id.textViewEncabezadoPregunta);
        // Section 1 with categories shows the theme on the first row and hides it on row 3.
        assertEquals("Tema: 'Legislación'", encabezado.getText().toString());
        assertEquals(View.GONE, seccion1.getView(3, null, activity.getListView()).findViewById(R.id.textViewEncabezadoPregunta).getVisibility());
    }

    @Test
    public void aSavedTextSizeAppliesToTheRows() {
        float delLayout = ((Button) fila(abrir(), 0).findViewById(R.id.buttonPregunta)).getTextSize();
        // Saved before the second screen opens, so that screen's first question text takes 30 sp,
        // which is checked as 30 times scaledDensity in pixels.
        new ConfiguracionDAO(context).setConfiguracion("tamanoLetra", "30");

        float guardado = ((Button) fila(abrir(), 0).findViewById(R.id.buttonPregunta)).getTextSize();

        assertTrue(delLayout != guardado);
        assertEquals(30f * context.getResources().getDisplayMetrics().scaledDensity, guardado, 0.01f);
    }

    @Test
    public void theChapterTextButtonIsHiddenHereAndItsDialogShowsThemeAndQuestion() {
        SimularExamenListadoActivity activity = abrir();
        assertEquals(View.GONE, fila(activity, 0).findViewById(R.id.buttonVerTextoEnCapitulo).getVisibility());

        // The handler is called directly because its button is hidden on this screen.
        activity.onClickButtonVerTextoEnCapitulo(new PreguntaDAO(context).getPreguntasExamenReal(1).get(0));

        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Legislación", shadowOf(dialogo).getTitle().toString());
        assertEquals("¿Qué ley regula la seguridad privada?", shadowOf(dialogo).getMessage().toString());
    }

    @Test
    public void nightModeColoursTheRows() {
        new ConfiguracionDAO(context).setConfiguracion("modoNocturno", "true");

        View fila = fila(abrir(), 0);

        int fondo = context.getColor(R.color.colorPrincipal2Nocturno);
        assertEquals(fondo, ((ColorDrawable) fila.getBackground()).getColor());
        assertEquals(0.8f, fila.findViewById(R.id.buttonA).getAlpha(), 0.001f);
        // 4.5 is the minimum ratio these checks demand of question and answer text against the
        // night background.
        assertTrue(contraste(((Button) fila.findViewById(R.id.buttonPregunta)).getCurrentTextColor(), fondo) >= 4.5);
        assertTrue(contraste(((TextView) fila.findViewById(R.id.textButtonA)).getCurrentTextColor(), fondo) >= 4.5);
    }

    /** The WCAG contrast ratio of two opaque colours. */
    private static double contraste(int texto, int fondo) {
        // Adding 0.05 to each relative luminance keeps black from dividing by zero; for example,
        // black on white gives 1.05 / 0.05 = 21, the top of the 1 to 21 range.
        double a = Color.luminance(texto) + 0.05;
        double b = Color.luminance(fondo) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }
}

/*
 * Tests the real-exam chooser that the launcher opens. Its rows come from the exam table, two
 * check boxes filter them by state, and a reset button asks first, then clears states and
 * statistics and reloads. A tap starts either the unlock screen or, without the video route, the
 * exam screen directly. A subclass overrides creation to turn the video route off, and helpers
 * read row texts, press dialog buttons and count statistics rows for the assertions.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.MyEligeExamenRealActivity;
import com.base.testOpos.bd.BaseDatos;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.util.ParametrosApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EligeExamenRealActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The real-exam chooser, with the route without video. */
    public static class EligeSinVideoActivity extends MyEligeExamenRealActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // getMiInstancia hands out a new object on each call, as the first test checks, so
            // this change affects only this activity.
            ParametrosApp parametrosApp = UtilParametrosApp.getMiInstancia();
            parametrosApp.setCargarVideoRecompensado(false);
            // Passes the settings together with the unlock class and the destination class; with
            // the video flag off, a tap goes straight to the destination.
            onCreate(savedInstanceState, parametrosApp, DesbloquearTestActivity.class, SimularExamenListadoActivity.class);
        }
    }

    private static List<String> filas(MyEligeExamenRealActivity activity) {
        ListAdapter adapter = activity.getListAdapter();
        List<String> filas = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, and the cast relies on the row's root
            // view being a TextView.
            filas.add(((TextView) adapter.getView(i, null, activity.getListView())).getText().toString());
        }
        return filas;
    }

    static void pulsar(AlertDialog dialogo, int boton) {
        // Package-private so the unlock-screen tests can reuse it; idling runs what the click
        // posted to the main looper before the caller asserts.
        dialogo.getButton(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int contarEstadisticas() {
        try (Cursor cursor = new BaseDatos(context).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM estadisticas_examen_real", null)) {
            // COUNT(*) always yields exactly one row, so moving to the first row always succeeds;
            // the try block closes the cursor.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void eachCallBuildsTheSettingsFromConstantes() {
        ParametrosApp parametrosApp = UtilParametrosApp.getMiInstancia();
        // The video flag is built from the end-of-test interstitial constant, not from a constant
        // named after video.
        assertEquals(Constantes.cargarPubliInterAlfinal, parametrosApp.isCargarVideoRecompensado());
        assertEquals(Constantes.tieneCategoriaTemas, parametrosApp.isTieneCategoriaTemas());
        // Reference inequality proves that a second call does not return the same object.
        assertTrue(parametrosApp != UtilParametrosApp.getMiInstancia());
    }

    @Test
    public void theLauncherOpensTheChooserWithTheExamsOfTheDatabase() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be the chooser for the rest of the test to match how the
        // app starts.
        assertEquals(EligeExamenRealActivity.class.getName(), launcher.getComponent().getClassName());

        EligeExamenRealActivity activity = Robolectric.buildActivity(EligeExamenRealActivity.class, launcher).setup().get();

        // Row texts are upper case, while the exam names carried in intents are mixed case, as in
        // 'Examen 2020'.
        assertEquals(Arrays.asList("EXAMEN 2019", "EXAMEN 2020", "EXAMEN 2021"), filas(activity));
        assertEquals("Reiniciar estados", ((Button) activity.findViewById(R.id.buttonReiniciarEstados)).getText().toString());
    }

    @Test
    public void theBoxesFilterNotStartedAndCompletedExams() {
        EligeExamenRealActivity activity = Robolectric.buildActivity(EligeExamenRealActivity.class).setup().get();
        CheckBox noIniciados = activity.findViewById(R.id.eligeSoloTestNoIniciado);
        CheckBox completados = activity.findViewById(R.id.eligeSoloTestCompletado);

        // Completed alone shows 2019 and 2020, both boxes together match nothing, and not started
        // alone shows 2021.
        completados.performClick();
        assertEquals(Arrays.asList("EXAMEN 2019", "EXAMEN 2020"), filas(activity));

        noIniciados.performClick();
        assertEquals(new ArrayList<String>(), filas(activity));

        completados.performClick();
        assertEquals(Arrays.asList("EXAMEN 2021"), filas(activity));
    }

    @Test
    public void resetAsksThenResetsEveryStateDeletesStatisticsAndReloads() {
        EligeExamenRealActivity activity = Robolectric.buildActivity(EligeExamenRealActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.eligeSoloTestCompletado)).performClick();

        activity.findViewById(R.id.buttonReiniciarEstados).performClick();
        // Confirms the reset; the helper idles the looper so the reset runs before the checks.
        pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);

        for (ExamenReal examen : new ExamenRealDAO(context).getExamenesReales()) {
            assertEquals(0, examen.getEstado());
        }
        assertEquals(0, contarEstadisticas());
        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Todos los exámenes se han reiniciado.", shadowOf(aviso).getMessage().toString());

        pulsar(aviso, AlertDialog.BUTTON_POSITIVE);
        // All three rows come back once the notice is dismissed, even though the completed box was
        // checked before the reset.
        assertEquals(3, activity.getListAdapter().getCount());
    }

    @Test
    public void cancellingTheResetChangesNothing() {
        EligeExamenRealActivity activity = Robolectric.buildActivity(EligeExamenRealActivity.class).setup().get();

        activity.findViewById(R.id.buttonReiniciarEstados).performClick();
        pulsar(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

        // Index 2 is the third exam the DAO returns, and both its state and the single statistics
        // row survive the cancel.
        assertEquals(2, new ExamenRealDAO(context).getExamenesReales().get(2).getEstado());
        assertEquals(1, contarEstadisticas());
    }

    @Test
    public void tappingAnExamOpensTheUnlockScreenWithTheExamAndItsDestination() {
        EligeExamenRealActivity activity = Robolectric.buildActivity(EligeExamenRealActivity.class).setup().get();

        // Position 1 is the second exam, so the intent carries 'Examen 2020'.
        activity.getListAdapter().getView(1, null, activity.getListView()).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DesbloquearTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Examen 2020", ((ExamenReal) intent.getSerializableExtra("examenReal")).getExamenReal());
        assertEquals(3, intent.getSerializableExtra("seccion"));
        // The destination travels as a Class extra, so the unlock screen can start it once the
        // exam is unlocked.
        assertEquals(SimularExamenListadoActivity.class, intent.getSerializableExtra("classDestino"));
    }

    @Test
    public void withoutTheVideoRouteAnExamOpensDirectly() {
        EligeSinVideoActivity activity = Robolectric.buildActivity(EligeSinVideoActivity.class).setup().get();

        activity.getListAdapter().getView(0, null, activity.getListView()).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimularExamenListadoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Examen 2019", ((ExamenReal) intent.getSerializableExtra("examenReal")).getExamenReal());
    }

    @Test
    public void nightModeTakesTheNightColoursAndCaption() {
        // Written before the activity is built, so that its creation reads the night flag.
        new ConfiguracionDAO(context).setConfiguracion("modoNocturno", "true");

        EligeExamenRealActivity activity = Robolectric.buildActivity(EligeExamenRealActivity.class).setup().get();

        int fondo = ((ColorDrawable) activity.findViewById(R.id.LinearMain).getBackground()).getColor();
        assertEquals(activity.getColor(R.color.colorPrincipal1Nocturno), fondo);
        assertEquals(activity.getColor(R.color.textoNocturno), ((TextView) activity.findViewById(R.id.textoTest)).getCurrentTextColor());
        assertEquals(R.drawable.rotulo_elige_un_examen_nocturno,
                shadowOf(activity.findViewById(R.id.buttonRotulo).getBackground()).getCreatedFromResId());
        // Any alpha below one passes; the night helper sets 0.8.
        assertTrue(activity.findViewById(R.id.buttonReiniciarEstados).getAlpha() < 1f);
    }
}

/*
 * Tests the screen that unlocks a real exam with a rewarded video, opening it the way the exam
 * chooser does. The tests drive the main looper clock so that the video load succeeds or fails.
 * They then check the button's visibility, the exam screen that gets started, the dialog shown on
 * failure, and how many tests remain inactive in the database.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.ExamenReal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DesbloquearTestActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The unlock screen as the chooser opens it for its first exam. */
    private ActivityController<DesbloquearTestActivity> abrirPantalla() {
        EligeExamenRealActivity elige = Robolectric.buildActivity(EligeExamenRealActivity.class).setup().get();
        // Clicking a freshly built row at position 0 makes the chooser start the unlock screen,
        // and its intent carries the exam and destination extras.
        elige.getListAdapter().getView(0, null, elige.getListView()).performClick();
        // Passing this same intent on gives the unlock screen exactly what the chooser sent.
        Intent intent = shadowOf(elige).getNextStartedActivity();
        return Robolectric.buildActivity(DesbloquearTestActivity.class, intent).setup();
    }

    private DesbloquearTestActivity abrir() {
        return abrirPantalla().get();
    }

    private static void esperarRespuesta() {
        // Advances the paused main looper by one second and runs every task due by then; in the
        // failure test each call moves the loading on by one attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int bloqueados() {
        return new TestDAO(context, UtilParametrosApp.getMiInstancia()).getListTestNoActivos(100).size();
    }

    @Test
    public void watchingTheVideoUnlocksFiveTestsAndOpensTheExam() {
        ActivityController<DesbloquearTestActivity> pantalla = abrirPantalla();
        DesbloquearTestActivity activity = pantalla.get();
        View mostrarVideo = activity.findViewById(R.id.mostrarVideo);
        assertEquals(View.INVISIBLE, mostrarVideo.getVisibility());

        esperarRespuesta();
        // The button is checked only after a pause, stop, restart, start and resume cycle, the
        // path of leaving the screen and coming back.
        pantalla.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, mostrarVideo.getVisibility());
        mostrarVideo.performClick();

        Intent examen = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimularExamenListadoActivity.class.getName(), examen.getComponent().getClassName());
        assertEquals("Examen 2019", ((ExamenReal) examen.getSerializableExtra("examenReal")).getExamenReal());
        // The failure test still finds six inactive tests, so one left here means five were
        // unlocked.
        assertEquals(1, bloqueados());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadsRetryThreeTimesAndTheFourthShowsTheDialog() {
        // Stored before the screen opens, since the test expects every load attempt to fail with
        // this setting.
        new ConfiguracionDAO(context).setConfiguracion("publicidadGooglePlayVideoRecompensado", "");
        DesbloquearTestActivity activity = abrir();
        TextView estado = activity.findViewById(R.id.estadoCargaVideo);

        // Attempts one to three each end in a retry, so the status stays on loading and the screen
        // stays open.
        for (int intento = 1; intento <= 3; intento++) {
            esperarRespuesta();
            assertEquals("Cargando vídeo.", estado.getText().toString());
            assertFalse(activity.isFinishing());
        }
        esperarRespuesta();

        assertEquals("No ha sido posible cargar el vídeo.", estado.getText().toString());
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No ha sido posible cargar el vídeo para desbloquear el test. Inténtalo más tarde.",
                shadowOf(dialogo).getMessage().toString());
        EligeExamenRealActivityTest.pulsar(dialogo, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // The screen closes without starting the exam and leaves all six tests inactive.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(6, bloqueados());
    }

    @Test
    public void theDayOfAClickOnAVideoIsRemembered() {
        DesbloquearTestActivity activity = abrir();
        assertFalse(activity.elUsuarioHaClickeadoEnUnVideo());

        activity.setClickEnVideo();

        assertTrue(activity.elUsuarioHaClickeadoEnUnVideo());
        // Storing an earlier day makes the check false again, so a click counts only on the day it
        // was recorded.
        new ConfiguracionDAO(context).setConfiguracion("ultimaFechaClickVideo", "1/1/2000");
        assertFalse(activity.elUsuarioHaClickeadoEnUnVideo());
    }
}

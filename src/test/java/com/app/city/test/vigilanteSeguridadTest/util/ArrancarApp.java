/*
 * Launches the manifest's launcher activity under Robolectric with native graphics, draws its
 * window to a PNG under target, and prints the screen class and every visible non-empty text. The
 * launcher class is looked up by name through the package manager, so the run follows whatever the
 * manifest declares.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here, as Android would: the manifest's launcher opens,
 * its first screen is saved to target/primera-pantalla.png and the texts it shows are printed.
 * Run by the README's start command only; it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArrancarApp {

    @Test
    public void arrancar() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails with ClassCastException if the launcher class is not an Activity, and
        // it does so before anything is built.
        Class<? extends Activity> pantalla = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(pantalla, launcher).setup().get();
        // Runs the work that setup posted to the main looper, so the drawn screen includes it.
        shadowOf(Looper.getMainLooper()).idle();

        View raiz = activity.getWindow().getDecorView();
        // The size comes from the decor view after setup has laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagen));
        // The return value is ignored because the folder may already exist, and the path is
        // relative to the working directory.
        new File("target").mkdirs();
        try (FileOutputStream salida = new FileOutputStream("target/primera-pantalla.png")) {
            // PNG is lossless, so the quality argument has no effect.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
        System.out.println("Pantalla: " + pantalla.getName());
        imprimirTextos(raiz);
    }

    private static void imprimirTextos(View view) {
        // A hidden or gone view returns before the recursion, so none of its descendants are
        // printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Base list activity: onCreate(Bundle, ParametrosApp) runs the platform onCreate, stores the
 * settings, applies the language and creates one dialog builder for subclasses. cargarActivity
 * starts the next screen but leaves a cancelable loading dialog up; something must later call
 * pararCargando, as FrameExt.cargarFrame does once its banner is placed.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of the app's list screens: keeps the app's settings, applies the language, shows a loading
 * indicator and starts the next screen.
 */
public class MyListActivity extends ListActivity {

    protected ParametrosApp parametrosApp;
    /**
     * One builder serves every dialog on the screen, so each use must set everything it shows;
     * otherwise a title or message from an earlier dialog stays.
     */
    protected AlertDialog.Builder builder;
    private ProgressDialog cargando;

    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
        super.onCreate(savedInstanceState);
        this.parametrosApp = parametrosApp;
        Utilidades.setEstablecerIdioma(this);
        builder = new AlertDialog.Builder(this);
    }

    public void lanzarCargando(boolean cancelable) {
        lanzarCargando(getString(R.string.Cargando), cancelable);
    }

    private void lanzarCargando(String mensaje, boolean cancelable) {
        // Dismissing any open dialog first keeps at most one loading dialog on screen.
        pararCargando();
        cargando = ProgressDialog.show(this, "", mensaje, true, cancelable);
    }

    public void pararCargando() {
        if (cargando != null) {
            cargando.dismiss();
            cargando = null;
        }
    }

    public int getAnchoPantalla() {
        return Utilidades.getScreenTam(this).widthPixels;
    }

    public int getAltoPantalla() {
        return Utilidades.getScreenTam(this).heightPixels;
    }

    public boolean isOrientationPortrait() {
        // Any orientation other than landscape counts as portrait, including an undefined one.
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Shows the loading message and starts the screen with each entry of the map as an extra.
     */
    public void cargarActivity(Activity activity, Class<?> destino, Map<String, Serializable> parametros, String mensaje) {
        lanzarCargando(mensaje, true);
        Intent intent = new Intent(activity, destino);
        // An empty map starts the screen with no extras; otherwise each value travels as a
        // Serializable extra under its key.
        for (Map.Entry<String, Serializable> parametro : parametros.entrySet()) {
            intent.putExtra(parametro.getKey(), parametro.getValue());
        }
        activity.startActivity(intent);
    }
}

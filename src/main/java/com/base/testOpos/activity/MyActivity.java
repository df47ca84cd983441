/*
 * Base activity: onCreate(Bundle, ParametrosApp) runs the platform onCreate, stores the settings
 * for subclasses and applies the language. lanzarCargando and pararCargando open and close the
 * loading dialog.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

/**
 * Base of the app's screens: keeps the app's settings, applies the language and shows a loading
 * indicator.
 */
public class MyActivity extends Activity {

    protected ParametrosApp parametrosApp;
    private ProgressDialog cargando;

    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
        super.onCreate(savedInstanceState);
        this.parametrosApp = parametrosApp;
        Utilidades.setEstablecerIdioma(this);
    }

    /**
     * Any dialog still open is dismissed first, so repeated calls never stack dialogs and at most
     * one is shown.
     */
    public void lanzarCargando(boolean cancelable) {
        pararCargando();
        cargando = ProgressDialog.show(this, "", getString(R.string.Cargando), true, cancelable);
    }

    public void pararCargando() {
        if (cargando != null) {
            cargando.dismiss();
            cargando = null;
        }
    }
}

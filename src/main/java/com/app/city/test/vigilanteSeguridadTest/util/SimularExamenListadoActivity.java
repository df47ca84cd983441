/*
 * Ties the base exam-list screen to this app by handing it UtilParametrosApp.getMiInstancia() as
 * its ParametrosApp in onCreate.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.os.Bundle;

import com.base.testOpos.activity.juegos.MySimularExamenListadoActivity;

/**
 * The app's exam screen.
 */
public class SimularExamenListadoActivity extends MySimularExamenListadoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
    }
}

package com.app.city.test.vigilanteSeguridadTest.util;

import android.os.Bundle;

import com.base.testOpos.activity.MyEligeExamenRealActivity;

/**
 * The app's start screen: the real-exam chooser, opening exams through the unlock screen.
 */
public class EligeExamenRealActivity extends MyEligeExamenRealActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia(), DesbloquearTestActivity.class, SimularExamenListadoActivity.class);
    }
}

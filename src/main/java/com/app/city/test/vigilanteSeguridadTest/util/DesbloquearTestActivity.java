/*
 * Binds the base unlock activity to this app: onCreate passes on the Bundle together with the
 * object from UtilParametrosApp.getMiInstancia().
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.os.Bundle;

import com.base.testOpos.activity.MyDesbloquearTestActivity;

/**
 * The app's unlock screen.
 */
public class DesbloquearTestActivity extends MyDesbloquearTestActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
    }
}

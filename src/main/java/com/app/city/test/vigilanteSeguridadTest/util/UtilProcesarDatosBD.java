/*
 * Supplies a ProcesarDatosBDInterface whose constructors and callbacks do no data work; the
 * no-argument constructor only prints a line to standard output.
 */
package com.app.city.test.vigilanteSeguridadTest.util;

import android.content.Context;

import com.base.testOpos.activity.ProcesarDatosBDInterface;

public class UtilProcesarDatosBD implements ProcesarDatosBDInterface {


    public UtilProcesarDatosBD() {
        System.out.println("Error");
    }

    public UtilProcesarDatosBD(Context context) {

    }

    @Override
    public void procesarDatos() {

    }

    @Override
    public void obtenerDatos() {

    }

}

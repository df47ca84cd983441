/*
 * Empties estadisticas_examen_real in one statement and then closes the database; rows in
 * examen_real are left untouched.
 */
package com.base.testOpos.bd;

import android.content.Context;

public class EstadisticasExamenRealDAO {

    private BaseDatos baseDatos;

    public EstadisticasExamenRealDAO(Context context) {
        baseDatos = new BaseDatos(context);
    }

    /**
     * Deletes the statistics of every exam.
     */
    public void eliminarEstadisticas() {
        baseDatos.getWritableDatabase().execSQL("DELETE FROM estadisticas_examen_real");
        baseDatos.close();
    }
}

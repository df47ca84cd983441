/*
 * Lists the real exams and resets their states, opening the database for each call and closing it
 * once the work is done.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.ExamenReal;

import java.util.ArrayList;
import java.util.List;

public class ExamenRealDAO {

    private BaseDatos baseDatos;

    public ExamenRealDAO(Context context) {
        baseDatos = new BaseDatos(context);
    }

    public List<ExamenReal> getExamenesReales() {
        List<ExamenReal> examenes = new ArrayList<>();
        // The returned list follows id_examen_real order, and an empty table gives an empty list.
        // Try-with-resources closes the cursor before the database is closed.
        try (Cursor cursor = baseDatos.getReadableDatabase().rawQuery(
                "SELECT id_examen_real, examen_real, estado FROM examen_real ORDER BY id_examen_real", null)) {
            while (cursor.moveToNext()) {
                examenes.add(new ExamenReal(cursor.getInt(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        baseDatos.close();
        return examenes;
    }

    /**
     * Marks every exam as not started (state 0).
     */
    public void reiniciarEstados() {
        baseDatos.getWritableDatabase().execSQL("UPDATE examen_real SET estado = ?", new Object[]{0});
        baseDatos.close();
    }
}

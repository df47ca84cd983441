/*
 * Reads and writes single settings in the configuracion table, opening the database for each call
 * and closing it before returning.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Configuracion;

/**
 * Keys and values of the configuration table.
 */
public class ConfiguracionDAO {

    private BaseDatos baseDatos;

    public ConfiguracionDAO(Context context) {
        baseDatos = new BaseDatos(context);
    }

    /**
     * A key with no row gives a Configuracion whose value is null.
     */
    public Configuracion getConfiguracion(String clave) {
        SQLiteDatabase db = baseDatos.getReadableDatabase();
        String valor = null;
        // clave is the primary key, so there is at most one row to read.
        try (Cursor cursor = db.rawQuery("SELECT valor FROM configuracion WHERE clave = ?", new String[]{clave})) {
            if (cursor.moveToFirst()) {
                valor = cursor.getString(0);
            }
        }
        baseDatos.close();
        return new Configuracion(valor);
    }

    public void setConfiguracion(String clave, String valor) {
        // INSERT OR REPLACE makes this an upsert on the key; a null valor is stored as NULL and
        // reads back as null.
        baseDatos.getWritableDatabase().execSQL("INSERT OR REPLACE INTO configuracion (clave, valor) VALUES (?, ?)", new Object[]{clave, valor});
        baseDatos.close();
    }
}

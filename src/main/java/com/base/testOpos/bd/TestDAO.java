/*
 * Finds locked tests and unlocks them one at a time, using the activo column as the lock flag and
 * closing the database after each call.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's tests; a locked test has activo = 0.
 */
public class TestDAO {

    private BaseDatos baseDatos;

    public TestDAO(Context context, ParametrosApp parametrosApp) {
        baseDatos = new BaseDatos(context);
    }

    /**
     * Up to n locked tests, in id order.
     */
    public List<Test> getListTestNoActivos(int n) {
        List<Test> tests = new ArrayList<>();
        try (Cursor cursor = baseDatos.getReadableDatabase().rawQuery(
                "SELECT id_test FROM test WHERE activo = 0 ORDER BY id_test LIMIT ?", new String[]{String.valueOf(n)})) {
            while (cursor.moveToNext()) {
                tests.add(new Test(cursor.getInt(0)));
            }
        }
        baseDatos.close();
        return tests;
    }

    public void desbloquearTest(Test test) {
        // An id with no matching row changes nothing.
        baseDatos.getWritableDatabase().execSQL("UPDATE test SET activo = 1 WHERE id_test = ?", new Object[]{test.getIdTest()});
        baseDatos.close();
    }
}

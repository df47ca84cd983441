/*
 * Builds the app's SQLite database from TABLAS and the data asset. onUpgrade drops every table
 * listed in TABLAS and reruns onCreate, so saved settings, statistics and unlock states are
 * replaced by a fresh load from the asset.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.base.testOpos.util.Utilidades;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's database. On first creation it makes the tables, loads the rows of assets/datos.txt
 * and stores the install date under "fechaInstalacionAplicacion".
 */
public class BaseDatos extends SQLiteOpenHelper {

    /**
     * Each entry is a table name, a space, then its column list; onUpgrade relies on that first
     * space to find the name.
     */
    private static final String[] TABLAS = {
            "configuracion (clave TEXT PRIMARY KEY, valor TEXT)",
            "examen_real (id_examen_real INTEGER PRIMARY KEY, examen_real TEXT, estado INTEGER)",
            "estadisticas_examen_real (id_estadistica INTEGER PRIMARY KEY, id_examen_real INTEGER, aciertos INTEGER, fallos INTEGER)",
            "test (id_test INTEGER PRIMARY KEY, nombre TEXT, activo INTEGER)",
            "tema (id_tema INTEGER PRIMARY KEY, tema TEXT, tipo_juego INTEGER)",
            "pregunta (id_pregunta INTEGER PRIMARY KEY, tema INTEGER, id_tipo_test INTEGER, examen_real INTEGER, pregunta TEXT, pregunta2 TEXT, "
                    + "imagen TEXT, imagen2 TEXT, respuesta_a TEXT, respuesta_b TEXT, respuesta_c TEXT, respuesta_d TEXT)"};

    private Context context;

    public BaseDatos(Context context) {
        // The name and version 1 are fixed; SQLiteOpenHelper calls onUpgrade only when the stored
        // version is lower than this one.
        super(context, "testOpos.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String tabla : TABLAS) {
            db.execSQL("CREATE TABLE " + tabla);
        }
        cargarDatos(db);
        // This runs after the data load, so it replaces any row with this key that datos.txt put
        // into configuracion.
        db.execSQL("INSERT OR REPLACE INTO configuracion (clave, valor) VALUES (?, ?)",
                new Object[]{"fechaInstalacionAplicacion", Utilidades.getFechaActual()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String tabla : TABLAS) {
            // Example: "tema (id_tema ...)" gives "tema" for the DROP.
            db.execSQL("DROP TABLE IF EXISTS " + tabla.substring(0, tabla.indexOf(' ')));
        }
        onCreate(db);
    }

    /**
     * A line "@tabla columna1|columna2" starts a table's rows; each following line is one row, its
     * values split by "|" in the same order. An empty value is stored as NULL.
     */
    private void cargarDatos(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("datos.txt"), "UTF-8"))) {
            SQLiteStatement insert = null;
            String linea;
            while ((linea = reader.readLine()) != null) {
                if (linea.trim().isEmpty()) {
                    continue;
                }
                // The -1 limit keeps trailing empty values, so "a|b|" splits into three pieces
                // with the last one empty. On a header line, the piece count equals the column
                // count.
                String[] valores = linea.split("\\|", -1);
                if (linea.startsWith("@")) {
                    String[] cabecera = linea.substring(1).split(" ");
                    // Example: the header "@tema id_tema|tema|tipo_juego" splits into 3 pieces;
                    // ",?" repeated 3 times gives ",?,?,?", and dropping the first comma leaves
                    // "?,?,?". The column list must contain no spaces, because only the second
                    // space-separated piece is used.
                    String marcas = ",?".repeat(valores.length).substring(1);
                    insert = db.compileStatement("INSERT INTO " + cabecera[0] + " (" + cabecera[1].replace("|", ",") + ") VALUES (" + marcas + ")");
                } else {
                    // A header must come before the first data row, since each row reuses the
                    // statement of the latest header. Clearing the bindings makes skipped and
                    // missing values NULL.
                    insert.clearBindings();
                    for (int i = 0; i < valores.length; i++) {
                        if (!valores[i].isEmpty()) insert.bindString(i + 1, valores[i]);
                    }
                    insert.executeInsert();
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("datos.txt", e);
        }
    }
}

/*
 * Reads one real exam's questions and the whole theme table, each call opening the database and
 * closing it when done. MySimularExamenListadoActivity uses both results together to title each
 * question by its theme.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The questions of a real exam, and the themes they belong to.
 */
public class PreguntaDAO {

    private BaseDatos baseDatos;

    public PreguntaDAO(Context context) {
        baseDatos = new BaseDatos(context);
    }

    public List<Pregunta> getPreguntasExamenReal(int idExamenReal) {
        List<Pregunta> preguntas = new ArrayList<>();
        try (Cursor c = baseDatos.getReadableDatabase().rawQuery("SELECT id_pregunta, tema, id_tipo_test, examen_real, pregunta, pregunta2, "
                + "imagen, imagen2, respuesta_a, respuesta_b, respuesta_c, respuesta_d FROM pregunta WHERE examen_real = ? ORDER BY id_pregunta",
                new String[]{String.valueOf(idExamenReal)})) {
            while (c.moveToNext()) {
                // The column order must match Pregunta's constructor. Pregunta replaces null texts
                // and images with "" but keeps null answers.
                preguntas.add(new Pregunta(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getString(4), c.getString(5),
                        c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11)));
            }
        }
        baseDatos.close();
        return preguntas;
    }

    public Map<Integer, Tema> getMapaTemas() {
        Map<Integer, Tema> temas = new HashMap<>();
        try (Cursor c = baseDatos.getReadableDatabase().rawQuery("SELECT id_tema, tema, tipo_juego FROM tema", null)) {
            while (c.moveToNext()) {
                // id_tema is the primary key, so put never overwrites an entry.
                temas.put(c.getInt(0), new Tema(c.getString(1), c.getInt(2)));
            }
        }
        baseDatos.close();
        return temas;
    }
}

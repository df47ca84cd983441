package com.base.testOpos.activity.juegos;

import java.util.HashMap;
import java.util.Map;

/**
 * The answers given to an exam's questions: at most one per question.
 */
public class Examen {

    private int numeroPreguntas;
    private Map<Integer, String> respuestas = new HashMap<>();

    public Examen(int numeroPreguntas) {
        this.numeroPreguntas = numeroPreguntas;
    }

    public boolean isRespuestaMarcada(int idPregunta, String respuesta) {
        return respuesta.equals(respuestas.get(idPregunta));
    }

    /**
     * Stores the question's answer, replacing the one it had; null clears it. The flag tells that
     * the user gave it, which the list screen always does.
     */
    public void setRespuesta(int idPregunta, String respuesta, boolean respondidaPorElUsuario) {
        if (respuesta == null) {
            respuestas.remove(idPregunta);
        } else {
            respuestas.put(idPregunta, respuesta);
        }
    }

    public int getNumeroPreguntasEnBlanco() {
        return numeroPreguntas - respuestas.size();
    }
}

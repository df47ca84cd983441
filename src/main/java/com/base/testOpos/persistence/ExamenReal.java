/*
 * Holds one examen_real row, set only in the constructor. Being Serializable lets it travel
 * between screens as the "examenReal" extra that the exam list screen reads.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A real exam: its name and its state (0 not started, 1 started, 2 completed).
 */
public class ExamenReal implements Serializable {

    private int idExamenReal;
    private String examenReal;
    private int estado;

    public ExamenReal(int idExamenReal, String examenReal, int estado) {
        this.idExamenReal = idExamenReal;
        this.examenReal = examenReal;
        this.estado = estado;
    }

    public int getIdExamenReal() {
        return idExamenReal;
    }

    public String getExamenReal() {
        return examenReal;
    }

    public int getEstado() {
        return estado;
    }
}

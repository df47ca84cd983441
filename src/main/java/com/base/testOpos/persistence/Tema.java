package com.base.testOpos.persistence;

/**
 * A theme: its name and the game type its questions use (15: answers with images).
 */
public class Tema {

    private String tema;
    private int tipoJuego;

    public Tema(String tema, int tipoJuego) {
        this.tema = tema;
        this.tipoJuego = tipoJuego;
    }

    public String getTema() {
        return tema;
    }

    public int getTipoJuego() {
        return tipoJuego;
    }
}

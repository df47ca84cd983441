package com.base.testOpos.persistence;

/**
 * The value of one key of the configuration table (null when the key has no row).
 */
public class Configuracion {

    private String valor;

    public Configuracion(String valor) {
        this.valor = valor;
    }

    public String getValor() {
        return valor;
    }
}

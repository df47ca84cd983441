package com.base.testOpos.activity;

/**
 * What an app does with its database data; each app supplies its own implementation.
 */
public interface ProcesarDatosBDInterface {

    void procesarDatos();

    void obtenerDatos();
}

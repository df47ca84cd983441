/*
 * Reads and writes the user's settings through ConfiguracionDAO, one key per setting. Reads go
 * through getValor, so a setting that was never saved reads as "" and its boolean form reads as
 * false.
 */
package com.base.testOpos.activity;

import android.content.Context;

import com.base.testOpos.bd.ConfiguracionDAO;

/**
 * The user's settings, kept in the configuration table.
 */
public class ConfiguracionActivityAcciones {

    private ConfiguracionDAO configuracionDAO;

    public ConfiguracionActivityAcciones(Context context) {
        configuracionDAO = new ConfiguracionDAO(context);
    }

    /**
     * The value saved under the key, or "" when none is saved.
     */
    private String getValor(String clave) {
        // getConfiguracion returns an object even when the key has no row, and its value is null
        // in that case.
        String valor = configuracionDAO.getConfiguracion(clave).getValor();
        return valor == null ? "" : valor;
    }

    public void setMostrarAppEnlacesPantallaPrincipal(boolean mostrar) {
        configuracionDAO.setConfiguracion("mostrarAppEnlacesPantallaPrincipal", String.valueOf(mostrar));
    }

    public String getIdioma() {
        return getValor("idioma");
    }

    public void setIdioma(String idioma) {
        configuracionDAO.setConfiguracion("idioma", idioma);
    }

    /**
     * Only the exact text "true" counts, which is what String.valueOf writes for a true boolean;
     * "", "false" or "TRUE" all read as false.
     */
    public boolean isModoNocturno() {
        return getValor("modoNocturno").equals("true");
    }

    public String getPublicidadGooglePlayVideoRecompensado() {
        return getValor("publicidadGooglePlayVideoRecompensado");
    }

    public boolean isPublicidadFiltrarPorLocation() {
        return getValor("publicidadFiltrarPorLocation").equals("true");
    }
}

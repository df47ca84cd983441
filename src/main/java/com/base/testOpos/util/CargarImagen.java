package com.base.testOpos.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

/**
 * Draws a question's image above the text of its button.
 */
public class CargarImagen {

    private Context context;

    public CargarImagen(Context context, ParametrosApp parametrosApp) {
        this.context = context;
    }

    /**
     * At night the "_nocturno" variant is taken when it exists. The image is half the screen wide,
     * keeping its proportions; an empty or unknown name leaves the button as it is.
     */
    public void cargarImagen(Button button, String nombre, int anchoPantalla, boolean nocturno) {
        if (nombre.trim().equals("")) {
            return;
        }
        String nombreImagen = Utilidades.convertirCadenaAimagen(nombre);
        if (nocturno && Utilidades.getIdDrawable(context, nombreImagen + "_nocturno") > 0) {
            nombreImagen = nombreImagen + "_nocturno";
        }
        if (Utilidades.getIdDrawable(context, nombreImagen) > 0) {
            Drawable imagen = Utilidades.getDrawable(context, nombreImagen);
            int ancho = anchoPantalla / 2;
            int alto = ancho * imagen.getIntrinsicHeight() / Math.max(1, imagen.getIntrinsicWidth());
            Utilidades.setBotonConImagenArriba(button, imagen, ancho, alto, nocturno);
        }
    }
}

/*
 * Lays out answer buttons and the question image gallery for the test screens, using the
 * activity's drawables and the app's capitalization setting. setRespuesta is the entry point. It
 * resets the button, picks one of the three publicar methods from the theme's game type and from
 * whether the answer names an image, hides missing answers, and finally sizes the button as a
 * square.
 */
package com.base.testOpos.activity.juegos;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ImageAdapter;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

public class PantallaTestUtilities {
    private Activity activity;
    private ParametrosApp parametrosApp;

    public PantallaTestUtilities(Activity activity, ParametrosApp parametrosApp) {
        this.activity = activity;
        this.parametrosApp = parametrosApp;
    }

    /**
     * Each comma-separated name is resolved first as "<name>_galeria" and then as the plain name.
     * getIdentifier returns 0 when neither exists, and that 0 is kept in the array. Thumbnails are
     * a quarter of the screen width, for example 270 px on a 1080 px screen.
     */
    public void habilitarGaleriaImagenes(String nombreImagenesCompleto, Gallery galleryImagenes, int anchoPantalla) {

        galleryImagenes.setVisibility(View.VISIBLE);

        String arrayImagenes[] = nombreImagenesCompleto.split(",");

        Integer imageIDs[] = new Integer [arrayImagenes.length];

        int i=0;
        for (String cadenaImg : arrayImagenes) {
            int resID = activity.getResources().getIdentifier(cadenaImg+"_galeria", "drawable", activity.getPackageName());

            if (resID <=0) {
                resID = activity.getResources().getIdentifier(cadenaImg, "drawable", activity.getPackageName());
            }

            imageIDs[i] = resID;

            i++;
        }

        int width = anchoPantalla/4;

        galleryImagenes.setAdapter(new ImageAdapter(activity, imageIDs, width));
    }

    /**
     * With no textViewRespuesta, as setRespuesta allows, only the button is shown.
     */
    public void publicarRespuestaSinImagen(Button buttonRespuesta, TextView textViewRespuesta, String respuesta, String letraRespuesta) {

        buttonRespuesta.setVisibility(View.VISIBLE);
        if (textViewRespuesta == null) return;
        textViewRespuesta.setVisibility(View.VISIBLE);

        Utilidades.setTextoFormateado(textViewRespuesta, respuesta,
                parametrosApp.isPrimeraLetraEnMayusculas());
    }

    /**
     * setRespuesta passes the answer as nombrefile and the letter as respuesta, so the letter set
     * first is replaced by the file name without "imagen_": "imagen_perro" shows "perro". The
     * image is 1/4 of the screen wide and 2/3 as tall, 270 by 180 on a 1080 px screen, and is
     * attached only if the drawable exists.
     */
    public void publicarRespuestaConImagenYtexto(Button buttonRespuesta, String nombrefile, String respuesta, int anchoPantalla) {

        buttonRespuesta.setVisibility(View.VISIBLE);
        buttonRespuesta.setText(respuesta);
        buttonRespuesta.setCompoundDrawables(null, null, null, null);

        int width = anchoPantalla / 4;
        int height = width * 2 / 3;

        String nombreImagen = Utilidades.convertirCadenaAimagen(nombrefile);

        if (Utilidades.getIdDrawable(activity, nombreImagen) > 0) {
            Utilidades.setBotonConImagenArriba(buttonRespuesta, Utilidades.getDrawable(activity, nombreImagen), width, height);
        }

        String texto = nombrefile.replace("imagen_", "");

        Utilidades.setTextoFormateado(buttonRespuesta, texto,
                parametrosApp.isPrimeraLetraEnMayusculas());
    }

    /**
     * Here the button keeps the letter as its text and only gains the image. When this is called
     * from setRespuesta, the square size set at its end is applied after these wrap-content
     * values.
     */
    public void publicarRespuestaConImagenYsinTexto(Button buttonRespuesta, String nombrefile, String respuesta, int anchoPantalla) {

        buttonRespuesta.setVisibility(View.VISIBLE);
        buttonRespuesta.setText(respuesta);
        buttonRespuesta.setCompoundDrawables(null, null, null, null);

        int width = anchoPantalla / 4;
        int height = width * 2 / 3;

        String nombreImagen = Utilidades.convertirCadenaAimagen(nombrefile);

        if (Utilidades.getIdDrawable(activity, nombreImagen) > 0) {
            Utilidades.setBotonConImagenArriba(buttonRespuesta, Utilidades.getDrawable(activity, nombreImagen), width, height);

            ViewGroup.LayoutParams params = buttonRespuesta.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            buttonRespuesta.setLayoutParams(params);
        }
    }

    public void setRespuesta(Button buttonRespuesta, TextView textViewRespuesta,
                             String respuesta, String letraRespuesta, Tema tema, int anchoPantalla, boolean isOrientationPortrait,
                             boolean isModoNocturno) {

        // The background, compound drawables and answer text are reset first, so nothing from a
        // previous answer on this button remains.
        buttonRespuesta.setBackgroundResource(Utilidades.getIdDrawable(activity, "boton_respuesta_"+letraRespuesta.toLowerCase()+"_activa"));

        buttonRespuesta.setCompoundDrawables(null, null, null, null);
        if (textViewRespuesta!=null) textViewRespuesta.setText("");

        if (respuesta!=null) {

            // Game type 15 always takes the image-and-text path. Otherwise an answer containing
            // "imagen_" is drawn as an image and anything else as text.
            if (tema==null) {
                if (respuesta.contains("imagen_")) {

                    publicarRespuestaConImagenYsinTexto(buttonRespuesta, respuesta, letraRespuesta, anchoPantalla);
                }
                else {
                    publicarRespuestaSinImagen(buttonRespuesta, textViewRespuesta, respuesta, letraRespuesta);
                }
            }
            else if (tema.getTipoJuego()==15) {

                publicarRespuestaConImagenYtexto(buttonRespuesta, respuesta, letraRespuesta, anchoPantalla);
            }
            else if (respuesta.contains("imagen_")) {

                publicarRespuestaConImagenYsinTexto(buttonRespuesta, respuesta, letraRespuesta, anchoPantalla);
            }
            else {
                publicarRespuestaSinImagen(buttonRespuesta, textViewRespuesta, respuesta, letraRespuesta);
            }
        }
        else {
            // A missing answer collapses in portrait, while in landscape INVISIBLE keeps its space
            // in the layout.
            if (isOrientationPortrait) {
                buttonRespuesta.setVisibility(View.GONE);
                if (textViewRespuesta!=null) textViewRespuesta.setVisibility(View.GONE);
            }
            else {
                buttonRespuesta.setVisibility(View.INVISIBLE);
                if (textViewRespuesta!=null) textViewRespuesta.setVisibility(View.INVISIBLE);
            }
        }

        // The cast requires the button to sit in a LinearLayout. Buttons are square: 1/6 of the
        // width in portrait, which is 180 px on a 1080 px screen, and 1/12 in landscape, which is
        // 160 px on a 1920 px screen.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonRespuesta.getLayoutParams();
        if (isOrientationPortrait) params.width=anchoPantalla/6;
        else params.width=anchoPantalla/12;
        params.height=params.width;

        buttonRespuesta.setLayoutParams(params);
        buttonRespuesta.requestLayout();
    }
}

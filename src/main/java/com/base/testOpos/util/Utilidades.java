/*
 * Static helpers shared by the app's screens: they resolve drawables and view ids by resource
 * name, put a sized icon on one side of a button or text view, turn display text into resource
 * names, format the current date and version strings, and apply the stored or system language.
 * Names built from text pass through getNombreImagenBoton or formateaNombreFichero and then
 * getIdDrawable. A result of 0 means no such resource is bundled, and callers then fall back to
 * plain text or a generic icon. Icon sizes come from the smaller screen side (getTamanoRecuadro)
 * divided by a factor that each caller chooses. The only shared state is the four orientation
 * codes.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.ConfiguracionDAO;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utilidades {


    /**
     * Codes that setIcono compares against to choose a side. They are public, static and not
     * final, so reassigning one from elsewhere would change which branch setIcono takes.
     */
    public static int orientacionIconoIzquierda=1;
    public static int orientacionIconoDerecha=2;
    public static int orientacionIconoArriba=3;
    public static int orientacionIconoAbajo=4;

	/**
	 * Returns the versionCode of the running package, or 0 when the package manager throws
	 * NameNotFoundException; the exception is only printed.
	 */
	public static int getVersionCode(Context context){
		int version = 0;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return  version;
	}

    /**
     * MONTH is zero-based, hence the +1, and no part is zero-padded: day 5 of the third month
     * yields "5/3/" followed by the year. isHoySeHaInstaladoLaAplicacion and mostrarAppEnlaces
     * compare strings in exactly this format.
     */
    public static String getFechaActual() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    /**
     * The stored value matches only if it was saved in getFechaActual's unpadded format. The "" +
     * prefix turns a null value into the text "null", which never equals a date, so the result is
     * false.
     */
    public static boolean isHoySeHaInstaladoLaAplicacion(Context context) {
        ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(context);
        String fechaInstalacionAplicacion = "" + configuracionDAO.getConfiguracion("fechaInstalacionAplicacion").getValor();
        return fechaInstalacionAplicacion.equals(getFechaActual());
    }

    /**
     * Resources.getIdentifier returns 0 when no drawable has that name.
     */
    public static int getImagen(Context context, String nombre) {
        return context.getResources().getIdentifier(nombre, "drawable", context.getPackageName());
    }


	/**
	 * The three zeros clear the top, right and bottom drawables. An unknown name also yields 0,
	 * which clears the left drawable instead of failing.
	 */
	public static void setBotonConImagenAlaIzquierda(Context context, Button b, String nombre) {
		int id = context.getResources().getIdentifier(nombre, "drawable", context.getPackageName());
		b.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
	}
	
	public static void setBotonConImagenAlaIzquierda(Button b, Drawable imagen, int tam, boolean nocturno) {
        setBotonConImagenAlaIzquierda(b, imagen, tam, tam, nocturno);
	}

    /**
     * setCompoundDrawables uses the drawable's current bounds, so bounds are set here when both
     * sizes are positive and otherwise left as they were. The drawable replaces all four sides,
     * and the night-mode transparency is applied last. A null button or image only prints a
     * message.
     */
    public static void setBotonConImagenAlaIzquierda(Button b, Drawable imagen, int tamX, int tamY, boolean nocturno) {
        if (b != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            b.setCompoundDrawables(imagen, null, null, null);
            UtilidadesNocturno.setTransparenciaDefecto(b, nocturno);
        } else {
            System.out.println("No existe imagen");
        }
    }

    public static void setBotonConImagenAlaIzquierda(TextView tv, Drawable imagen, int tam) {
        setBotonConImagenAlaIzquierda(tv, imagen, tam, tam);
    }

    /**
     * Same placement for any TextView, without the night-mode transparency step.
     */
    public static void setBotonConImagenAlaIzquierda(TextView tv, Drawable imagen, int tamX, int tamY) {
        if (tv != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            tv.setCompoundDrawables(imagen, null, null, null);
        }
    }

    public static void setBotonConImagenAlaDerecha(Button b, Drawable imagen, int tam, boolean nocturno) {
        setBotonConImagenAlaDerecha(b, imagen, tam, tam, nocturno);
    }

    /**
     * Puts the image on the right and clears the other sides; null input does nothing.
     */
    public static void setBotonConImagenAlaDerecha(Button b, Drawable imagen, int tamX, int tamY, boolean nocturno) {
        if (b != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            b.setCompoundDrawables(null, null, imagen, null);
            UtilidadesNocturno.setTransparenciaDefecto(b, nocturno);
        }
    }

    public static void setBotonConImagenAlaDerecha(TextView tv, Drawable imagen, int tam) {
        setBotonConImagenAlaDerecha(tv, imagen, tam, tam);
    }

    public static void setBotonConImagenAlaDerecha(TextView tv, Drawable imagen, int tamX, int tamY) {
        if (tv != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            tv.setCompoundDrawables(null, null, imagen, null);
        }
    }

    /**
     * No Button overload takes four arguments without nocturno, so this call resolves to the
     * TextView overload (a Button is a TextView), and no night-mode transparency is applied.
     */
    public static void setBotonConImagenArriba(Button b, Drawable imagen, int tam) {
        setBotonConImagenArriba(b, imagen, tam, tam);
    }

    public static void setBotonConImagenArriba(Button b, Drawable imagen, int tamX, int tamY, boolean nocturno) {
        if (b != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            b.setCompoundDrawables(null, imagen, null, null);
            UtilidadesNocturno.setTransparenciaDefecto(b, nocturno);
        }
    }

    public static void setBotonConImagenArriba(TextView tv, Drawable imagen, int tam) {
        setBotonConImagenArriba(tv, imagen, tam, tam);
    }

    public static void setBotonConImagenArriba(TextView tv, Drawable imagen, int tamX, int tamY) {
        if (tv != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            tv.setCompoundDrawables(null, imagen, null, null);
        }
    }

    public static void setBotonConImagenAbajo(Button b, Drawable imagen, int tam, boolean nocturno) {
        setBotonConImagenAbajo(b, imagen, tam, tam, nocturno);
    }

    /**
     * Puts the image at the bottom. Of the four branches in setIcono, only this one receives
     * nocturno.
     */
    public static void setBotonConImagenAbajo(Button b, Drawable imagen, int tamX, int tamY, boolean nocturno) {
        if (b != null && imagen != null) {
            if (tamX > 0 && tamY > 0) {
                imagen.setBounds(0, 0, tamX, tamY);
            }
            b.setCompoundDrawables(null, null, null, imagen);
            UtilidadesNocturno.setTransparenciaDefecto(b, nocturno);
        }
    }

    /**
     * Returns 0 when no view id has this name.
     */
    public static int getIdView(Context context, String nombre) {
        return context.getResources().getIdentifier(nombre, "id", context.getPackageName());
    }

    /**
     * The trim stops leading or trailing whitespace in a built name from causing a failed lookup.
     */
    public static int getIdDrawable(Context context, String nombre) {
        return context.getResources().getIdentifier(nombre.trim(), "drawable", context.getPackageName());
    }

    /**
     * Resources.getDrawable throws Resources.NotFoundException for id 0, so an unknown name throws
     * here rather than returning null.
     */
    public static Drawable getDrawable(Context context, String nombre) {
        return context.getResources().getDrawable(getIdDrawable(context, nombre));
    }

	/**
	 * Fills the metrics of the activity window's default display.
	 */
	public static DisplayMetrics getScreenTam(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
    }

    /**
     * Converts a fixed timestamp to the same unpadded d/m/yyyy text as getFechaActual. The
     * main-screen links are hidden only when today matches that day and are shown on every other
     * day. Any exception also hides them.
     */
    public static void mostrarAppEnlaces(Context context) {
        try {
            Date d1 = new Date(1590051204335L);
            Calendar c1 = Calendar.getInstance();
            c1.setTimeInMillis(d1.getTime());
            String fecha1 = c1.get(Calendar.DAY_OF_MONTH) + "/" + (c1.get(Calendar.MONTH) + 1) + "/" + c1.get(Calendar.YEAR);

            String fechaActual = Utilidades.getFechaActual();
            if (fecha1.equals(fechaActual)) {
                new ConfiguracionActivityAcciones(context).setMostrarAppEnlacesPantallaPrincipal(false);
            } else {
                new ConfiguracionActivityAcciones(context).setMostrarAppEnlacesPantallaPrincipal(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            new ConfiguracionActivityAcciones(context).setMostrarAppEnlacesPantallaPrincipal(false);
        }
    }

	/**
	 * Takes the last part after a dot or dash as an integer: "1.2.15" becomes "1-2-15", splits
	 * into "1", "2", "15" and returns 15. A non-numeric last part throws NumberFormatException,
	 * which is not caught.
	 */
	public static int getNumberVersion(String version) {
		version = version.trim();
		version = version.replace(".", "-");
		String[] listVersion = version.split("-");
		int index =listVersion.length;
		int numberVersion = Integer.valueOf(listVersion[index-1]);
		return  numberVersion;
		
	}
	
	/**
	 * A stored language is used as it is. If none is stored, the language part of the system
	 * locale is taken ("pt_BR" gives "pt"), replaced by "en" when it is not one of the listed
	 * languages, and saved so later calls skip detection. The resources are then updated with that
	 * locale.
	 */
	public static void setEstablecerIdioma(Context c){
		Resources res = c.getResources();
		  // Change locale settings in the app.
		  DisplayMetrics dm = res.getDisplayMetrics();
		  Configuration conf = res.getConfiguration();
		  //lugar donde hay que recoger el idioma despues y establecer la variable languaje en SharePreference 
		  ConfiguracionActivityAcciones confAccion= new ConfiguracionActivityAcciones(c);

		  String idioma =""+confAccion.getIdioma();
		  if (idioma.equals("")){
			  idioma = (""+conf.locale).split("_")[0].toLowerCase();
			  //Si el idioma del sistema es uno de los soportados lo establecemos, si no se usa el inglés por defecto
			  if (!idioma.equals("es") && !idioma.equals("en") && !idioma.equals("pt") && !idioma.equals("de")
                  && !idioma.equals("id") && !idioma.equals("it") && !idioma.equals("ru") && !idioma.equals("tr")){
				  idioma="en";
			  }
			  confAccion.setIdioma(idioma);
		  }
		  conf.locale = new Locale(idioma);
		  res.updateConfiguration(conf, dm);
	}
	
	
	 /**
	  * The cast requires the view's parent to be a LinearLayout; any other layout params throw
	  * ClassCastException. The view is resized, aligned to the top and centred horizontally.
	  */
	 public static void escalarView(View view, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view
                    .getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
	

     /**
      * Returns a value from idx_inicio to idx_inicio + n - 1: n=4 and idx_inicio=1 give 1 to 4. A
      * result of exactly -1 (idx_inicio -1 with a draw of 0) is returned as 0.
      */
     public static int getNumeroAzar(int n, int idx_inicio){
       double pos = Math.floor(Math.random() * n) + idx_inicio;
       if (pos==-1) pos=0;
       return (int)pos;
    }


    /**
     * The "icono" drawable is sized to one eighth of the smaller side: 720x1280 gives a 90 px
     * square. Bounds are set only when that size is positive.
     */
    public static void cargarIconoApp(Activity activity, TextView titulo, int tamX, int tamY) {
        int idImagen = activity.getResources().getIdentifier("icono", "drawable", activity.getPackageName());
        int tam = getTamanoRecuadro(tamX, tamY) / 8;
        Drawable ic = activity.getResources().getDrawable(idImagen);
        if (tam > 0) {
            ic.setBounds(0, 0, tam, tam);
        }
        titulo.setCompoundDrawables(ic, null, null, null);
    }

    /**
     * The preferred form is a full background image named from the localized label, with the text
     * cleared. Without one, the refresh icon goes on the left at one fifteenth of the smaller
     * side, with the label at 15sp. Transparency is applied explicitly in both cases because the
     * three-argument call below takes the TextView overload.
     */
    public static void setIconoReiniciarEstados(Activity activity, int tamX, int tamY, boolean nocturno) {
        Button botonReiniciarEstados = (Button) activity.findViewById(R.id.buttonReiniciarEstados);
        String nombreImagenFondoBoton = Utilidades.getNombreImagenBoton(activity.getString(R.string.ReiniciarEstados));
        int idImagen = Utilidades.getIdDrawable(activity, nombreImagenFondoBoton);
        if (idImagen > 0) {
            botonReiniciarEstados.setBackgroundResource(idImagen);
            botonReiniciarEstados.setText("");
        } else {
            int tam = getTamanoRecuadro(tamX, tamY) / 15;
            Utilidades.setBotonConImagenAlaIzquierda(botonReiniciarEstados, Utilidades.getDrawable(activity, "icono_actualizar"), tam);
            botonReiniciarEstados.setText(activity.getString(R.string.ReiniciarEstados));
            botonReiniciarEstados.setTextSize(15);
        }
        UtilidadesNocturno.setTransparenciaDefecto(botonReiniciarEstados, nocturno);
    }

    public static void setIconoShare(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        setIcono(activity, boton, "icono_share",tamX,tamY,Utilidades.orientacionIconoDerecha, nocturno);
    }

    public static void setIconoAltavoz(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        setIcono(activity, boton, "altavoz_on",tamX,tamY,Utilidades.orientacionIconoDerecha, nocturno);
    }

    public static void setIconoTest(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        setIcono(activity, boton, "icono_test", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
    }

    public static void setIconoPlay(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        setIcono(activity, boton, "icono_play", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
    }

    /**
     * Night mode uses a separate drawable name; the same applies to setIconoContinuar and
     * setIconoFin.
     */
    public static void setIconoPausa(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        if (nocturno)
            setIcono(activity, boton, "icono_pausa_nocturno", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
        else
            setIcono(activity, boton, "icono_pausa", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
    }

    public static void setIconoContinuar(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        if (nocturno)
            setIcono(activity, boton, "icono_continuar_nocturno", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
        else
            setIcono(activity, boton, "icono_continuar", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
    }

    public static void setIconoFin(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        if (nocturno)
            setIcono(activity, boton, "icono_fin_nocturno", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
        else
            setIcono(activity, boton, "icono_fin", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
    }

    public static void setIconoFlechaIzquierda(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        setIcono(activity, boton, "icono_flecha_izquierda", tamX, tamY, Utilidades.orientacionIconoIzquierda, nocturno);
    }

    public static void setIconoFlechaDerecha(Activity activity, Button boton, int tamX, int tamY, boolean nocturno) {
        setIcono(activity, boton, "icono_flecha_derecha", tamX, tamY, Utilidades.orientacionIconoDerecha, nocturno);
    }

    /**
     * The size is one tenth of the smaller side: 1080x1920 gives 108. The left, right and top
     * branches use three-argument TextView overloads, so only the bottom branch applies night-mode
     * transparency. An orientation outside the four codes does nothing, and an unknown icon name
     * throws in getDrawable before any null check.
     */
    public static void setIcono(Activity activity, Button boton, String nombreIcono, int tamX, int tamY, int orientacion, boolean nocturno) {
        int tam = getTamanoRecuadro(tamX, tamY) / 10;
        if (orientacion == Utilidades.orientacionIconoIzquierda) {
            setBotonConImagenAlaIzquierda(boton, Utilidades.getDrawable(activity, nombreIcono), tam);
        } else if (orientacion == Utilidades.orientacionIconoDerecha) {
            setBotonConImagenAlaDerecha(boton, Utilidades.getDrawable(activity, nombreIcono), tam);
        } else if (orientacion == Utilidades.orientacionIconoArriba) {
            setBotonConImagenArriba(boton, Utilidades.getDrawable(activity, nombreIcono), tam);
        } else if (orientacion == Utilidades.orientacionIconoAbajo) {
            setBotonConImagenAbajo(boton, Utilidades.getDrawable(activity, nombreIcono), tam,nocturno);
        }
    }

    /**
     * "Mapa España.PNG" is lowercased to "mapa españa.png", loses ".png", is formatted to "mapa
     * espana" and ends as "mapa_espana". Formatting runs before spaces become underscores, so the
     * 100-character cut counts spaces.
     */
    public static String convertirCadenaAimagen(String cadena) {
        return formateaNombreFichero(cadena.toLowerCase().replace(".jpg", "").replace(".png", "")).replace(" ", "_").replace("ñ", "n").replace("ü", "u");
    }

    /**
     * The leading &nbsp; keeps a visible space on the left.
     */
    public static void setTextoFormateado(TextView tv, String cadena, boolean mayuscula) {
        // Only the first character is uppercased, and only for non-empty text. Html.fromHtml
        // interprets the text as HTML, so markup such as <br> inside it is rendered.
        if (mayuscula && cadena.length() > 0)
            cadena = cadena.substring(0, 1).toUpperCase() + cadena.substring(1, cadena.length());
        tv.setText(Html.fromHtml("&nbsp;" + cadena));
    }

    //Para que se vea un espacio en blanco  a la izquierda
    public static void setTextoFormateado(Button b, String cadena, boolean mayuscula) {
        // Same as the TextView version, except that capitalization applies only to text longer
        // than one character.
        if (mayuscula && cadena.length() > 1)
            cadena = cadena.substring(0, 1).toUpperCase() + cadena.substring(1, cadena.length());
        cadena = "&nbsp;" + cadena;
        b.setText(Html.fromHtml(cadena));
    }

	/**
	 * The search resumes one character after each match, so overlapping matches count: "aa" in
	 * "aaaa" gives 3. An empty buscada in "ab" matches at 0, 1 and 2, giving 3, which is length +
	 * 1.
	 */
	public static int contarNumeroOcurrenciasDeUnaCadenaEnOtra(String origen, String buscada) {
        int lastIndex = 0;
        int count = 0;
        lastIndex = origen.indexOf(buscada);
        while(lastIndex != -1){
            count ++;
            lastIndex += 1;
            // Past the end an empty buscada would be found again at the end, so the search stops.
            lastIndex = lastIndex > origen.length() ? -1 : origen.indexOf(buscada, lastIndex);
        }
        return  count;
    }

    /**
     * "Reiniciar estados" becomes "imagen_boton_reiniciar_estados". Newlines are turned into
     * underscores only after formatting, which has already cut the name to 100 characters.
     */
    public static String getNombreImagenBoton(String texto) {
        texto = texto.toLowerCase();
        texto = texto.replace(" ", "_").trim();
        texto = "imagen_boton_" + texto;
        return formateaNombreFichero(texto).replace("\n", "_");
    }

    /**
     * Only lowercase accented letters are mapped, so callers in this file lowercase first.
     * Punctuation is dropped, "/" becomes "_", and the result is cut to 100 characters.
     */
    public static String formateaNombreFichero(String src){
        src = src.replace("á", "a");
        src = src.replace("é", "e");
        src = src.replace("í", "i");
        src = src.replace("ó", "o");
        src = src.replace("ú", "u");
        src = src.replace("ñ", "n");
        src = src.replace(":", "");
        src = src.replace(".", "");
        src = src.replace(",", "");
        src = src.replace("¿", "");
        src = src.replace("?", "");
        src = src.replace(">", "");
        src = src.replace("ç", "c");
        src = src.replace("ã", "a");
        src = src.replace("à", "a");
        src = src.replace("/", "_");
        src = src.replace("(", "");
        src = src.replace(")", "");
        src = src.replace("-", "");
        src = src.replace("â", "a");
        src = src.replace("ê", "e");
        src = src.replace("î", "i");
        src = src.replace("ô", "o");
        src = src.replace("û", "u");
        src = src.replace("ã", "a");
        src = src.replace("ẽ", "e");
        src = src.replace("õ", "o");
        src = src.replace("ũ", "u");
        if (src.length() > 100){
            src = src.substring(0, 100);
        }
        return  src;
    }
	
	 /**
	  * An image named from the theme is preferred, and in night mode its "_nocturno" variant when
	  * that exists. Otherwise the theme is shown uppercased, and beyond 60 characters only the
	  * first 60 are kept plus "...": a 75-character theme shows 60 characters and the ellipsis.
	  * The text path does not clear an earlier background.
	  */
	 public static void setNombreEligeTema(Context context, TextView tvTema, String tema, boolean nocturno) {
        tvTema.setVisibility(View.VISIBLE);
        String imagenTema= UtilidadesRotulo.getRutaImagenRotuloTema(tema);
        if (nocturno && Utilidades.getIdDrawable(context, imagenTema + "_nocturno") > 0)
            imagenTema = imagenTema + "_nocturno";
        if (getIdDrawable(context, imagenTema) > 0) {
            tvTema.setBackgroundResource(getIdDrawable(context,imagenTema));
        }else {
            int numeroMaxCaracteresParaLaImagen = 60;
            if (tema.length() > numeroMaxCaracteresParaLaImagen)
                tvTema.setText(tema.toUpperCase().subSequence(0, numeroMaxCaracteresParaLaImagen) + "...");
            else
                tvTema.setText(tema.toUpperCase());
        }
    }

    /**
     * Returns the smaller dimension, which is the base for all icon sizes: (1080, 1920) gives
     * 1080.
     */
    public static int getTamanoRecuadro(int tX, int tY) {
        return tX > tY ? tY : tX;
    }
}

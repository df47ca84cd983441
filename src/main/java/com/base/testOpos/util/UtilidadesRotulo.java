/*
 * Builds a test screen's title area. setTitulo splits the title on "<br>" and shows the theme part
 * in textViewTemaTitulo as a banner image or as text. It then passes the remaining label to
 * getFranjaTest, which refills the given layout with one image button, plain bold text, or a row
 * of image buttons (dash, prefix word, one per character, dash). Resource names are built through
 * the path helpers here and Utilidades.formateaNombreFichero, and an id of 0 means the image is
 * not bundled. The shorter setTitulo overloads default esListaPreguntas to false and deboPonerTest
 * to true.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;

public class UtilidadesRotulo {


    /**
     * "Tema 10" becomes "rotulo_tema_tema_10": spaces become underscores, the text is lowercased
     * and prefixed, then accents and punctuation are removed.
     */
    public static String getRutaImagenRotuloTema(String rotulo) {
        return Utilidades.formateaNombreFichero("rotulo_tema_" + rotulo.replace(" ", "_").toLowerCase());
    }

    public static String getRutaImagenRotuloPregunta(String rotulo) {
        return Utilidades.formateaNombreFichero("rotulo_" + rotulo.replace(" ", "_").toLowerCase());
    }

    public static void setTitulo(Activity activity, int anchoDisponible, LinearLayout layoutFranjaTest, int anchoTitulo, String tema, boolean masOmenosUnSeteno, boolean nocturno) {
        setTitulo(activity, anchoDisponible, layoutFranjaTest, anchoTitulo, false, tema, masOmenosUnSeteno, nocturno);
    }
    public static void setTitulo(Activity activity, int anchoDisponible, LinearLayout layoutFranjaTest, int anchoTitulo, boolean esListaPreguntas, String tema, boolean masOmenosUnSeteno, boolean nocturno) {
        setTitulo(activity, anchoDisponible, layoutFranjaTest, anchoTitulo, esListaPreguntas, tema, masOmenosUnSeteno, nocturno, true);
    }
    /**
     * masOmenosUnSeteno reaches getFranjaTest as esPartePantallaPrincipal, and anchoDisponible
     * becomes its width base. A two-part title gives a normal-size strip; a one-part title gives a
     * large one.
     */
    public static void setTitulo(Activity activity, int anchoDisponible, LinearLayout layoutFranjaTest, int anchoTitulo, boolean esListaPreguntas, String tema, boolean masOmenosUnSeteno, boolean nocturno, boolean deboPonerTest) {
        TextView tvTemaTitulo = (TextView) activity.findViewById(R.id.textViewTemaTitulo);
        String temaFormateado = "";
        boolean esGrande;
        // A title with three or more parts takes the else branch, and only split[0] is used.
        String[] split = tema.split("<br>");
        if (split.length == 2) {
            String nombreTema = split[0];//"TEMA 10";
            String numeroTest = split[1]; //" TEST 05";
            boolean pongoTest = false;
            // The second part is uppercased before the check, so it matches only a resource word
            // that is itself uppercase. With deboPonerTest false, nothing is ever added.
            if (!numeroTest.toUpperCase().contains(activity.getString(R.string.TEST)) && deboPonerTest) {
                pongoTest = true;
            }
            if (pongoTest)
                numeroTest = activity.getString(R.string.TEST) + " " + numeroTest;

            String nombreImagen = getRutaImagenRotuloTema(nombreTema);
            // The night variant is used only if it exists; otherwise the day image is kept.
            if (nocturno && Utilidades.getIdDrawable(activity, nombreImagen + "_nocturno") > 0)
                nombreImagen = nombreImagen + "_nocturno";
            int idImagenDrawable = Utilidades.getIdDrawable(activity, nombreImagen);
            if (idImagenDrawable > 0) {
                tvTemaTitulo.setText("");
                tvTemaTitulo.setBackgroundResource(idImagenDrawable);
                tvTemaTitulo.setVisibility(View.VISIBLE);
            }else {
                // A name over 45 characters is only logged, and the full text is still shown.
                int numeroMaxCaracteresParaLaImagen = 45;
                if (nombreTema.length() > numeroMaxCaracteresParaLaImagen)
                    System.out.println("Debería de haber un rótulo: " + nombreTema);
                tvTemaTitulo.setText(Html.fromHtml(nombreTema));
                // Clearing the background removes any banner left on this reused view by an
                // earlier call.
                tvTemaTitulo.setBackgroundResource(0);
                tvTemaTitulo.setVisibility(View.VISIBLE);
                if (nocturno)
                    UtilidadesNocturno.setTextViewColorNocturno(activity, tvTemaTitulo);
                else
                    tvTemaTitulo.setTextColor(Color.BLACK);
            }
            temaFormateado = numeroTest;
            esGrande = false;
        } else {
            // Here no night variant is looked up, unlike the two-part branch.
            int idImagenDrawable = Utilidades.getIdDrawable(activity, getRutaImagenRotuloTema(split[0]));
            if (idImagenDrawable > 0){
                tvTemaTitulo.setText("");
                tvTemaTitulo.setBackgroundResource(idImagenDrawable);
                tvTemaTitulo.setVisibility(View.VISIBLE);
                temaFormateado = "";
            }else {
                tvTemaTitulo.setVisibility(View.GONE);
                if (esListaPreguntas)
                    temaFormateado = split[0];
                else {
                    // With anchoTitulo 1 or 2 the TEST word is added unless the label already
                    // contains it or the chapter word: "05" becomes "TEST 05".
                    if (anchoTitulo == 1 || anchoTitulo == 2) {
                        String palabraTest = activity.getString(R.string.TEST);
                        if (split[0].toUpperCase().contains(palabraTest))
                            temaFormateado = split[0];
                        else if (split[0].toUpperCase().contains(activity.getString(R.string.capitulo)))
                            temaFormateado = split[0];
                        else
                            temaFormateado = palabraTest + " " + split[0];
                    } else {
                        temaFormateado = split[0];
                    }
                }
            }
            esGrande = true;
        }

        getFranjaTest(activity, anchoDisponible, layoutFranjaTest, null, temaFormateado, esGrande, masOmenosUnSeteno, nocturno);
    }

    public static LinearLayout getFranjaTest(Activity activity, int aTitulo, LinearLayout layoutFranjaTest, View.OnClickListener onClickListener
            , String numero, boolean esGrande, boolean esPartePantallaPrincipal, boolean nocturno) {
        // The same layout is refilled on every call, so earlier pieces are removed first.
        layoutFranjaTest.removeAllViews();

        String prefijoNumero = "";
        String nombreImagen;
        // "- TEST 05 -" becomes "TEST 05", so surrounding dashes never reach the resource names or
        // the displayed text.
        String remplazarValoresDeFondo = numero.replace("- ", "").replace(" -", "");
        numero = remplazarValoresDeFondo;
        // An empty label leaves the layout empty, with no padding or listener set.
        if (!numero.equals("")) {
            int idImagenDrawable = 0;
            // The whole label is first tried as a banner image; if one exists, it is the only
            // piece.
            nombreImagen = getRutaImagenRotuloTema(numero);
            idImagenDrawable = Utilidades.getIdDrawable(activity, nombreImagen);
            if (idImagenDrawable > 0) {
                Button btn = new Button(activity);
                btn.setGravity(Gravity.AXIS_PULL_AFTER);
                btn.setBackgroundResource(idImagenDrawable);
                btn.setOnClickListener(onClickListener);
                layoutFranjaTest.addView(btn);
            }else {

                String letras ="";
                // Only the first two words are used; "TEST 05" and "TEST  05" give prefix "TEST"
                // and characters "05", and any third word is ignored.
                if (numero.contains(" ")) {
                    String[] split2 = numero.split(" +");
                    prefijoNumero = split2[0];
                    letras = split2[1];
                }else{
                    letras = numero;
                }
                int tX;
                int tY;
                int idImagenDrawableNumero = 0;
                if (nocturno)
                    idImagenDrawableNumero = Utilidades.getIdDrawable(activity, "rotulo_numero_" + prefijoNumero.toLowerCase() + "_nocturno");
                else
                    idImagenDrawableNumero = Utilidades.getIdDrawable(activity, "rotulo_numero_" + prefijoNumero.toLowerCase());

                // With no image for the prefix word, the whole label is shown as bold 20sp text
                // and interpreted as HTML.
                if (idImagenDrawableNumero == 0) {
                    //No hay imagen para este texto, lo presentamos como texto
                    TextView tvNumeroRuedas = new TextView(activity);
                    tvNumeroRuedas.setGravity(Gravity.CENTER_HORIZONTAL);
                    tvNumeroRuedas.setTextSize(20);
                    tvNumeroRuedas.setTypeface(null, Typeface.BOLD);
                    tvNumeroRuedas.setText(Html.fromHtml(remplazarValoresDeFondo));
                    tvNumeroRuedas.setOnClickListener(onClickListener);
                    tvNumeroRuedas.setBackgroundResource(0);
                    if (nocturno)
                        UtilidadesNocturno.setTextViewColorNocturno(activity, tvNumeroRuedas);
                    else
                        tvNumeroRuedas.setTextColor(Color.BLACK);
                    layoutFranjaTest.addView(tvNumeroRuedas);
                }else {
                    // With aTitulo 1200 the sizes start at tX 200 and tY 60. They are halved to
                    // 100 and 30 off the main screen, then a large strip scales them by 3/2 to 150
                    // and 45. Integer division truncates at each step.
                    tX = aTitulo / 6;
                    tY = aTitulo / 20;
                    if (!esPartePantallaPrincipal) {
                        tX = tX / 2;
                        tY = tY / 2;
                    }
                    if (esGrande) {
                        tX = tX * 3 / 2;
                        tY = tY * 3 / 2;
                    }

                    //Guion inicial
                    Button btnGuionInicial = new Button(activity);
                    btnGuionInicial.setGravity(Gravity.AXIS_PULL_AFTER);
                    ViewGroup.LayoutParams lpGuion;
                    ViewGroup.LayoutParams lp;


                    if (nocturno)
                        btnGuionInicial.setBackgroundResource(Utilidades.getIdDrawable(activity, "rotulo_numero_test_guion_nocturno"));
                    else
                        btnGuionInicial.setBackgroundResource(Utilidades.getIdDrawable(activity, "rotulo_numero_test_guion"));

                    btnGuionInicial.setOnClickListener(onClickListener);
                    layoutFranjaTest.addView(btnGuionInicial);

                    Button btnNumero = new Button(activity);
                    btnNumero.setGravity(Gravity.AXIS_PULL_AFTER);
                    btnNumero.setBackgroundResource(idImagenDrawableNumero);
                    btnNumero.setOnClickListener(onClickListener);
                    layoutFranjaTest.addView(btnNumero);

                    // Layout params are read only after addView, because a new Button has none
                    // until the layout gives it default ones.
                    lp = btnNumero.getLayoutParams();
                    lp.width = tX;
                    lp.height = tY;
                    btnNumero.setLayoutParams(lp);
                    // Each character becomes a square tY-sized button showing
                    // "rotulo_numero_test_<char>". A character without an image gives id 0, and
                    // setBackgroundResource(0) leaves that button with no background.
                    for (int i = 0; i < letras.length(); i++) {
                        if (nocturno)
                            idImagenDrawableNumero = Utilidades.getIdDrawable(activity, "rotulo_numero_test_" + letras.charAt(i) + "_nocturno");
                        else
                            idImagenDrawableNumero = Utilidades.getIdDrawable(activity, "rotulo_numero_test_" + letras.charAt(i));
                        Button btnLetra = new Button(activity);
                        btnLetra.setGravity(Gravity.AXIS_PULL_AFTER);
                        btnLetra.setBackgroundResource(idImagenDrawableNumero);
                        btnLetra.setOnClickListener(onClickListener);
                        layoutFranjaTest.addView(btnLetra);

                        lp = btnLetra.getLayoutParams();
                        lp.width = tY;
                        lp.height = tY;
                        btnLetra.setLayoutParams(lp);
                    }
                    //Guion final
                    Button btnGuionFinal = new Button(activity);
                    btnGuionFinal.setGravity(Gravity.AXIS_PULL_AFTER);
                    if (nocturno)
                        btnGuionFinal.setBackgroundResource(Utilidades.getIdDrawable(activity, "rotulo_numero_test_guion_nocturno"));
                    else
                        btnGuionFinal.setBackgroundResource(Utilidades.getIdDrawable(activity, "rotulo_numero_test_guion"));
                    btnGuionFinal.setOnClickListener(onClickListener);
                    layoutFranjaTest.addView(btnGuionFinal);

                    // Both dashes share one params object, so they are always the same tY square.
                    lpGuion = btnGuionInicial.getLayoutParams();
                    lpGuion.width = tY;
                    lpGuion.height = tY;
                    btnGuionInicial.setLayoutParams(lpGuion);
                    btnGuionFinal.setLayoutParams(lpGuion);
                }
                // Padding and the layout-wide listener are set only on the text and image-row
                // paths, not when a single banner button was added.
                layoutFranjaTest.setPadding(3, 3, 3, 3);
                layoutFranjaTest.setOnClickListener(onClickListener);
            }
        }
        return layoutFranjaTest;
    }

}

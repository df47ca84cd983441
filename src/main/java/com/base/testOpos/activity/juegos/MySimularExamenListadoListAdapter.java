/*
 * Builds one row per exam question in a simulated-exam list and turns taps on the four answer
 * buttons into recorded answers. getView inflates a layout and fills the question text, images and
 * an optional theme header. It then hands each answer to setRespuesta, which delegates layout to
 * PantallaTestUtilities and colours the button from the answer already stored in the activity's
 * exam. The onClickButton methods toggle one answer per question: red text marks the chosen
 * option, and a tap on a red button stores null instead. The tema field is shared state,
 * reassigned per row in getView and read by setRespuesta, so it must be set before the answers are
 * laid out.
 */
package com.base.testOpos.activity.juegos;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MySimularExamenListadoListAdapter extends ArrayAdapter<Pregunta>
		implements AdapterView.OnItemClickListener {

	/**
	 * Typed as the concrete activity because rows call back into it for the exam, the enabled
	 * state, font sizing, the blank-question count and the chapter-text button.
	 */
	private MySimularExamenListadoActivity appContext = null;
	private List<Pregunta> preguntas = null;
	private Map<Integer,Tema> mapaTemas=null;
	private ParametrosApp parametrosApp=null;
	/**
	 * Null or 1 lets the theme header appear for categorized apps. Any other value leaves it
	 * empty, except for application type 6 and for questions with no theme whose examenReal is -1.
	 */
	private Integer seccion=null;
	/**
	 * Overwritten in getView with the current question's theme, or null, before setRespuesta reads
	 * it, so the constructor value only lasts until the first row is built.
	 */
	private Tema tema=null;
	private boolean isOrientationPortrait;
	private boolean isModoNocturno;
	private int anchoPantalla;
	private int altoPantalla;
	private CargarImagen cargarImagen;
	protected PantallaTestUtilities pantallaTestUtilities;

	public MySimularExamenListadoListAdapter(MySimularExamenListadoActivity appContext, int layoutId,
											 List<Pregunta> list, Map<Integer, Tema> mapaTemas,
											 ParametrosApp parametrosApp, Integer seccion, Tema tema,
											 int anchoPantalla, int altoPantalla, boolean isOrientationPortrait,
										 	 boolean isModoNocturno) {
		super(appContext, layoutId, list);

		this.appContext = appContext;
		this.preguntas = list;
		this.mapaTemas = mapaTemas;
		this.parametrosApp = parametrosApp;
		this.seccion = seccion;
		this.tema = tema;
		this.isOrientationPortrait = isOrientationPortrait;
		this.isModoNocturno = isModoNocturno;
		this.anchoPantalla = anchoPantalla;
		this.altoPantalla = altoPantalla;
		// Both helpers are built once and reused by every row.
		cargarImagen = new CargarImagen(appContext, parametrosApp);

		pantallaTestUtilities = new PantallaTestUtilities(appContext, parametrosApp);
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
		// A fresh row is inflated on every call and convertView is not reused, so no colours or
		// listeners from an earlier row carry over.
		View view = null;		
				
		final Pregunta pregunta = preguntas.get(position);
		
		// A theme id of -1 or a missing map leaves tema null, which selects the plain layout here
		// and the plain answer paths in PantallaTestUtilities.
		if (pregunta.getTema()!=-1 && mapaTemas!=null) {
			tema = mapaTemas.get(pregunta.getTema());
		}
		else {
			tema = null;
		}							
		
        LayoutInflater inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Theme game type 15 gets the layout with images in the answers; every other case,
        // including no theme, uses the plain one.
        if(tema==null) {        	        	
	        view  = inflater.inflate(R.layout.linea_simular_examen_listado, null);        	
        }
        else if (tema.getTipoJuego()==15) {
        	view  = inflater.inflate(R.layout.linea_simular_examen_listado_con_imagenes_en_respuestas, null);
        }
        else {
	        view  = inflater.inflate(R.layout.linea_simular_examen_listado, null);
        }

		if (isModoNocturno) {
			UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, view, R.id.LinearLayout01);
			UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, view, R.id.buttonPregunta);
			UtilidadesNocturno.setColorPrincipal2Nocturno(appContext, view, R.id.buttonPregunta2);
		}

		Button buttonPregunta = (Button) view.findViewById(R.id.buttonPregunta);
		Button buttonPregunta2 = (Button) view.findViewById(R.id.buttonPregunta2);

		TextView textViewEncabezadoPregunta = (TextView) view.findViewById(R.id.textViewEncabezadoPregunta);
		
		// Rows are numbered from 1, so position 0 shows as "1) " before the question text.
		int numPregunta= position+1;
		
		// With an empty second question text only the first button is filled; otherwise the second
		// button gets that text in bold after a line break.
		if (pregunta.getPregunta2().equals("")) {
			Utilidades.setTextoFormateado(buttonPregunta, numPregunta+") "+pregunta.getPregunta(),
					parametrosApp.isPrimeraLetraEnMayusculas());
		}
		else {
			Utilidades.setTextoFormateado(buttonPregunta, numPregunta+") "+pregunta.getPregunta(),
					parametrosApp.isPrimeraLetraEnMayusculas());
			Utilidades.setTextoFormateado(buttonPregunta2, "<br><b>"+pregunta.getPregunta2()+"</b>",
					parametrosApp.isPrimeraLetraEnMayusculas());
		}
		
		buttonPregunta.setVisibility(View.VISIBLE);
		
		// A comma in the image field means several images, shown in the gallery; for example "a,b"
		// yields two gallery entries, while a single name is drawn on the question button.
		if (pregunta.getImagen().contains(",")) {
			pantallaTestUtilities.habilitarGaleriaImagenes(pregunta.getImagen(), (Gallery) view.findViewById(R.id.galeriaImagenes), anchoPantalla);
		}
		else {
			cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), anchoPantalla, isModoNocturno);
		}
		// The second image is loaded for every question, whichever branch ran above.
		cargarImagen.cargarImagen(buttonPregunta2, pregunta.getImagen2(), anchoPantalla, isModoNocturno);

		final Button buttonA = (Button) view.findViewById(R.id.buttonA);		
		final Button buttonB = (Button) view.findViewById(R.id.buttonB);
		final Button buttonC = (Button) view.findViewById(R.id.buttonC);
		final Button buttonD = (Button) view.findViewById(R.id.buttonD);
		
		final TextView textViewRespuestaA = (TextView) view.findViewById(R.id.textButtonA);
		final TextView textViewRespuestaB = (TextView) view.findViewById(R.id.textButtonB);
		final TextView textViewRespuestaC = (TextView) view.findViewById(R.id.textButtonC);
		final TextView textViewRespuestaD = (TextView) view.findViewById(R.id.textButtonD);		

        // Each listener captures this row's buttons and question. Taps are ignored while the
        // activity reports elements as disabled, and the zoom effect only plays on accepted taps.
        buttonA.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				if (appContext.isHabilitarElementos()) {
					onClickButtonA(buttonA, buttonB, buttonC, buttonD, textViewRespuestaA, textViewRespuestaB, textViewRespuestaC, textViewRespuestaD, pregunta);
					aplicarEfectoAumentantivo(buttonA);
				}
			}
		});
        
        buttonB.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				if (appContext.isHabilitarElementos()) {
					onClickButtonB(buttonA, buttonB, buttonC, buttonD, textViewRespuestaA, textViewRespuestaB, textViewRespuestaC, textViewRespuestaD, pregunta);
					aplicarEfectoAumentantivo(buttonB);
				}
			}
		});
        
        buttonC.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				if (appContext.isHabilitarElementos()) {
					onClickButtonC(buttonA, buttonB, buttonC, buttonD, textViewRespuestaA, textViewRespuestaB, textViewRespuestaC, textViewRespuestaD, pregunta);
					aplicarEfectoAumentantivo(buttonC);
				}
			}
		});
        
        buttonD.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				if (appContext.isHabilitarElementos()) {
					onClickButtonD(buttonA, buttonB, buttonC, buttonD, textViewRespuestaA, textViewRespuestaB, textViewRespuestaC, textViewRespuestaD, pregunta);
					aplicarEfectoAumentantivo(buttonD);
				}
			}
		});
        
        // Answer text views are added only when the layout has them, since setRespuesta and the
        // click handlers accept a null text view.
        List<TextView> listaTextViews= new ArrayList<TextView>();
        listaTextViews.add(textViewEncabezadoPregunta);
        if (textViewRespuestaA!=null) listaTextViews.add(textViewRespuestaA);
		if (textViewRespuestaB!=null) listaTextViews.add(textViewRespuestaB);
		if (textViewRespuestaC!=null) listaTextViews.add(textViewRespuestaC);
		if (textViewRespuestaD!=null) listaTextViews.add(textViewRespuestaD);
     
        
		List<Button> listaButtons= new ArrayList<Button>();
		listaButtons.add(buttonPregunta);
		listaButtons.add(buttonPregunta2);
		listaButtons.add(buttonA);
		listaButtons.add(buttonB);
		listaButtons.add(buttonC);
		listaButtons.add(buttonD);

		appContext.setEstablecerTamanoLetra(listaTextViews, listaButtons);
						
		// The header starts hidden and is shown only if the branches below build a non-empty text.
		textViewEncabezadoPregunta.setVisibility(View.GONE);
		String strEncabezado="";

		// Tipos de aplicacion 2 y 8 no muestran el encabezado del tema
		if (parametrosApp.getTipoAplicacion()==2 ||
				parametrosApp.getTipoAplicacion()==8 ||
				!parametrosApp.isTieneCategoriaTemas()) {
			strEncabezado="";
		}
		else {
			if(pregunta.getTema()!=-1) {
				// Application type 6 looks the theme up by the question's test-type id instead of
				// its theme id.
				if (parametrosApp.getTipoAplicacion()==6) {
					strEncabezado = appContext.getString(R.string.Tema) + ": '" + (mapaTemas.get(pregunta.getIdTipoTest())).getTema() + "'";
				}
				else if (seccion==null || seccion==1) {
					if (parametrosApp.isTieneCategoriaTemas()) {
						if (pregunta.getTema() != -1 && mapaTemas != null) {
							// A theme id with no entry in the map falls back to a literal General
							// label rather than the localized string.
							if (mapaTemas.get(pregunta.getTema()) == null) {
								strEncabezado = appContext.getString(R.string.Tema) + ": '" + "General" + "'";
							} else {
								strEncabezado = appContext.getString(R.string.Tema) + ": '" + (mapaTemas.get(pregunta.getTema())).getTema() + "'";
							}
						} else {
							// Reached only when mapaTemas is null, since the outer check already
							// excludes a theme id of -1.
							strEncabezado = appContext.getString(R.string.Tema) + ": 'General'";
						}
					}
				}
			}
			else if (pregunta.getExamenReal()==-1) {
				// A question without a theme gets the localized General header only when its
				// examenReal value is -1; otherwise the header stays hidden.
				strEncabezado = appContext.getString(R.string.Tema) + ": '" + appContext.getString(R.string.General) + "'";
			}
		}
		
		if (!strEncabezado.equals("")) {
			textViewEncabezadoPregunta.setVisibility(View.VISIBLE);
			textViewEncabezadoPregunta.setText(strEncabezado);
		}
        
        // Option A is always filled, so the answer array must hold at least one entry. With three
        // entries, A to C are filled and D keeps its inflated state.
        setRespuesta(buttonA, textViewRespuestaA, pregunta.getRespuestasPosibles()[0], "A", pregunta.getIdPregunta());
		if (pregunta.getRespuestasPosibles().length>1) setRespuesta(buttonB, textViewRespuestaB, pregunta.getRespuestasPosibles()[1], "B", pregunta.getIdPregunta());		
		if (pregunta.getRespuestasPosibles().length>2) setRespuesta(buttonC, textViewRespuestaC, pregunta.getRespuestasPosibles()[2], "C", pregunta.getIdPregunta());
		if (pregunta.getRespuestasPosibles().length>3) setRespuesta(buttonD, textViewRespuestaD, pregunta.getRespuestasPosibles()[3], "D", pregunta.getIdPregunta());
		
		Button buttonVerTextoEnCapitulo = (Button) view.findViewById(R.id.buttonVerTextoEnCapitulo);
		if (appContext.isVisibleButtonVerTextoEnCapitulo()) {
			buttonVerTextoEnCapitulo.setVisibility(View.VISIBLE);
			// The button's drawable name is derived from the localized label. A found drawable
			// replaces the text; otherwise a generic test icon is drawn.
			int resId = Utilidades.getIdDrawable(appContext, Utilidades.getNombreImagenBoton(appContext.getString(R.string.verTextoEnCapitulo)));

			if (resId > 0) {
				buttonVerTextoEnCapitulo.setBackgroundResource(resId);
				buttonVerTextoEnCapitulo.setText("");
			}
			else {
				Utilidades.setIconoTest(appContext, buttonVerTextoEnCapitulo, anchoPantalla, altoPantalla, isModoNocturno);
			}

			buttonVerTextoEnCapitulo.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					appContext.onClickButtonVerTextoEnCapitulo(pregunta);
				}
			});
		}
		else {
			buttonVerTextoEnCapitulo.setVisibility(View.GONE);
		}

		return view;
	}
	
	/**
	 * Relies on the tema field set by getView to choose how the answer is drawn. It then marks the
	 * button if the activity's exam already holds this exact answer text for the question, so a
	 * rebuilt row shows earlier choices.
	 */
	protected void setRespuesta(Button buttonRespuesta, TextView textViewRespuesta, 
			String respuesta, String letraRespuesta, int idPregunta) {

		pantallaTestUtilities.setRespuesta(buttonRespuesta, textViewRespuesta, respuesta, letraRespuesta, tema, anchoPantalla,
				isOrientationPortrait, isModoNocturno);

		// A null answer has already been hidden by the layout step and is not coloured.
		if (respuesta!=null) {
			if (appContext.getExamen().isRespuestaMarcada(idPregunta, respuesta)) setBotonMarcado(buttonRespuesta, textViewRespuesta, letraRespuesta);
			else setBotonDesmarcado(buttonRespuesta, textViewRespuesta, letraRespuesta);
		}

		UtilidadesNocturno.setTransparenciaDefecto(buttonRespuesta, isModoNocturno);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

	/**
	 * The tapped button's red text colour is the only record of whether A is selected. If it is
	 * red, the stored answer is cleared and A reverts; otherwise answer A's text is stored and A
	 * turns red. The other three buttons are then reset, so at most one option per question shows
	 * as marked. For example, tapping A twice stores A's text, then null.
	 */
	public void onClickButtonA(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textViewRespuestaA, TextView textViewRespuestaB,
			TextView textViewRespuestaC, TextView textViewRespuestaD,
			Pregunta pregunta) {

		if ((buttonA.getTextColors().getDefaultColor())==Color.RED) {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonA, textViewRespuestaA, "A");
		}
		else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaA(), true);
			setBotonMarcado(buttonA, textViewRespuestaA, "A");
		}
		
		setBotonDesmarcado(buttonB, textViewRespuestaB, "B");
		setBotonDesmarcado(buttonC, textViewRespuestaC, "C");
		setBotonDesmarcado(buttonD, textViewRespuestaD, "D");
		
	}
	
	/**
	 * Same toggle for B. Resetting A before and C and D after gives the same end state as in
	 * onClickButtonA.
	 */
	public void onClickButtonB(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textViewRespuestaA, TextView textViewRespuestaB,
			TextView textViewRespuestaC, TextView textViewRespuestaD,
			Pregunta pregunta) {

		setBotonDesmarcado(buttonA, textViewRespuestaA, "A");
		
		if ((buttonB.getTextColors().getDefaultColor())==Color.RED) {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonB, textViewRespuestaB, "B");			
		}
		else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaB(), true);
			setBotonMarcado(buttonB, textViewRespuestaB, "B");
		}
				
		setBotonDesmarcado(buttonC, textViewRespuestaC, "C");		
		setBotonDesmarcado(buttonD, textViewRespuestaD, "D");
	}
	
	public void onClickButtonC(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textViewRespuestaA, TextView textViewRespuestaB,
			TextView textViewRespuestaC, TextView textViewRespuestaD,
			Pregunta pregunta) {

		setBotonDesmarcado(buttonA, textViewRespuestaA, "A");
		setBotonDesmarcado(buttonB, textViewRespuestaB, "B");
		
		if ((buttonC.getTextColors().getDefaultColor())==Color.RED) {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonC, textViewRespuestaC, "C");
		}
		else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaC(), true);
			setBotonMarcado(buttonC, textViewRespuestaC, "C");
		}
		
		setBotonDesmarcado(buttonD, textViewRespuestaD, "D");
		
	}
	
	public void onClickButtonD(Button buttonA, Button buttonB, Button buttonC, Button buttonD, TextView textViewRespuestaA, TextView textViewRespuestaB,
			TextView textViewRespuestaC, TextView textViewRespuestaD,
			Pregunta pregunta) {

		setBotonDesmarcado(buttonA, textViewRespuestaA, "A");
		setBotonDesmarcado(buttonB, textViewRespuestaB, "B");
		setBotonDesmarcado(buttonC, textViewRespuestaC, "C");				
		
		if ((buttonD.getTextColors().getDefaultColor())==Color.RED) {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), null, true);
			setBotonDesmarcado(buttonD, textViewRespuestaD, "D");
		}
		else {
			appContext.getExamen().setRespuesta(pregunta.getIdPregunta(), pregunta.getRespuestaD(), true);
			setBotonMarcado(buttonD, textViewRespuestaD, "D");
		}
	}
	
	/**
	 * The background drawable name is built from the lowercase letter, for example
	 * "boton_respuesta_b_correcta". The button and its answer text turn red, which a second tap
	 * reads to clear the answer.
	 */
	private void setBotonMarcado(Button buttonRespuesta, TextView textView, String letra) {
		
			buttonRespuesta.setBackgroundResource(Utilidades.getIdDrawable(appContext, "boton_respuesta_"+letra.toLowerCase()+"_correcta"));
			buttonRespuesta.setTextColor(Color.RED);
			if (textView!=null) textView.setTextColor(Color.RED);

			appContext.refrescarNumeroPreguntasEnBlanco();
	}
	
	/**
	 * This strips every "-" from the button text and resets the button and answer text to black. Each call
	 * refreshes the blank-question count, so one tap refreshes it four times.
	 */
	private void setBotonDesmarcado(Button buttonRespuesta, TextView textView, String letra) {
		
		buttonRespuesta.setBackgroundResource(Utilidades.getIdDrawable(appContext, "boton_respuesta_"+letra.toLowerCase()+"_activa"));
		
		buttonRespuesta.setText(buttonRespuesta.getText().toString().replace("-", ""));
		buttonRespuesta.setTextColor(Color.BLACK);
		if (textView!=null) textView.setTextColor(Color.BLACK);
		appContext.refrescarNumeroPreguntasEnBlanco();
	}
	
	/**
	 * Scales the button from 80% to 120% about its centre over 200 ms. No fill-after is set, so
	 * the button returns to its normal size when the animation ends.
	 */
	private void aplicarEfectoAumentantivo(Button boton) {
		ScaleAnimation fade_in =  new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
		fade_in.setDuration(200);
		
		AnimationSet animation = new AnimationSet(false);
		animation.addAnimation(fade_in);
		
		boton.startAnimation(animation);
	}

}

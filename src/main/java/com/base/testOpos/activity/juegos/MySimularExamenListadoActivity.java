/*
 * Loads every question of the chosen real exam and the id-to-theme map, builds an Examen sized to
 * the question count, and hands the questions to MySimularExamenListadoListAdapter. The Examen,
 * the saved text size and the theme map are kept as fields. This lets public methods such as
 * refrescarNumeroPreguntasEnBlanco and onClickButtonVerTextoEnCapitulo work on the same state the
 * list was built from.
 */
package com.base.testOpos.activity.juegos;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.PreguntaDAO;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.UtilidadesNocturno;
import com.base.testOpos.util.UtilidadesRotulo;

import java.util.List;
import java.util.Map;

/**
 * Shows every question of the real exam in the "examenReal" extra as one list, where each answer
 * can be marked, and counts the questions left blank.
 */
public class MySimularExamenListadoActivity extends MyListActivity {

    private Examen examen;
    private Map<Integer, Tema> mapaTemas;
    private TextView textViewPreguntasEnBlanco;
    private String tamanoLetra;
    private boolean habilitarElementos;

    @Override
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
        // The no-title feature must be requested before setContentView adds content, because the
        // platform throws if content already exists; so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState, parametrosApp);
        setContentView(R.layout.activity_simular_examen_listado);

        // The calling screen must put an ExamenReal under "examenReal", or the getIdExamenReal
        // call below fails. "seccion" may be absent, and is then passed on as null.
        ExamenReal examenReal = (ExamenReal) getIntent().getSerializableExtra("examenReal");
        Integer seccion = (Integer) getIntent().getSerializableExtra("seccion");
        boolean isModoNocturno = new ConfiguracionActivityAcciones(this).isModoNocturno();
        // Read once, here; it is null when no "tamanoLetra" row exists.
        tamanoLetra = new ConfiguracionDAO(this).getConfiguracion("tamanoLetra").getValor();

        PreguntaDAO preguntaDAO = new PreguntaDAO(this);
        List<Pregunta> preguntas = preguntaDAO.getPreguntasExamenReal(examenReal.getIdExamenReal());
        mapaTemas = preguntaDAO.getMapaTemas();
        // Every question starts blank, so the count begins at preguntas.size(); an exam with no
        // questions shows 0.
        examen = new Examen(preguntas.size());

        textViewPreguntasEnBlanco = (TextView) findViewById(R.id.textViewPreguntasEnBlanco);
        if (isModoNocturno) {
            UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.LinearMain);
            UtilidadesNocturno.setTextViewColorNocturno(this, textViewPreguntasEnBlanco);
        }
        UtilidadesRotulo.setTitulo(this, getAnchoPantalla(), (LinearLayout) findViewById(R.id.layoutFranjaTest), 0, true,
                examenReal.getExamenReal(), true, isModoNocturno);

        setListAdapter(new MySimularExamenListadoListAdapter(this, R.layout.linea_simular_examen_listado, preguntas, mapaTemas,
                parametrosApp, seccion, null, getAnchoPantalla(), getAltoPantalla(), isOrientationPortrait(), isModoNocturno));
        refrescarNumeroPreguntasEnBlanco();
        // Set only after the adapter and the first count exist, so isHabilitarElementos stays
        // false until then.
        habilitarElementos = true;
    }

    public Examen getExamen() {
        return examen;
    }

    /**
     * Answers can be marked once the questions are loaded.
     */
    public boolean isHabilitarElementos() {
        return habilitarElementos;
    }

    public void refrescarNumeroPreguntasEnBlanco() {
        // Example: with 40 questions and 3 marked, 40 - 3 = 37 is shown after the
        // PreguntasEnBlanco label and ": ". Clearing an answer in Examen raises the count again.
        textViewPreguntasEnBlanco.setText(getString(R.string.PreguntasEnBlanco) + ": " + examen.getNumeroPreguntasEnBlanco());
    }

    /**
     * Applies the text size saved under "tamanoLetra"; with none saved, the layout's size stays.
     */
    public void setEstablecerTamanoLetra(List<TextView> textViews, List<Button> buttons) {
        if (tamanoLetra == null) {
            return;
        }
        // A saved value that is not a number makes parseFloat throw NumberFormatException. The
        // size is in sp, so "18" gives 18sp to every view and button in both lists.
        float tamano = Float.parseFloat(tamanoLetra);
        for (TextView textView : textViews) {
            textView.setTextSize(tamano);
        }
        for (Button button : buttons) {
            button.setTextSize(tamano);
        }
    }

    public boolean isVisibleButtonVerTextoEnCapitulo() {
        return parametrosApp.isVerTextoEnCapitulo();
    }

    public void onClickButtonVerTextoEnCapitulo(Pregunta pregunta) {
        // A question whose theme id has no entry in the map gets the General title.
        Tema tema = mapaTemas.get(pregunta.getTema());
        builder.setTitle(tema == null ? getString(R.string.General) : tema.getTema());
        // The question text is read as HTML, so its tags format the message; each click overwrites
        // the title, message and button on the shared builder.
        builder.setMessage(Html.fromHtml(pregunta.getPregunta()));
        builder.setPositiveButton("Cerrar", null);
        builder.show();
    }
}

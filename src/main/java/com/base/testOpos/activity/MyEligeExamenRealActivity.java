/*
 * Lists the real exams and filters them by state with two check boxes. onCreate receives the two
 * destination classes and applies night or day styling. onStart ticks both boxes, reloads every
 * exam and calls filtraTests, which rebuilds the list adapter. accederTest routes the chosen exam
 * either to the video-unlock screen or straight to the test. The reset flow asks for confirmation,
 * clears the states and statistics, then reloads the list through the same filter.
 */
package com.base.testOpos.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;
import com.base.testOpos.util.UtilidadesRotulo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyEligeExamenRealActivity extends MyListActivity {


    private FrameExt frameExt;
    private ExamenRealDAO examenRealDAO;
    /**
     * Holds the full list from the DAO. filtraTests derives the visible subset without changing
     * it.
     */
    private List<ExamenReal> tests;
    private MyEligeExamenRealListAdapter newAdpt = null;
    private DisplayMetrics metrics;
    private ParametrosApp parametrosApp;
    /**
     * The screen used when rewarded video is on; it is given classDestinoActivity as its
     * "classDestino".
     */
    private Class<?> classDestinoAccedeVideoRecompensadoActivity;
    private Class<?> classDestinoActivity;
    private CheckBox eligeSoloTestNoIniciado;
    private CheckBox eligeSoloTestCompletado;
    private boolean isModoNocturno;


    /**
     * This overload takes the app parameters and both destination classes as well as the saved
     * state. The window is set to full screen before super.onCreate and setContentView.
     */
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classDestinoAccedeVideoRecompensadoActivity, Class<?> classDestinoActivity) {

        //esto es para que no aparezca la action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState, parametrosApp);

        setContentView(R.layout.activity_elige_test);
        frameExt = new FrameExt(this);


        this.classDestinoAccedeVideoRecompensadoActivity = classDestinoAccedeVideoRecompensadoActivity;
        this.classDestinoActivity = classDestinoActivity;
        this.parametrosApp = parametrosApp;

        eligeSoloTestNoIniciado = (CheckBox) findViewById(R.id.eligeSoloTestNoIniciado);
        eligeSoloTestCompletado = (CheckBox) findViewById(R.id.eligeSoloTestCompletado);

        eligeSoloTestNoIniciado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtraTests();
            }
        });

        eligeSoloTestCompletado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtraTests();
            }
        });

        ConfiguracionActivityAcciones configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);
        if (configuracionActivityAcciones.isModoNocturno()) {
            isModoNocturno = true;
        } else {
            isModoNocturno = false;
        }

        // The night-mode flag must be known before this call, which styles the reset icon from the
        // screen size.
        Utilidades.setIconoReiniciarEstados(this, getAnchoPantalla(), getAltoPantalla(), isModoNocturno);

        if (isModoNocturno) { //SI HAY QUE PONER RÓTULOS NOCTURNOS, EDITAR ESTOS IF'S
            UtilidadesNocturno.setColorPrincipal1Nocturno(this, R.id.LinearMain);
            UtilidadesNocturno.setTextViewColorNocturno(this, R.id.nombreEligeTema);
            UtilidadesNocturno.setTextViewColorNocturno(this, R.id.textoTest);
            UtilidadesNocturno.setTextViewColorNocturno(this, R.id.textoTestDosPuntos);
            UtilidadesNocturno.setTextViewColorNocturno(this, R.id.textoTestNoIniciado);
            UtilidadesNocturno.setTextViewColorNocturno(this, R.id.textoTestCompletado);

            Button buttonRotulo = (Button) findViewById(R.id.buttonRotulo);
            buttonRotulo.setBackgroundResource(R.drawable.rotulo_elige_un_examen_nocturno);
        } else {
            Button buttonRotulo = (Button) findViewById(R.id.buttonRotulo);
            buttonRotulo.setBackgroundResource(R.drawable.rotulo_elige_un_examen);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Without a banner, the loading indicator is stopped here, because frameExt is not loaded.
        if (parametrosApp.isCargarBannerEligeExamenReal()) {
            frameExt.cargarFrame();
        } else {
            pararCargando();
        }


        // Both boxes are ticked on every start, so returning to this screen always shows states 0,
        // 1 and 2 again.
        eligeSoloTestNoIniciado.setChecked(true);
        eligeSoloTestCompletado.setChecked(true);


        examenRealDAO = new ExamenRealDAO(this);
        // Reloaded on every start, so a state changed on another screen appears when the user
        // comes back.
        tests = examenRealDAO.getExamenesReales();
        filtraTests();
    }


    public void accederTest(ExamenReal test) {
        Map<String, Serializable> param = new HashMap<>();
        param.put("examenReal", test);

        param.put("seccion", 3);

        // "classDestino" is the extra MyDesbloquearTestActivity reads to choose the screen it
        // opens after the reward.
        param.put("classDestino", classDestinoActivity);


        // With rewarded video on, the exam goes through the unlock screen first. Otherwise it
        // opens directly with the same parameters.
        if (this.parametrosApp.isCargarVideoRecompensado()) {
            cargarActivity(this, classDestinoAccedeVideoRecompensadoActivity, param, getString(R.string.cargandoTest));
        } else {

            cargarActivity(this, classDestinoActivity, param, getString(R.string.cargandoTest));
        }
    }


    /**
     * Nothing is reset until the user presses OK in the confirmation dialog.
     */
    public void onClickReiniciarEstados(View view){

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                reinicarEstados();
            }
        };

        generarAlertOKCancel(getString(R.string.ReiniciarEstados), getString(R.string.SeVanAmarcarTodosLosTest), -1, listener);
    }


    /**
     * The states are reset before the statistics are deleted. The success dialog then reloads the
     * list from the database.
     */
    public void reinicarEstados(){
        /*Se marcan todos los exámenes como no realizados y se borran sus estadísticas*/

        ExamenRealDAO examenRealDAO = new ExamenRealDAO(this);
        examenRealDAO.reiniciarEstados();

        EstadisticasExamenRealDAO estadisticasExamenRealDAO = new EstadisticasExamenRealDAO(this);
        estadisticasExamenRealDAO.eliminarEstadisticas();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.ReiniciarEstados));
        builder.setMessage(getString(R.string.TodosLosTestSeHanReiniciados));
        builder.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The list is reloaded with the reset states and filtered by the boxes as they are.
                tests = examenRealDAO.getExamenesReales();
                filtraTests();
            }
        });


        builder.show();
    }

    /**
     * Fills the builder inherited from the parent class. The title and message are parsed as HTML.
     * An icono of -1 means no icon is set.
     */
    public void generarAlertOKCancel(String title, String mensaje, int icono, DialogInterface.OnClickListener listener) {
        builder.setTitle(Html.fromHtml(title));
        builder.setMessage(Html.fromHtml(mensaje));
        if (icono != -1) {
            builder.setIcon(icono);
        }
        builder.setPositiveButton("OK", listener);

        DialogInterface.OnClickListener cancelar = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };

        builder.setNegativeButton(getString(R.string.Cancelar), cancelar);

        builder.create().show();
    }

    /**
     * Trace: with "not started" ticked the wanted states are {0, 1}, and "completed" adds {2}.
     * With only "completed" ticked, exams with states [0, 2, 1] reduce to the one with 2. With
     * both boxes unticked the set is empty and the list shows nothing.
     */
    public void filtraTests() {
        List<ExamenReal> newTest = new ArrayList<>();

        Set<Integer> estados = new HashSet<>();


        if (eligeSoloTestNoIniciado.isChecked()) {
            estados.add(0);
            estados.add(1);
        }

        if (eligeSoloTestCompletado.isChecked()) {
            estados.add(2);
        }

        for (int i = 0; i < tests.size(); i++) {
            if (estados.contains(tests.get(i).getEstado())) {
                newTest.add(tests.get(i));
            }
        }

        // Informa de los exámenes que no tienen imagen de rótulo
        for (int i = 0; i < newTest.size(); i++) {

            int idDrawableCentral = Utilidades.getIdDrawable(this, UtilidadesRotulo.getRutaImagenRotuloTema(newTest.get(i).getExamenReal()));


            // A drawable id of 0 is treated as no banner image for that exam, and only those exams
            // are logged.
            if (idDrawableCentral == 0) {
                System.out.println("Tema: " + newTest.get(i).getExamenReal() + ": (" + UtilidadesRotulo.getRutaImagenRotuloTema(newTest.get(i).getExamenReal()) + ")");

            }
        }

        // If building the adapter throws, the exception is printed and the adapter already shown
        // stays in place.
        try {
            newAdpt = new MyEligeExamenRealListAdapter(this, this.getAnchoPantalla(), parametrosApp, android.R.layout.simple_list_item_1, newTest, isOrientationPortrait());

            newAdpt.notifyDataSetChanged();
            setListAdapter(newAdpt);
            metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

        } catch (Exception ex) {
            System.out.println(ex.toString());
        }

    }

}

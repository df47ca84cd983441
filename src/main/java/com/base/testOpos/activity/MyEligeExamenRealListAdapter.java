/*
 * Adapter for the real-exam chooser. Each row is the inflated layout, showing the exam's name
 * through Utilidades.setNombreEligeTema and tinted when night mode is on. A tap on a row calls
 * back into the owning MyEligeExamenRealActivity with that row's exam.
 */
package com.base.testOpos.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.base.testOpos.util.UtilidadesNocturno;

import java.util.List;

/**
 * One row per real exam, showing its name; a tap opens it through accederTest.
 */
public class MyEligeExamenRealListAdapter extends ArrayAdapter<ExamenReal> {

    private MyEligeExamenRealActivity activity;
    private int layoutId;
    private boolean isModoNocturno;

    public MyEligeExamenRealListAdapter(MyEligeExamenRealActivity activity, int anchoPantalla, ParametrosApp parametrosApp,
                                        int layoutId, List<ExamenReal> examenes, boolean isOrientationPortrait) {
        super(activity, layoutId, examenes);
        this.activity = activity;
        this.layoutId = layoutId;
        // Night mode is read from the settings once, here, so every row keeps the value that held
        // when the adapter was built.
        this.isModoNocturno = new ConfiguracionActivityAcciones(activity).isModoNocturno();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExamenReal examen = getItem(position);
        // The cast requires the root of layoutId to be a TextView.
        TextView tvExamen = (TextView) LayoutInflater.from(activity).inflate(layoutId, parent, false);
        Utilidades.setNombreEligeTema(activity, tvExamen, examen.getExamenReal(), isModoNocturno);
        if (isModoNocturno) {
            UtilidadesNocturno.setTextViewColorNocturno(activity, tvExamen);
        }
        // examen is final, so each row's listener keeps the exam at its own position.
        tvExamen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.accederTest(examen);
            }
        });
        return tvExamen;
    }
}

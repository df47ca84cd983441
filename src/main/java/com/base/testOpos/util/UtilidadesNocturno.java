/*
 * Night-mode helpers for views: one dims or restores a view's alpha by a night flag. The others
 * paint a text colour or one of two background colours from the app's resources onto a view that
 * is either passed in or found by id.
 */
package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.testOpos.R;

/**
 * Night-mode colours and transparency, taken from res/values/colors.xml.
 */
public class UtilidadesNocturno {

    /**
     * At night buttons and images are drawn slightly transparent; by day they are opaque.
     */
    public static void setTransparenciaDefecto(View view, boolean nocturno) {
        // The value is 0.8 at night, so the view stays visible but dimmed, and the exam-screen
        // tests expect exactly this value.
        view.setAlpha(nocturno ? 0.8f : 1f);
    }

    public static void setTextViewColorNocturno(Activity activity, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(R.color.textoNocturno));
    }

    public static void setTextViewColorNocturno(Activity activity, int id) {
        // The id must name a TextView in the activity's current layout, because both the cast and
        // the call rely on it.
        setTextViewColorNocturno(activity, (TextView) activity.findViewById(id));
    }

    public static void setColorPrincipal1Nocturno(Activity activity, int id) {
        activity.findViewById(id).setBackgroundColor(activity.getResources().getColor(R.color.colorPrincipal1Nocturno));
    }

    public static void setColorPrincipal2Nocturno(Context context, View parent, int id) {
        parent.findViewById(id).setBackgroundColor(context.getResources().getColor(R.color.colorPrincipal2Nocturno));
    }
}

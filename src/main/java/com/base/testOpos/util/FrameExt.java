package com.base.testOpos.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.activity.MyListActivity;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts the screen's ad banner at the bottom of the screen's content frame.
 */
public class FrameExt {

    private Activity activity;

    public FrameExt(Activity activity) {
        this.activity = activity;
    }

    /**
     * The banner's ad unit is the configuration's "publicidadGooglePlayBanner". Once the banner is
     * placed, the screen's loading indicator stops.
     */
    public void cargarFrame() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        String adUnitId = new ConfiguracionDAO(activity).getConfiguracion("publicidadGooglePlayBanner").getValor();
        adView.setAdUnitId(adUnitId == null ? "" : adUnitId);
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        frame.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());

        if (activity instanceof MyListActivity) {
            ((MyListActivity) activity).pararCargando();
        } else if (activity instanceof MyActivity) {
            ((MyActivity) activity).pararCargando();
        }
    }
}

/*
 * Runs a rewarded-video unlock screen. onCreate retargets the launching intent, registers the ad
 * listener and starts the first load. onResume hides the button until a video is ready. Load
 * failures retry through loadRewardedVideoAd until the fourth failure, which shows a closing
 * dialog. A reward calls siguientePantalla, which unlocks tests and forwards the intent; closing
 * the video finishes the activity. The fields are shared between these callbacks, so onCreate must
 * have set them before any callback runs.
 */
package com.base.testOpos.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.ConfiguracionDAO;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.Configuracion;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;
import java.util.Locale;

/**
 * Shows a rewarded video. Once the reward is earned, it unlocks the tests returned by
 * getListTestNoActivos(5), opens the screen named in the "classDestino" extra and closes.
 */
public class MyDesbloquearTestActivity extends MyActivity {

    /**
     * Holds the launching intent. onCreate points it at classDestino, and siguientePantalla starts
     * it with its original extras.
     */
    public Intent intent;
    private Button mostrarVideo;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Counts failed loads. It is reset to 0 only in onCreate.
     */
    private int numeroIntentos;
    private TextView estadoCargaVideo;
    private ConfiguracionActivityAcciones configuracionActivityAcciones;
    private String publicidadGooglePlayVideoRecompensado;
    private Button buttonQuitarPublicidad;
    private TextView explicacionVideoRecompensado;
    /**
     * When true, loadRewardedVideoAd registers test devices. onCreate always sets it to true.
     */
    private boolean modoDesarrollador;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate too, so the video button stays hidden until onRewardedVideoAdLoaded
        // shows it. A video that loaded before the user left keeps its button on return.
        if (!mRewardedVideoAd.isLoaded()) {
            mostrarVideo.setVisibility(View.INVISIBLE);
            lanzarCargando(true);
        }
        // The remove-ads button is hidden on every resume, so it never appears on this screen.
        buttonQuitarPublicidad.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // The SDK hands out one shared instance, so it must let go of this activity's listener.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * The window feature and the flags are set before super.onCreate and setContentView, because
     * requestWindowFeature must be called before any content is added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {

        //esto es para que no aparezca la action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState,parametrosApp);

        setContentView(R.layout.activity_accede_video_recompensado);

        intent = getIntent();
        buttonQuitarPublicidad = (Button) findViewById(R.id.buttonQuitarPublicidad);



        // The Class carried in the "classDestino" extra becomes the target of the launching
        // intent. All its other extras stay, so the next screen receives them unchanged.
        intent.setClass(MyDesbloquearTestActivity.this, (Class<?>) intent.getSerializableExtra("classDestino"));



        estadoCargaVideo = (TextView) findViewById(R.id.estadoCargaVideo);

        explicacionVideoRecompensado = (TextView) findViewById(R.id.explicacionVideoRecompensado);

        explicacionVideoRecompensado.setText(R.string.ExplicacionDesbloquearTestVideoRecompensado);


        // Each new activity starts with a full set of retries.
        numeroIntentos = 0;
        configuracionActivityAcciones = new ConfiguracionActivityAcciones(this);

        modoDesarrollador = true;


        publicidadGooglePlayVideoRecompensado = configuracionActivityAcciones.getPublicidadGooglePlayVideoRecompensado().trim();

        mostrarVideo = (Button) findViewById(R.id.mostrarVideo);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

                // Stops the loading indicator that onResume started.
                pararCargando();
                System.out.println("onRewardedVideoAdLoaded");

                mostrarVideo.setVisibility(View.VISIBLE);
                estadoCargaVideo.setText(getString(R.string.VideoCargadoPulsaEnElBotonParaVerElVideo)+":");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                estadoCargaVideo.setText(getString(R.string.VideoAbierto)+".");
                System.out.println("onRewardedVideoAdOpened");
                // Opening the video counts as a click: today's date is stored for
                // elUsuarioHaClickeadoEnUnVideo to compare.
                setClickEnVideo();

            }

            @Override
            public void onRewardedVideoStarted() {
                estadoCargaVideo.setText(getString(R.string.VideoComenzado)+".");
                System.out.println("onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoAdClosed() {

                // Closing the video always ends this screen. If onRewarded already ran, the
                // destination has been started. Otherwise the user returns to the previous screen
                // with nothing unlocked.
                finish();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                estadoCargaVideo.setText(getString(R.string.VideoVistoCompletamente)+".");
                System.out.println("onRewarded: " + String.format(Locale.getDefault(), "you got %d %s!", reward.getAmount(), reward.getType()));

                // Unlocking and moving on happen only here, once the SDK reports the reward.
                siguientePantalla();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                estadoCargaVideo.setText(getString(R.string.VideoCerradoSinSerVistoAlCompleto)+".");
                System.out.println("onRewardedVideoAdLeftApplication");
            }

            public void onAdOpened(){
                System.out.println("onAdOpened");
                // Records the click the same way as onRewardedVideoAdOpened.
                setClickEnVideo();

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // Trace: the first three failures raise the count to 1, 2 and 3 and each reloads.
                // The fourth failure makes it 4, which is greater than 3, so the dialog appears
                // instead. That gives four load attempts in all.
                numeroIntentos++;
                if(numeroIntentos>3){
                    estadoCargaVideo.setText(getString(R.string.NoHaSidoPosibleCargarElVideo)+".");

                    mostrarMensajeVideoNoMostrado();
                }else {
                    estadoCargaVideo.setText(getString(R.string.ErrorAlCargarElVideoCargandoDeNuevo) + ": (" +getString(R.string.Intento)+" "+ numeroIntentos + ")");
                    loadRewardedVideoAd();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {
                System.out.println("onRewardedVideoCompleted");
            }
        });



        // A tap before the video has loaded does nothing, because show is called only when
        // isLoaded is true.
        mostrarVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }

            }
        });

        estadoCargaVideo.setText(getString(R.string.CargandoVideo)+".");
        loadRewardedVideoAd();



    }

    /**
     * Builds a fresh request on every attempt with the same ad unit id, so a retry repeats the
     * first load exactly.
     */
    private void loadRewardedVideoAd() {
        estadoCargaVideo.setText(getString(R.string.CargandoVideo)+".");

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // While modoDesarrollador is set, the listed device ids are registered so that those
        // devices receive test ads.
        if(modoDesarrollador){
            adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequestBuilder.addTestDevice("71D9897CA37F9B519A727437F86F9057");
        }

        // setLocation changes the shared builder, so the later adRequestBuilder.build() carries
        // the location.
        if (configuracionActivityAcciones.isPublicidadFiltrarPorLocation()) {
            // Without location permission, getLastKnownLocation throws SecurityException. It is
            // caught and the request goes out without a location.
            try {
                adRequestBuilder
                        .setLocation(((LocationManager) this.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
            } catch (SecurityException se) {
            }
        }
        mRewardedVideoAd.loadAd(publicidadGooglePlayVideoRecompensado,
                adRequestBuilder.build());
    }


    /**
     * Shown only after the last failed load. Pressing the button closes the dialog and the
     * activity without unlocking anything.
     */
    private void mostrarMensajeVideoNoMostrado() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.DesbloquearTest));
        builder.setMessage(getString(R.string.NoHaSidoPosibleCargarElVideoParaDesbloquearElTest));
        builder.setPositiveButton("Cerrar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        builder.show();
    }


    /**
     * The tests are unlocked one at a time before the next screen starts. An empty list unlocks
     * nothing, but the destination still opens. finish comes after startActivity, so this screen
     * is removed from the back stack.
     */
    private void siguientePantalla() {


        TestDAO testDAO = new TestDAO(this,parametrosApp);
        List<Test> listTest = testDAO.getListTestNoActivos(5);
        for (Test test : listTest) {
            testDAO.desbloquearTest(test);
        }
        startActivity(intent);
        finish();

    }


    /**
     * Overwrites the stored click date with today's date, so only the most recent day is kept.
     */
    public void setClickEnVideo(){
        ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(this);
        configuracionDAO.setConfiguracion("ultimaFechaClickVideo",Utilidades.getFechaActual());
    }


    /**
     * Returns true only when the stored date string equals today's date. Concatenating with ""
     * turns a null value into the text "null", which never matches, so the result is false.
     */
    public boolean elUsuarioHaClickeadoEnUnVideo(){
        ConfiguracionDAO configuracionDAO = new ConfiguracionDAO(this);
        Configuracion configuracion = configuracionDAO.getConfiguracion("ultimaFechaClickVideo");
        String ultimaFechaClickVideo = ""+configuracion.getValor();
        if(ultimaFechaClickVideo.equals(Utilidades.getFechaActual())){
            return true;
        }
        return false;
    }

}

/*
 * Manages AdMob ads through one shared instance. The constructor starts loading an interstitial.
 * mMuestraPublicidad counts its calls in the stored configuration and shows that interstitial on
 * every seventh call. A closed interstitial triggers the next load. mPublicidad builds banner
 * views on demand for a given ad unit id. The interstitial keeps the Activity passed when the
 * instance was built, even after setActivity swaps the Activity used by the counter and banners.
 */
package com.norrorio.memoriabiblico.objeto;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Clase para la administracion de publicidad
 */
public class ObjAnuncio {
    private static ObjAnuncio oAnuncio ;
    private AdView adView;
    private Activity activity ;
    private InterstitialAd oInterstitialAd;

    /**
     * Only the first call builds the instance, so the Activity passed on later calls is ignored.
     */
    public static ObjAnuncio getInstance(Activity activity) {
        if (oAnuncio == null) {
            oAnuncio = new ObjAnuncio(activity) ;
        }
        return oAnuncio ;
    }

    public ObjAnuncio(Activity activity) {
        this.activity=activity;
        this.adView=null;
        mConfiguraAdMob() ;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void mConfiguraAdMob() {
        oInterstitialAd = new InterstitialAd(activity);
        oInterstitialAd.setAdUnitId(ObjLenguaje.PUB_INTERS_ADMOB);
        oInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // An interstitial shows once: the next one is loaded for the next 7th start.
                oInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // The guard skips a new request while one is pending or an ad is already ready.
        if (!oInterstitialAd.isLoading() && !oInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            oInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The counter is read, incremented and written back on every call. For example, a stored 6
     * becomes 7, is reset to 0 and shows the ad, while a stored 2 is saved as 3.
     */
    public void mMuestraPublicidad() {
        // contador de llamadas; cada 7 se muestra el intersticial
        int iPublicidad=ObjConfiguracion.getInstance(activity).getiPublicidad() + 1 ;
        if (iPublicidad == 7) {
            iPublicidad=0;
            showInterstitial();
        }
        ObjConfiguracion.getInstance(activity).setiPublicidad(iPublicidad);
    }

    /**
     * When no ad is ready, this call shows nothing and at most starts a load, so that seventh call
     * passes without an ad.
     */
    private void showInterstitial() {
        if (oInterstitialAd != null && oInterstitialAd.isLoaded()) {
            oInterstitialAd.show();
        } else {
            if (!oInterstitialAd.isLoading() && !oInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                oInterstitialAd.loadAd(adRequest);
            }
        }
    }

    /**
     * Each call creates a new banner and replaces the stored field. If creation throws, the
     * message is logged and the previous banner, or null, is returned.
     */
    public AdView mPublicidad(String sIdAnuncio) {
        try {
            adView = new AdView(activity);
            adView.setAdUnitId(sIdAnuncio);
            adView.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            ObjSesion.getInstance().getLibLog().mLog("mPublicidad", e.getMessage());
        }
        return adView;
    }

}

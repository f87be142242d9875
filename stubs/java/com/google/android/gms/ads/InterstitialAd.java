package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: loadAd lo deja cargado
 * al instante y show avisa abierto y cerrado a su AdListener. No muestra nada ni usa la red.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private AdListener oAdListener;
    private boolean bCargado;

    public InterstitialAd(Context context) {
    }

    // no hay servicio que use el id
    public void setAdUnitId(String sIdAnuncio) {
    }

    public void setAdListener(AdListener oAdListener) {
        this.oAdListener = oAdListener;
    }

    // nunca queda una carga pendiente
    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return bCargado;
    }

    public void loadAd(AdRequest adRequest) {
        bCargado = true;
        if (oAdListener != null) {
            oAdListener.onAdLoaded();
        }
    }

    /**
     * Un anuncio se muestra una sola vez; luego hace falta otro loadAd.
     */
    public void show() {
        if (!bCargado) {
            return;
        }
        bCargado = false;
        Log.i(TAG, "intersticial mostrado");
        if (oAdListener != null) {
            oAdListener.onAdOpened();
            oAdListener.onAdClosed();
        }
    }
}

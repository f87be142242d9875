package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: loadAd lo deja cargado
 * al instante y show recorre el video completo con su listener y entrega 1 moneda. No muestra
 * nada ni usa la red.
 */
public class RewardedVideoAd {

    private static final String TAG = "RewardedVideoAd";
    private static final String TIPO_RECOMPENSA = "moneda";

    private RewardedVideoAdListener oListener;
    private boolean bCargado;

    public void setRewardedVideoAdListener(RewardedVideoAdListener oListener) {
        this.oListener = oListener;
    }

    public void loadAd(String sIdAnuncio, AdRequest adRequest) {
        bCargado = true;
        if (oListener != null) {
            oListener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isLoaded() {
        return bCargado;
    }

    /**
     * Orden de los avisos: abierto, iniciado, completado, recompensa, cerrado. El listener puede
     * pedir otro video al cerrarse.
     */
    public void show() {
        if (!bCargado) {
            return;
        }
        bCargado = false;
        Log.i(TAG, "video bonificado mostrado");
        if (oListener != null) {
            oListener.onRewardedVideoAdOpened();
            oListener.onRewardedVideoStarted();
            oListener.onRewardedVideoCompleted();
            oListener.onRewarded(new RewardItem(TIPO_RECOMPENSA, 1));
            oListener.onRewardedVideoAdClosed();
        }
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
        oListener = null;
        bCargado = false;
    }
}

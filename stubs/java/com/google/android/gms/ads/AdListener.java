package com.google.android.gms.ads;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: los avisos del
 * intersticial; por defecto no hacen nada.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}

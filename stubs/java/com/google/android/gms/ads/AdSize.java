package com.google.android.gms.ads;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: el tamano del anuncio
 * en dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int iAncho;
    final int iAlto;

    private AdSize(int iAncho, int iAlto) {
        this.iAncho = iAncho;
        this.iAlto = iAlto;
    }
}

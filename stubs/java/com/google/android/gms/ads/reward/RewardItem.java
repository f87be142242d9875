package com.google.android.gms.ads.reward;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: la recompensa de un
 * video.
 */
public class RewardItem {

    private final String sTipo;
    private final int iCantidad;

    RewardItem(String sTipo, int iCantidad) {
        this.sTipo = sTipo;
        this.iCantidad = iCantidad;
    }

    public String getType() {
        return sTipo;
    }

    public int getAmount() {
        return iCantidad;
    }
}

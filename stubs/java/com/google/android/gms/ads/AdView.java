package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: una vista vacia del
 * tamano del banner (320x50 dp) que se agrega al FrameLayout de cada dialogo. No usa la red.
 */
public class AdView extends View {

    private AdSize oTamano = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    // no hay servicio que use el id
    public void setAdUnitId(String sIdAnuncio) {
    }

    public void setAdSize(AdSize oTamano) {
        this.oTamano = oTamano;
    }

    // el banner queda cargado al instante; no tiene listener que avisar
    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Mide el tamano del banner en dp, limitado por lo que el padre permita.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float fDensidad = getResources().getDisplayMetrics().density;
        int iAncho = (int) (oTamano.iAncho * fDensidad + 0.5f);
        int iAlto = (int) (oTamano.iAlto * fDensidad + 0.5f);
        setMeasuredDimension(resolveSize(iAncho, widthMeasureSpec), resolveSize(iAlto, heightMeasureSpec));
    }
}

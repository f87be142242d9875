package com.google.android.gms.ads;

/**
 * Sustituto (stand-in) del servicio de anuncios, no es la biblioteca real: una peticion vacia,
 * sin red.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Construye la peticion; no guarda ningun dato.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

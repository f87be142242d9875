package com.norrorio.memoriabiblico.objeto;

import android.content.Context;

/**
 * Holder of the app's limits, shared through the session. Nothing reads a limit from it yet.
 */
public class ObjLimitador {

    private static ObjLimitador instance;

    /**
     * Built on the first call and reused afterwards, like ObjContador.
     */
    public static ObjLimitador getInstance(Context context) {
        if ( instance == null )
            instance = new ObjLimitador();
        return instance;
    }

    private ObjLimitador() {
    }
}

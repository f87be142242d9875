package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Sustituto (stand-in) del servicio de analitica, no es la biblioteca real: logEvent escribe el
 * evento y sus parametros en Logcat. No usa la red.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics oAnalytics;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (oAnalytics == null) {
            oAnalytics = new FirebaseAnalytics();
        }
        return oAnalytics;
    }

    /**
     * Los parametros del juego son textos. Ejemplo:
     * select_content {item_id=BANNER, item_name=DESCARGA, content_type=com.example.app}
     */
    public void logEvent(String sEvento, Bundle params) {
        StringBuilder sParametros = new StringBuilder();
        if (params != null) {
            for (String sClave : params.keySet()) {
                sParametros.append(sParametros.length() == 0 ? "" : ", ")
                        .append(sClave).append('=').append(params.getString(sClave));
            }
        }
        Log.i(TAG, sEvento + " {" + sParametros + "}");
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }
}

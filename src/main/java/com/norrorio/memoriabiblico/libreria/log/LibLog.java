package com.norrorio.memoriabiblico.libreria.log;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norrorio.memoriabiblico.activity.App;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The app's logger. Each message goes to Logcat and is also kept as an ObjLog, which the log
 * screen (Bitacora) lists. Callers log from catch blocks and background threads with messages
 * that are often null, so every mLog accepts null, is synchronized and never throws.
 */
public class LibLog {

    private static final String TAG = "LibLog";
    private static LibLog instance;

    private final ArrayList<ObjLog> lstLog = new ArrayList<>();
    private int iSecuencia = 0;

    /**
     * Built on the first call and reused afterwards; the context is not kept.
     */
    public static synchronized LibLog getInstance(Context context) {
        if ( instance == null )
            instance = new LibLog();
        return instance;
    }

    public void mLog(String sMensaje) {
        mLog(TAG, sMensaje, null);
    }

    public void mLog(String sTag, String sMensaje) {
        mLog(sTag, sMensaje, null);
    }

    /**
     * The detail, when given, is written on its own line after the message.
     */
    public synchronized void mLog(String sTag, String sMensaje, String sDetalle) {
        try {
            String sEtiqueta = sTag == null ? TAG : sTag;
            String sTexto = String.valueOf(sMensaje);
            Log.d(sEtiqueta, sDetalle == null ? sTexto : sTexto + "\n" + sDetalle);

            ObjLog oLog = new ObjLog();
            oLog.setsId(String.valueOf(++iSecuencia));
            oLog.setsNombre(sEtiqueta);
            oLog.setsDescripcion(sTexto);
            oLog.setsContenido(sDetalle);
            oLog.setsComentario(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            lstLog.add(oLog);
        } catch (Throwable e) {
            // Logging must never break the caller.
        }
    }

    /**
     * A copy of the kept entries, oldest first.
     */
    public synchronized ArrayList<ObjLog> getLstLog() {
        return new ArrayList<>(lstLog);
    }

    /**
     * Opens the log screen from the session's current activity, like Modelo.mIrActivity.
     */
    public void mIrActivityLog() {
        try {
            App oActivity = ObjSesion.getInstance().getoActivity();
            oActivity.startActivity(new Intent(oActivity, Bitacora.class));
        } catch (Exception e) {
            mLog(TAG, "mIrActivityLog: " + e.getMessage());
        }
    }
}

/*
 * Brings app content up to date once per date value while a progress bar is shown. The background
 * step compares the configuration's current date string with the last stored update date. When
 * they differ, it may call the model's web update, then stores the new date. The progress updates
 * drive the bar and label, and onPostExecute hides the bar and either applies settings or shows
 * the error.
 */
package com.norrorio.memoriabiblico.modelo.hilo;

import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class HiloActualizar extends AsyncTask<Object, Integer, Boolean> {

    private static final String TAG = "HiloActualizar";

    private String sExcepcion            = "";
    /**
     * Written on the background thread and read in onProgressUpdate, so the label shows whatever
     * this holds when the update runs.
     */
    private String sMensaje              = "";

    private ProgressBar pbProgreso;
    private TextView lblMensaje;
    private ObjSesion oSesion            = ObjSesion.getInstance();
    private ObjConfiguracion oConfiguracion        = oSesion.getoConfiguracion();

    public HiloActualizar(ProgressBar pbProgreso, TextView lblMensaje) {

        this.pbProgreso = pbProgreso;
        this.lblMensaje = lblMensaje;
    }
    
    @Override
    protected void onPreExecute() {
        
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }
     
    @Override
    protected Boolean doInBackground(Object... parametros) {
        
        boolean bResultado = true;
        
        try {            

            String sFecha = oSesion.getoConfiguracion().mFecha();

            sMensaje = oSesion.getoLenguaje().getsSincronizandoAplicacion();
            oSesion.getLibLog().mLog(TAG, sMensaje);

            // When the stored date already matches, the whole update is skipped and the bar goes
            // straight to 30.
            if ( !sFecha.equals( oSesion.getoConfiguracion().getsFechaActualizado() ) ) {
            
                sMensaje = "Actualizar Contenido...";

                // Actualiza información de la nube
                if ( oConfiguracion.getiInternet() == 0 ){
                    // The web update runs only when getiInternet() is 0, but the date below is
                    // stored either way, so the next run on the same date skips the update.
                    oSesion.getModelo().mActualizarAppWS();
                }

                // Publica el avance
                publishProgress( 20, 1);
               
                // Actualiza la fecha
                oSesion.getoConfiguracion().setsFechaActualizado( sFecha );
            }

            // Reports 30 with nothing extra, so both bars end at 30.
            publishProgress(30, 0);
        
        } catch (Exception e) {
            
            // The failure message is kept for onPostExecute, which shows it instead of calling
            // mAjustes.
            sExcepcion = e.getMessage();
            bResultado = false;
        }         
        
        return bResultado;
    }
     
    @Override
    protected void onProgressUpdate(Integer... valores) {

        pbProgreso.setProgress( valores[0] );
        // The secondary bar is the sum of both values: (20, 1) shows 20 and 21.
        pbProgreso.setSecondaryProgress( valores[0] + valores[1] );
        lblMensaje.setText(sMensaje);
        oSesion.getLibLog().mLog(TAG, sMensaje);
    }
 
    @Override
    protected void onPostExecute(Boolean bResultado){

        oSesion.getoActivity().mMostrarBarraProgreso(false);  
        
        if ( bResultado ) {
            oSesion.getoActivity().mAjustes();
        } else {
            oSesion.getoActivity().mMensaje(TAG, sExcepcion);
        }
    }
}

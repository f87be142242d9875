/*
 * Runs the activity's mBuscar inside doInBackground, with the progress bar shown before and hidden
 * after. If no exception occurs, it calls mAjustes; if one does, its message is shown through the
 * activity.
 */
package com.norrorio.memoriabiblico.modelo.hilo;

import android.os.AsyncTask;

import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class HiloBuscar extends AsyncTask<Void, Integer, Boolean> {

    private static final String TAG         = "HiloBuscar";

    private String sExcepcion               = "";
    private ObjSesion oSesion               = ObjSesion.getInstance();

    @Override
    protected Boolean doInBackground(Void... params) {
        
        boolean bResultado = true;
        
        try {            
                  
            oSesion.getoActivity().mBuscar();
                    
        } catch (Exception e) {
            
            // Only the message is kept; onPostExecute shows it instead of calling mAjustes.
            sExcepcion = e.getMessage();
            bResultado = false;
        }         
        
        return bResultado;
    }

    @Override
    protected void onPreExecute() {
        
        oSesion.getoActivity().mMostrarBarraProgreso(true);
    }

    @Override
    protected void onPostExecute(Boolean bResultado) {
        
        oSesion.getoActivity().mMostrarBarraProgreso(false);  
        
        if ( bResultado ) {
            oSesion.getoActivity().mAjustes();
        } else {
            oSesion.getoActivity().mMensaje(TAG, sExcepcion);
        }
    }
}

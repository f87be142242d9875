package com.norrorio.memoriabiblico.modelo.hilo;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.TextView;

import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

/**
 * A one-second countdown. Each task waits one second and then starts the next task with the
 * remaining time.
 */
public class HiloTiempo extends AsyncTask<Object, Integer, Integer> {

    private static final String TAG         = "HiloTiempo";

    private TextView lblTiempo;

    private ObjSesion oSesion               = ObjSesion.getInstance();
    private ObjTablero oTablero             = oSesion.getoEscena().getoTablero();
    private int iTiempo;

    public HiloTiempo(TextView lblTiempo, int iTiempo) {
        
        this.iTiempo    = iTiempo;
        this.lblTiempo  = lblTiempo;
    }

    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Integer doInBackground(Object... parametros) {
        
        try {       
            
            // With an objective of 0, or once the game screen is closed, the task is cancelled.
            // AsyncTask then skips onPostExecute, so the chain stops and no refresh happens.
            if ( oTablero.getiObjetivo() == 0 || ((Activity) lblTiempo.getContext()).isFinishing() ) {

                cancel(true);
            } else {

                // Time is kept in milliseconds on the board and decremented before the wait, so
                // time added meanwhile (object, video) counts. Starting from 5000, the label shows 4.
                iTiempo = oTablero.getiTiempo() - 1000;
                oTablero.setiTiempo(iTiempo);
                publishProgress(iTiempo);
                Thread.sleep( 1000 );
            }
                    
        } catch (Exception e) {}
        
        return iTiempo;
    }
    
    @Override
    protected void onProgressUpdate(Integer... valores){

        // Integer division truncates, so 4500 ms is shown as 4.
        lblTiempo.setText("" + (valores[0]/1000) );
    }

    @Override
    protected void onPostExecute(Integer iResultado){

        // The chain stops only at exactly 0, which requires the starting time to be a multiple of
        // 1000.
        if ( iResultado == 0 ) {

            oSesion.getoActivity().mRefrescar();

        } else {
            new HiloTiempo(lblTiempo, iTiempo).executeOnExecutor(THREAD_POOL_EXECUTOR);
        }
    }
}

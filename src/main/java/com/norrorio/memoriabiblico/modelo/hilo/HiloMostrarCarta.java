/*
 * Closes a card after a short delay. The background step sets the session's blocked flag and
 * sleeps one second. On the UI thread, the piece at the given index is then set to CARTA_CERRADA
 * and the board is refreshed.
 */
package com.norrorio.memoriabiblico.modelo.hilo;

import android.os.AsyncTask;

import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

public class HiloMostrarCarta extends AsyncTask <Object, Integer, Integer> {

    private static final String TAG             = "HiloMostrarCarta";

    private ObjSesion oSesion                   = ObjSesion.getInstance();

    private ObjTablero oTablero;
    /**
     * Position in the board's piece list; it is read in onPostExecute against the board captured
     * by the constructor.
     */
    int indice = 0;

    public HiloMostrarCarta(int indice) {
        this.indice = indice;
        oTablero = oSesion.getoEscena().getoTablero();
    }

    @Override
    protected void onPreExecute() {}
    
    @Override
    protected Integer doInBackground(Object... parametros) {
        
        try {
            
            int iRetardo = 1000;
            oSesion.setbBoqueado(true);
            Thread.sleep( iRetardo );
                    
        } catch (Exception e) {}         
        
        
        // The result is always 1, and onPostExecute does not use it; an interrupted sleep still
        // lets the card close.
        return 1;
    }

    @Override
    protected void onPostExecute(Integer iResultado){

        try {

            oTablero.getLstPiezas().get( indice ).setiEstado( ObjConstante.CARTA_CERRADA );
            oSesion.getoActivity().mRefrescar();
            this.finalize();

        } catch (Throwable e) {
            // Failures here, such as an index outside the piece list, are only logged.
            oSesion.getLibLog().mLog(TAG, e.getMessage() );
        }
    }
}

/*
 * Evaluates the board after a card is turned, as an AsyncTask whose result code passes from the
 * background step to the UI-thread handler. In the background it reads the open cards. A turned
 * obstacle piece skips pair matching. Two open cards are marked found or closed, depending on
 * whether their ids match, followed by a pause. onPostExecute then switches on the code: a match
 * may save a new piece, award coins or end the game; an obstacle closes an open card and shows its
 * dialog; a mismatch spends a turn. All state is shared through the ObjSesion singleton: the
 * current piece, the blocked flag and the board's turn counter.
 */
package com.norrorio.memoriabiblico.modelo.hilo;

import android.os.AsyncTask;

import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDCartaEncontrada;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDObstaculoEncontrado;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDPuntuacion;
import com.norrorio.memoriabiblico.modelo.ModObjeto;
import com.norrorio.memoriabiblico.modelo.ModPieza;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

import java.util.StringTokenizer;

public class HEvaluarMovimiento extends AsyncTask {

    private static final String TAG = "HEvaluarMovimiento";

    private final static int INCORRECTO  = 1;
    private final static int ENCONTRADO  = 2;
    private final static int OBSTACULO   = 3;
    /**
     * Never returned explicitly; it is the value resultado keeps when fewer than two cards are
     * open, and the switch in onPostExecute has no case for it.
     */
    private final static int PRIMERA     = 0;
    private final static int EXCEPCION   = -1;

    private ObjSesion oSesion            = ObjSesion.getInstance();

    private ObjTablero oTablero;
    private ObjPieza oObjeto;
    private ObjLenguaje oLenguaje        = oSesion.getoLenguaje();
    private ObjConfiguracion oConfiguracion = oSesion.getoConfiguracion();
    private String sExcepcion            = "";

    public HEvaluarMovimiento(ObjPieza oObjeto) {
        this.oObjeto = oObjeto;
        oTablero     = oSesion.getoEscena().getoTablero();
    }

    @Override
    protected void onPreExecute() {}

    @Override
    protected Integer doInBackground(Object... parametros) {

        // Cleared first, so the session piece stays null unless a match or the obstacle sets it
        // again.
        oSesion.setoPieza(null);

        int resultado     = 0;
        int iRetardo      = 0;
        boolean bPasada   = false;
        
        try {
                            
            // Compares the turned piece's id with the scene obstacle's id; only a non-obstacle
            // piece goes through pair matching.
            if ( oObjeto.getiId() != oSesion.getoEscena().getoObstaculo().getiId() ) {

                // Placeholders, so the id comparison never reads null; both are replaced before
                // bEncontrado can become true.
                ObjPieza oPrimera = new ObjPieza();
                ObjPieza oSegunda = new ObjPieza();

                int iAbiertas = 0;
                boolean bEncontrado = false;

                for (int i=0; i < oTablero.getLstPiezas().size(); i++) {

                    ObjPieza objeto = oTablero.getLstPiezas().get(i);

                    if ( objeto.getiEstado() == ObjConstante.CARTA_ABIERTA ) {

                        objeto.setVisto( true );
                        iAbiertas++;

                        // The first open card goes to oPrimera; the second goes to oSegunda and
                        // ends the scan. With one open card, bEncontrado stays false and the
                        // result stays 0.
                        if ( iAbiertas == 1) {
                            oPrimera = objeto;
                        } else if ( iAbiertas > 1) {
                            oSegunda = objeto;
                            bEncontrado = true;
                            break;
                        }
                    }
                }

                if ( bEncontrado ) {

                    // Set before the pause, so the flag is already on while the task sleeps; the
                    // handlers in onPostExecute refresh or set it again.
                    oSesion.setbBoqueado(true);

                    // A pair matches on equal ids: ids 12 and 12 give ENCONTRADO with a 100 ms
                    // pause, while 12 and 15 give INCORRECTO with 1000 ms.
                    if ( oPrimera.getiId() == oSegunda.getiId() ) {

                        iRetardo    = 100;
                        resultado   = ENCONTRADO;
                        oSesion.setoPieza(oObjeto);

                    } else {

                        iRetardo    = 1000;
                        resultado   = INCORRECTO;
                        bPasada     = true;
                    }

                    // This pass changes every card still open, not just the two compared: all
                    // close on a mismatch, and all become found on a match.
                    for (int i=0; i < oTablero.getLstPiezas().size(); i++) {

                        if ( oTablero.getLstPiezas().get(i).getiEstado() == ObjConstante.CARTA_ABIERTA ) {

                            if ( bPasada ) {
                                oTablero.getLstPiezas().get(i).setiEstado(ObjConstante.CARTA_CERRADA);
                            } else {
                                oTablero.getLstPiezas().get(i).setiEstado(ObjConstante.CARTA_ENCONTRADA);
                            }
                        }
                    }

                    // Pausa antes de devolver el resultado
                    Thread.sleep( iRetardo );
                }

            } else {
                // The obstacle piece gets its own state and becomes the session piece; the open
                // card is closed later, on the UI thread.
                resultado = OBSTACULO;
                oObjeto.setiEstado(ObjConstante.CARTA_OBSTACULO);
                oSesion.setoPieza(oObjeto);
            }
            
        } catch (Exception e) {
            // Any failure becomes EXCEPCION, and its message is kept for onPostExecute to show.
            resultado = EXCEPCION;
            sExcepcion = e.getMessage();
        }

        return resultado;
    }

    @Override
    protected void onPostExecute(Object resultado){

        try {

            // The Integer from doInBackground is unboxed here; a result of 0 matches no case, so a
            // single open card leads to no action.
            switch ( (int) resultado ) {

                case ENCONTRADO:

                    mEncontrado();
                    break;

                case OBSTACULO:

                    // Liberar la tarjeta encontrada
                    for (int i=0; i < oTablero.getLstPiezas().size(); i++) {
                        // Only the first open card found is closed, then the loop stops.
                        if ( oTablero.getLstPiezas().get(i).getiEstado() == ObjConstante.CARTA_ABIERTA ) {
                            oTablero.getLstPiezas().get(i).setiEstado(ObjConstante.CARTA_CERRADA);
                            break;
                        }
                    }

                    mObstaculoEncontrado();
                    break;

                case INCORRECTO:

                    // A mismatch costs one turn; a match costs one too, in mEncontrado, but the
                    // obstacle path does not.
                    oTablero.setiTurno( oTablero.getiTurno() - 1 );
                    oSesion.getoActivity().mRefrescar();
                    break;

                case EXCEPCION:
                    oSesion.getoActivity().mMensaje(TAG, sExcepcion);
                    oSesion.getoActivity().mRefrescar();
                    break;
            }

        } catch (Exception e) {
            // Errors here are only logged, together with any message left by the background step.
            oSesion.getLibLog().mLog(TAG, sExcepcion + "\n" + e.getMessage() );
        }
    }

    /**
     * Spends a turn and applies settings, then picks one of four outcomes. No closed card left and
     * a new piece: save it, then end the game. No closed card left: end the game. Closed cards
     * remain but the piece is new: show the new-card dialog. Otherwise: just refresh.
     */
    private void mEncontrado() {

        oTablero.setiTurno( oTablero.getiTurno() - 1 );
        oSesion.getoActivity().mAjustes();

        boolean bFin              = true;
        ObjPieza objeto;

        for (int i=0; i < oSesion.getoEscena().getoTablero().getLstPiezas().size(); i++) {

            objeto = oSesion.getoEscena().getoTablero().getLstPiezas().get(i);

            // Only closed cards with ids from 1 to 599 keep the game going; closed cards outside
            // that range do not.
            if ( (objeto.getiEstado() == ObjConstante.CARTA_CERRADA) &&
                 (objeto.getiId() > 0) && (objeto.getiId() < 600) ) {
                bFin = false;
                break;
            }
        }

        if ( bFin && ModPieza.getInstance().isNuevaPieza( oObjeto.getiId() ) ) {

            mGuardaCartaEncontrada();
            mFinJuego();

        } else if (bFin) {

            mFinJuego();

        } else if ( ModPieza.getInstance().isNuevaPieza( oObjeto.getiId() ) ) { // Carta no registrada
            mCartaEncontrada();
        } else {

            oSesion.getoActivity().mRefrescar();
        }
    }

    private void mGuardaCartaEncontrada() {

        // Each new piece is worth 2 coins. LOGRO_PIEZA is checked with the number of
        // '#'-separated entries in the stored piece list, counted after saving.
        oConfiguracion.setiUsuMonedas( oConfiguracion.getiUsuMonedas() + ObjConstante.PREMIO_CARTA );
        ModPieza.getInstance().mGuardarUsuarioPieza( oObjeto.getiId() );

        StringTokenizer oToken = new StringTokenizer(oConfiguracion.getsUsuPiezas(), "#");
        oSesion.getoActivity().mValidarLogro(ObjConstante.LOGRO_PIEZA, oToken.countTokens());
    }

    private void mCartaEncontrada() {

        // The sound follows the piece's state: the obstacle sound for CARTA_OBSTACULO, and the
        // victory sound otherwise.
        if ( oObjeto.getiEstado() == ObjConstante.CARTA_OBSTACULO ) {
            oSesion.getoAudio().mReproduceObstaculo();
        } else {
            oSesion.getoAudio().mReproduceVictoria();
        }

        // The board is refreshed (and unblocked, or blocked again when the turns or time ran out)
        // before the new-card dialog is shown, as for a card found before.
        oSesion.getoActivity().mRefrescar();
        mGuardaCartaEncontrada();

        FDCartaEncontrada fDCarta = new FDCartaEncontrada();
        fDCarta.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsCartaNueva());
    }

    private void mFinJuego() {

        // Blocks the board before the score dialog opens; nothing in this method clears the flag.
        oSesion.setbBoqueado(true);

        int iPuntos         = ObjConstante.PREMIO_AVENTURA_PUNTOS;
        // The coin and energy awards scale with the scene id and are truncated by the int cast.
        // Were a factor 1.5 and the scene id 3, the award would be (int) 4.5 = 4.
        int iMonedas        = (int) (oSesion.getoEscena().getiId() * ObjConstante.PREMIO_AVENTURA_MONEDAS);
        int iEnergia        = 1;

        // Both checks use the point total before this award and are complements. Above the scene
        // limit, points and coins drop to 1 and energy stays 1; at or below it, points and coins
        // keep their full values and energy takes its scaled value.
        if ( oConfiguracion.getiUsuPuntos() > oSesion.getoEscena().getiLimitePuntos() ) {
            iPuntos         = 1;
            iMonedas        = 1;
        }

        if ( oConfiguracion.getiUsuPuntos() <= oSesion.getoEscena().getiLimitePuntos() ) {
            iEnergia        = (int) (oSesion.getoEscena().getiId() * ObjConstante.PREMIO_AVENTURA_ENERGIA);
        }

        oConfiguracion.setiUsuPuntos( oConfiguracion.getiUsuPuntos() + iPuntos );
        oConfiguracion.setiUsuMonedas( oConfiguracion.getiUsuMonedas() + iMonedas );
        oConfiguracion.setiUsuEnergia( oConfiguracion.getiUsuEnergia() + iEnergia );

        oSesion.getoAudio().mReproduceVictoria();

        FDPuntuacion fDPuntuacion = new FDPuntuacion();
        fDPuntuacion.setsTitulo( oSesion.getoEscena().getsNombre() );
        fDPuntuacion.setiPremio( iPuntos );
        fDPuntuacion.setiMonedas( iMonedas );
        fDPuntuacion.setiEnergia( iEnergia );
        fDPuntuacion.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsFin());

        // LOGRO_PUNTO is checked against the point total after this award.
        oSesion.getoActivity().mValidarLogro(ObjConstante.LOGRO_PUNTO, oConfiguracion.getiUsuPuntos() );
    }

    /**
     * La tarjeta encontrada es el obstaculo
     */
    private void mObstaculoEncontrado() {

        // The refresh runs before the flag is set, so the board ends up blocked while the obstacle
        // dialog is open.
        oSesion.getoAudio().mReproduceObstaculo();
        oSesion.getoActivity().mRefrescar();

        oSesion.setbBoqueado(true);
        // The session object is looked up by this fixed id and stored before the dialog is shown.
        oSesion.setoObjeto( ModObjeto.getInstance().mBuscarObjetoPorId( 7 ) );
        
        FDObstaculoEncontrado fDObstaculo = new FDObstaculoEncontrado();
        fDObstaculo.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsCartas());
    }
}

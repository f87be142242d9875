/*
 * Handles drops onto a target slot in a piece-matching board, accepting only a dragged view whose
 * tag equals the slot's target tag. An accepted drop moves the piece image into the slot, detaches
 * both views from further dragging, and marks the matching scene pieces as found. Then, unless the
 * session is blocked, found pieces are counted against the board size to detect the end.
 * Completion blocks the session, grants fixed rewards, shows the score dialog and runs the points
 * achievement check.
 */
package com.norrorio.memoriabiblico.activity.evento;

import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDPuntuacion;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class EArrastreImagen implements View.OnDragListener {
    private static final String TAG = "EArrastreImagen";

    private ObjSesion oSesion;
    private ObjConfiguracion oConfiguracion;

    /**
     * Tag the dragged view must carry; compared with equals against getTag(), so a view with a
     * null tag never matches.
     */
    private String sTagObjetivo = "";

    public EArrastreImagen(String sTagObjetivo) {
        oSesion = ObjSesion.getInstance();
        oConfiguracion=oSesion.getoConfiguracion();
        this.sTagObjetivo = sTagObjetivo;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        int action = event.getAction();

        // The cast requires this listener to be attached only to ImageViews; any other view type
        // throws ClassCastException.
        ImageView viewDestino = (ImageView) view;

        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // Local state is the view passed to startDrag, as EArrastreTouch does, so it must
                // also be an ImageView.
                ImageView viewOrigen = (ImageView) event.getLocalState();

                // The end is checked here: the slot and the piece drop their listeners on a match,
                // so after the last piece no view may be left to hear ACTION_DRAG_ENDED.
                if (mValidarMovimiento(viewDestino, viewOrigen)) {
                    // The session is blocked when a board is completed, so later matches in a
                    // blocked session skip the reward step.
                    if (!oSesion.isbBoqueado()) {
                        mValidarFinJuego();
                    }
                    return true;
                }
                // Returning false reports the drop as not accepted, leaving both views untouched.
                return false;
            case DragEvent.ACTION_DRAG_ENDED:
                break;
            default:
                return false;
        }
        // Returning true on ACTION_DRAG_STARTED keeps this view receiving the rest of the drag's
        // events.
        return true;

    }

    /**
     * Commits the move and returns true only on a tag match; a mismatch just plays a sound and
     * returns false.
     */
    private boolean mValidarMovimiento(ImageView viewDestino, ImageView viewOrigen) {
        if (sTagObjetivo.equals(viewOrigen.getTag())) {
            viewDestino.clearColorFilter();
            viewDestino.setImageDrawable(viewOrigen.getDrawable());

            // Clearing these listeners stops a filled slot from taking another piece and the
            // placed piece from being dragged again.
            viewDestino.setOnDragListener(null);

            viewOrigen.setOnDragListener(null);
            viewOrigen.setOnTouchListener(null);
            viewOrigen.setImageDrawable(null);
            // GONE removes the piece from layout as well as from sight.
            viewOrigen.setVisibility(View.GONE);
            oSesion.getoAudio().mReproduceBoton();

            ArrayList<ObjPieza> lstPiezas = ObjSesion.getInstance().getoEscena().getLstPiezas();
            // No break, so every scene piece with the target's name is marked found, not just the
            // first.
            for (int iCont = 0; iCont < lstPiezas.size(); iCont++) {
                if (lstPiezas.get(iCont).getsNombre().equals(sTagObjetivo)) {
                    ObjSesion.getInstance().getoEscena().getLstPiezas().get(iCont).setiEstado(ObjConstante.CARTA_ENCONTRADA);
                }
            }

            return true;
        } else {
            oSesion.getoAudio().mReproduceOpcion();
            return false;
        }
    }

    /**
     * Counts found pieces in the scene list and finishes as soon as the running count reaches the
     * board's piece count.
     */
    private void mValidarFinJuego() {
        for (int iCont = 0, iContEnc = 0; iCont < ObjSesion.getInstance().getoEscena().getLstPiezas().size(); iCont++) {
            if (ObjSesion.getInstance().getoEscena().getLstPiezas().get(iCont).getiEstado() == ObjConstante.CARTA_ENCONTRADA) {
                iContEnc++;
            }
            // Compared inside the loop: with 4 board pieces the win fires when the fourth found
            // scene piece is counted, even if scene entries remain; the break then ends the scan.
            if (iContEnc == ObjSesion.getInstance().getoEscena().getoTablero().getLstPiezas().size()) {
                oSesion.getoAudio().mReproduceVictoria();
                // Blocking here makes later drops skip this check in onDrag.
                oSesion.setbBoqueado(true);
                // Rewards are 3 points, 1 coin and 1 energy; the dialog below is given the same
                // three numbers.
                oConfiguracion.setiUsuPuntos(oConfiguracion.getiUsuPuntos() + 3);
                oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas() + 1);
                oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() + 1);

                FDPuntuacion oFragmento = new FDPuntuacion();
                oFragmento.setsTitulo(oSesion.getoEscena().getsNombre());
                oFragmento.setiPremio(3);
                oFragmento.setiMonedas(1);
                oFragmento.setiEnergia(1);

                oFragmento.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsFin());
                // Runs after the points are added, so the achievement check sees the new total.
                oSesion.getoActivity().mValidarLogro(ObjConstante.LOGRO_PUNTO, oConfiguracion.getiUsuPuntos());
                break;
            }
        }
    }
}

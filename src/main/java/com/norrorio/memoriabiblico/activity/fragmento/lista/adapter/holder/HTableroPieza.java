/*
 * Holder for one card on the memory board. Its layout comes from the session's current board,
 * bindTitular draws the card according to its state, and onClick turns a closed card face-up. A
 * turned card is handed to HEvaluarMovimiento, which is started with execute(). A card can only be
 * turned while the session is not blocked and fewer than two cards are open; otherwise the
 * activity is asked to refresh. mCartasAbiertas counts over the board's shared piece list, so
 * every holder sees the same board state.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.modelo.hilo.HEvaluarMovimiento;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class HTableroPieza extends HItem {

    private static final String TAG ="HTableroPieza";

    public ImageView imaObjeto;
    public ImageView imaVisto;
    private ObjPieza oObjeto;

    /**
     * The layout id is read from the session's current scene board in the super call, so a scene
     * with a board must be set in ObjSesion before any holder is created.
     */
    public HTableroPieza(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, ObjSesion.getInstance().getoEscena().getoTablero().mResLayout());
        addComponentes();
        itemView.setOnClickListener(this);
    }

    private void addComponentes(){
        try{
            lblNombre = itemView.findViewById(R.id.lblNombre);
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
            imaVisto = itemView.findViewById(R.id.imaVisto);

        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
    public void onClick(View v) {
        if(v == itemView) {
            // Example: with cards A and B open, clicking C gives a count of 2, which is not below
            // 2, so the click only refreshes the activity. A click on a card that is not closed,
            // with fewer than two open, does nothing.
            if(!oSesion.isbBoqueado() && mCartasAbiertas() < 2) {
                if(oObjeto.getiEstado() == ObjConstante.CARTA_CERRADA){
                    oSesion.getoAudio().mReproduceOpcion();
                    oObjeto.setiEstado(ObjConstante.CARTA_ABIERTA);
                    if(oObjeto.getIdResImagen()==0){
                        imaObjeto.setImageBitmap(oObjeto.getBitImagen());
                    }else{
                        imaObjeto.setImageResource(oObjeto.getIdResImagen());
                    }
                    lblNombre.setText(oObjeto.getsNombre());
                    lblNombre.setVisibility(View.VISIBLE);
                    // The state is already CARTA_ABIERTA when the evaluation task is built, so
                    // mCartasAbiertas counts this card from here on.
                    HEvaluarMovimiento hHilo = new HEvaluarMovimiento(oObjeto);
                    hHilo.execute();
                }
            }else{
                oSesion.getoActivity().mRefrescar();
            }
        }

    }

    /**
     * The loop stops once the count passes 2, so the result is the number of open cards capped at
     * 3. For example, with four open cards it breaks on the third and returns 3. Callers only
     * compare it against 2.
     */
    public int mCartasAbiertas(){
        int iCartas = 0;
        for(ObjPieza oPieza : oSesion.getoEscena().getoTablero().getLstPiezas()){
            iCartas += oPieza.getiEstado()==ObjConstante.CARTA_ABIERTA?1:0;
            if(iCartas > 2)
                break;
        }
        return iCartas;
    }

    public void bindTitular(ObjPieza oPieza) {
        try{
            oObjeto = oPieza;
            // Both the overlay and the label are hidden first because holders are recycled; each
            // case turns back on only what it needs.
            imaVisto.setVisibility(View.GONE);
            lblNombre.setVisibility(View.GONE);
            switch(oObjeto.getiEstado()){
                case ObjConstante.CARTA_CERRADA:
                    // A closed card shows the session's card back. A seen card gets the objeto_4
                    // mark if the session's seen option is on. An unseen card with id above 600
                    // gets objeto_5 if the marking option is on.
                    imaObjeto.setImageResource(oSesion.getoFondo().getIdResImagen());
                    if(oObjeto.isVisto()){
                        if(oSesion.isbVisto()){
                            imaVisto.setImageResource(R.drawable.objeto_4);
                            imaVisto.setVisibility(View.VISIBLE);
                        }
                    }else{
                        if(oObjeto.getiId() > 600){
                            if(oSesion.isbMarca()){
                                imaVisto.setImageResource(R.drawable.objeto_5);
                                imaVisto.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case ObjConstante.CARTA_ABIERTA:
                    // As with the other states, a resource id of 0 means the bitmap is drawn
                    // instead.
                    if(oObjeto.getIdResImagen()==0){
                        imaObjeto.setImageBitmap(oObjeto.getBitImagen());
                    }else{
                        imaObjeto.setImageResource(oObjeto.getIdResImagen());
                    }
                    lblNombre.setText(oObjeto.getsNombre());
                    lblNombre.setVisibility(View.VISIBLE);
                    break;
                case ObjConstante.CARTA_ENCONTRADA:
                    if(oObjeto.getIdResImagen()==0){
                        imaObjeto.setImageBitmap(oObjeto.getBitImagen());
                    }else{
                        imaObjeto.setImageResource(oObjeto.getIdResImagen());
                    }
                    lblNombre.setText(oObjeto.getsNombre());
                    lblNombre.setVisibility(View.VISIBLE);
                    break;
                case ObjConstante.CARTA_OBSTACULO:
                    imaObjeto.setImageBitmap(oObjeto.getBitImagen());
                    break;
                // A blocked card clears the image entirely.
                case ObjConstante.CARTA_BLOQUEDA:
                    imaObjeto.setImageBitmap(null);
                    break;
            }
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
}

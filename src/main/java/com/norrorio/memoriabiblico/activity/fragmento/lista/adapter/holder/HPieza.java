/*
 * Grid holder for a collectible card. bindTitular asks ModPieza whether the card is still new: a
 * new card shows the locked image, otherwise the card's picture and name are shown. The state
 * bindTitular writes on the bound ObjPieza is what onClick checks to decide between opening the
 * FDCarta dialog through the shared session and showing a locked message. bindTitular must run
 * before any click, because onClick reads the bound piece.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.configuracion.EImagen;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDCarta;
import com.norrorio.memoriabiblico.modelo.ModPieza;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjPieza;

public class HPieza  extends HItem {

    private static final String TAG ="HPieza";

    public RelativeLayout rlfondo;
    public ImageView imaObjeto;

    private ObjPieza oObjeto;

    public HPieza(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_pieza_4);
        addComponentes();
        itemView.setOnClickListener(this);
    }

    private void addComponentes(){
        try{
            lblNombre = itemView.findViewById(R.id.lblNombre);
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
            rlfondo = itemView.findViewById(R.id.rlfondo);
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }

    /**
     * Only clicks on the whole row are handled. The piece and the cleared blocked flag are put in
     * the session before the dialog is shown, so they are already in place when it starts.
     */
    public void onClick(View v) {
        if(v == itemView){
            if(oObjeto.getiEstado()==ObjConstante.CARTA_ABIERTA){
                oSesion.setoPieza(oObjeto);
                oSesion.setbBoqueado(false);
                FDCarta oDialogo = new FDCarta();
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsCartas());
            }else{
                mMensaje(TAG,oLenguaje.getsBloqueado());
            }
        }
    }

    public void bindTitular(ObjPieza oPieza) {
        try{
            oObjeto = oPieza;
            lblNombre.setVisibility(View.GONE);
            // A piece reported as new is marked CARTA_BLOQUEDA, so onClick refuses it, and its
            // name label stays hidden.
            if(ModPieza.getInstance().isNuevaPieza(oObjeto.getiId())){
                imaObjeto.setImageResource(R.drawable.carta_bloqueada);
                oObjeto.setiEstado(ObjConstante.CARTA_BLOQUEDA);
            }else{

                oObjeto.setiEstado(ObjConstante.CARTA_ABIERTA);
                // A resource id of 0 means the piece has no bundled drawable, so its bitmap is
                // used; the bitmap is looked up by lower-cased file name only when none is cached
                // on the piece, and later binds reuse it.
                if(oObjeto.getIdResImagen()==0){
                    if(oObjeto.getBitImagen()==null){
                        oObjeto.setBitImagen(oSesion.getModelo().mBuscarArchivoImagen(oObjeto.getsImagen().toLowerCase(), EImagen.PIEZA));
                    }
                    imaObjeto.setImageBitmap(oObjeto.getBitImagen());
                }else{
                    imaObjeto.setImageResource(oObjeto.getIdResImagen());
                }
                lblNombre.setText(oObjeto.getsNombre());
                lblNombre.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
}

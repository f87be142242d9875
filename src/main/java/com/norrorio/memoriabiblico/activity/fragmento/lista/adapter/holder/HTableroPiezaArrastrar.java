/*
 * Holder for a drop slot on the drag-to-board scene: each slot shows the piece's scene image under
 * a light-grey filter and takes drops through an EArrastreImagen built with the piece's name, and
 * the name label appears only once the piece is found.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.evento.EArrastreImagen;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class HTableroPiezaArrastrar extends HItem {
    private static final String TAG ="HTableroPiezaArrastrar";

    public ImageView imaObjeto;
    private ObjPieza oObjeto;

    public HTableroPiezaArrastrar(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, ObjSesion.getInstance().getoEscena().getoTablero().mResLayout());
        addComponentes();
        itemView.setOnClickListener(this);
    }

    private void addComponentes(){
        try{
            lblNombre = itemView.findViewById(R.id.lblNombre);
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }

    public void bindTitular(ObjPieza oPieza) {
        try{
            oObjeto = oPieza;
            // The image is resolved through a temporary ObjEscena keyed by the piece id. The tag
            // is the name plus "1", which keeps it distinct from the plain-name tag that
            // HPiezaEscena puts on the draggable image.
            ObjEscena oEscena = new ObjEscena();
            oEscena.setiId(oPieza.getiId());
            imaObjeto.setImageResource(oEscena.getIdResImagen());
            imaObjeto.setTag(oObjeto.getsNombre() + "1");
            imaObjeto.setOnDragListener(new EArrastreImagen(oObjeto.getsNombre()));
            imaObjeto.setColorFilter(Color.LTGRAY);
            lblNombre.setText(oObjeto.getsNombre());
            // The text is always set, but only CARTA_ENCONTRADA shows it; every other state hides
            // it so a recycled slot does not keep a stale name visible.
            if(oPieza.getiEstado()==ObjConstante.CARTA_ENCONTRADA ){
                lblNombre.setVisibility(View.VISIBLE);
            }else{
                lblNombre.setVisibility(View.GONE);
            }
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
}

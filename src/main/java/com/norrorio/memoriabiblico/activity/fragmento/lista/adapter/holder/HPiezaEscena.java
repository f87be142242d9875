/*
 * Holder for a piece in a scene's drag strip: a closed piece shows its scene image and gets drag
 * listeners, and a found piece is hidden.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.evento.EArrastreImagen;
import com.norrorio.memoriabiblico.activity.evento.EArrastreTouch;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;

public class HPiezaEscena extends HItem {

    private static final String TAG ="HPiezaEscena";

    public ImageView imaObjeto;

    private ObjPieza oObjeto;

    public HPiezaEscena(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_pieza_escena);
        addComponentes();
    }

    private void addComponentes(){
        try{
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }

    public void bindTitular(ObjPieza oPieza) {
        try{
            oObjeto = oPieza;
            // There is no default branch, so for any other state a recycled view keeps whatever
            // the previous bind left on it.
            switch(oObjeto.getiEstado()){
                case ObjConstante.CARTA_CERRADA:
                    // The scene image is taken from a temporary ObjEscena keyed by the piece id.
                    // The view is tagged with the piece name and gets an EArrastreTouch built from
                    // that image resource and an EArrastreImagen with an empty name.
                    ObjEscena oEscena = new ObjEscena();
                    oEscena.setiId(oObjeto.getiId());
                    imaObjeto.setImageResource(oEscena.getIdResImagen());
                    imaObjeto.setTag(oObjeto.getsNombre());
                    imaObjeto.setImageResource(oEscena.getIdResImagen());
                    imaObjeto.setOnTouchListener(new EArrastreTouch(oEscena.getIdResImagen()));
                    imaObjeto.setOnDragListener(new EArrastreImagen(""));
                    imaObjeto.setVisibility(View.VISIBLE);
                    break;
                case ObjConstante.CARTA_ENCONTRADA:
                    // GONE rather than INVISIBLE, so a found piece takes no space in the list.
                    imaObjeto.setVisibility(View.GONE);
                    break;
            }
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
}

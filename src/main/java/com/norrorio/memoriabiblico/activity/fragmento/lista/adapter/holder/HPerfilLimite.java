/*
 * Row holder for a profile-limit list entry: the constructor inflates the profile item layout and
 * looks up its labels, and mAgregar then copies the entry's name and description into those
 * labels.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjPerfilLimite;

public class HPerfilLimite extends HItem {

    private static final String TAG = "HPerfilContador";

    private TextView lblNumero;

    public HPerfilLimite(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_perfil);
        addComponentes();
    }

    /**
     * Any exception during the lookups is logged under TAG and swallowed, so construction still
     * completes.
     */
    private void addComponentes(){
        try{
            lblNumero = itemView.findViewById(R.id.lblNumero);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
        }catch (Exception ex){
            mLog(TAG,ex.getMessage());
        }
    }

    /**
     * Must run after construction, since it writes into the labels that addComponentes looked up.
     */
    public void mAgregar(ObjPerfilLimite oObjeto){
            lblNombre.setText(oObjeto.getsNombre());
            lblDescripcion.setText(oObjeto.getsDescripcion());
    }
}

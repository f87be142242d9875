/*
 * Shows one profile counter as a number, a name and a description, and hides the number when it is
 * not positive.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjPerfilContador;

public class HPerfilContador extends HItem{

    private static final String                                       TAG="HPerfilContador";
    private TextView lblNumero;

    public HPerfilContador(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_perfil);
        addComponentes();
    }

    private void addComponentes(){
        try{
            lblNumero = itemView.findViewById(R.id.lblNumero);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
        }catch (Exception e){
            // Lookup failures are only logged, so a missing view shows up as an exception in
            // mAgregar.
            mLog(TAG, e.getMessage());
        }
    }

    public void mAgregar(ObjPerfilContador contador){
        lblNumero.setText(contador.getiNumero()+"");
        lblNombre.setText(contador.getsNombre());
        lblDescripcion.setText(contador.getsDescripcion());
        // A count of 3 shows "3", while 0 or less sets the label to GONE so that the layout closes
        // the gap.
        if(contador.getiNumero()>0){
            lblNumero.setVisibility(contador.getiNumero());
            lblNumero.setVisibility(View.VISIBLE);
        }else{
            lblNumero.setVisibility(View.GONE);
        }
    }
}

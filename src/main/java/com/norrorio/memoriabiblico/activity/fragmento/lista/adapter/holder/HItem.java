/*
 * Base list holder: it inflates the given layout, takes the session singleton and its language,
 * and reads four font sizes when it is built. It routes ads, activity navigation, messages and
 * logging to objects held by the session. Subclasses look up lblNombre and lblDescripcion in their
 * own layouts and override onClick, which does nothing here.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class HItem extends RecyclerView.ViewHolder implements View.OnClickListener{

    protected ObjSesion oSesion;
    protected ObjLenguaje oLenguaje;
    protected TextView lblNombre, lblDescripcion;
    protected static final int PROPIETARIO_CATEGORIA = -1;
    protected static final int PROPIETARIO_SERVIDOR = 0;
    protected static final int PROPIETARIO_USUARIO = 1;
    protected static final int PROPIETARIO_GRUPO = 2;
    /**
     * These sizes are read once in the constructor, so a holder keeps the sizes that were in
     * effect when it was created.
     */
    protected int iLetraT, iLetraD, iLetraC, iLetraM;

    public HItem(LayoutInflater inflater, ViewGroup parent, int iIdLayout){
        // Passing false leaves the inflated view unattached, since the RecyclerView attaches it
        // itself.
        super(inflater.inflate(iIdLayout, parent, false));

        oSesion = ObjSesion.getInstance();
        oLenguaje = oSesion.getoLenguaje();
        iLetraT = oSesion.getoConfiguracion().getiLetraT();
        iLetraD = oSesion.getoConfiguracion().getiLetraD();
        iLetraC = oSesion.getoConfiguracion().getiLetraC();
        iLetraM = oSesion.getoConfiguracion().getiLetraM();
    }

    @Override
    public void onClick(View v) {

    }

    protected void mMuestraPublicidad(){
        oSesion.getoAnuncio().mMuestraPublicidad();
    }

    protected void mIrActivity(Class a){
        oSesion.getModelo().mIrActivity(a);
    }

    protected void mMensaje(String TAG, String msg){
        oSesion.getoActivity().mMensaje(TAG, msg);
    }

    protected void mLog(String TAG, String msg){
        oSesion.getLibLog().mLog(TAG, msg);
    }
}

package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Shop row for bag objects (store entries 8001 to 8008). The content row serves them as it is:
 * ObjTienda gives the object's picture, and a tap opens the purchase dialog.
 */
public class HTiendaObjeto extends HTiendaContenido {

    public HTiendaObjeto(LayoutInflater inflater, ViewGroup parent)
    {
        super(inflater, parent);
    }
}

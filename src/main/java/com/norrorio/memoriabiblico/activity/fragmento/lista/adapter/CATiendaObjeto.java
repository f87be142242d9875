package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HTiendaObjeto;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.ArrayList;

/**
 * <p><b>Descripci&oacute;n clase</b></p>
 * Adaptador de lista de objetos
 */
public class CATiendaObjeto extends RecyclerView.Adapter<HTiendaObjeto> {
    private static final String TAG = "CATiendaObjeto";
    
    // ---> CANTIDAD DE OBJETOS
    private int iSize;

    // ---> LISTA DE OBJETOS A MOSTRAR
    private ArrayList<ObjTienda> lstObjetos;

    // ---> OBJETO SESION
    private ObjSesion oSesion;

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Constructor de la clase
     */
    public CATiendaObjeto() {
        // ---> INSTANCIA DE LOS DATOS
        oSesion = ObjSesion.getInstance();
        // ---> CONFIGURAR EL CONTENIDO
        mConfigurar();
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Configurar el contenido
     */
    private void mConfigurar() {
        // The list is rebuilt from the session shop list on each call. An exception is only logged
        // and leaves iSize at its previous value.
        try {
            // ---> INICIALIZAR LA LISTA DE OBJETOS
            lstObjetos = new ArrayList<>();
            // ---> RECORRER LOS ELEMENTOS DE LA TIENDA
            for(ObjTienda oTienda : oSesion.getLstTienda()) {
                // Only shop entries of type 8 are shown, added with no product lookup.
                if(oTienda.getiIdTTP() == 8) {
                    // ---> AGREGAR EL ELEMENTO A LA LISTA
                    lstObjetos.add(oTienda);
                }
            }
            // ---> ESTABLECER EL TAMAÑO
            iSize = lstObjetos.size();
        } catch (Exception ex) {
            oSesion.getLibLog().mLog(TAG, ex.getMessage());
        }
    }

    @Override
    public HTiendaObjeto onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HTiendaObjeto(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(HTiendaObjeto holder, int position) {
        try {
            // A failure while binding, including a position past the list, is logged and the row
            // keeps its old content.
            holder.bindTitular(lstObjetos.get(position));
        } catch (Exception ex) {
            oSesion.getLibLog().mLog(TAG, ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // This is the count from the last rebuild, not read from the list.
        return iSize;
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Actualizar la lista
     */
    public void mActualizar() {
        // This rebuilds the list only. No change notification is sent from here.
        mConfigurar();
    }
}

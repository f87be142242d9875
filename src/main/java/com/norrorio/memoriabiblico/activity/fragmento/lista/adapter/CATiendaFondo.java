package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HTiendaFondo;
import com.norrorio.memoriabiblico.modelo.ModFondo;
import com.norrorio.memoriabiblico.objeto.ObjFondo;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.ArrayList;

/**
 * <p><b>Descripci&oacute;n clase</b></p>
 * Adaptador de lista de objetos
 */
public class CATiendaFondo extends RecyclerView.Adapter<HTiendaFondo> {
    private static final String TAG = "CATiendaFondo";
    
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
    public CATiendaFondo() {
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
        // Any exception is logged, and iSize follows the entries listed before it.
        try {
            // ---> INICIALIZAR LA LISTA DE OBJETOS
            lstObjetos = new ArrayList<>();
            // ---> RECORRER LOS ELEMENTOS DE LA TIENDA
            for(ObjTienda oTienda : oSesion.getLstTienda()) {
                // Only shop entries of type 1 are listed here. The other shop adapters take types
                // 3, 5 and 8.
                if(oTienda.getiIdTTP() == 1) {
                    // An id of -1 marks a product whose data is not filled in yet. The lookup
                    // writes into the shared session object, so later rebuilds skip it. If no
                    // background matches, the entry is still listed with its -1 data and the
                    // lookup runs again on the next rebuild.
                    if(oTienda.getoProducto().getiId() == -1) {
                        ObjFondo oFondo = ModFondo.getInstance().mBuscarFondoPorId(oTienda.getiProducto());
                        if(oFondo != null) {
                            oTienda.getoProducto().setiId(oFondo.getiId());
                            oTienda.getoProducto().setsDescripcion(oFondo.getsNombre());
                            oTienda.getoProducto().setsImagen(oFondo.getsImagen());
                        }
                    }
                    // ---> AGREGAR EL FONDO A LA LISTA
                    lstObjetos.add(oTienda);
                }
            }
        } catch (Exception ex) {
            oSesion.getLibLog().mLog(TAG, ex.getMessage());
        }
        // ---> ESTABLECER EL TAMAÑO
        iSize = lstObjetos.size();
    }

    @Override
    public HTiendaFondo onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HTiendaFondo(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(HTiendaFondo holder, int position) {
        try {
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
        // This only rebuilds the list. No adapter change notification is sent here.
        mConfigurar();
    }
}

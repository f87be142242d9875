package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjObjeto;

/**
 * <p><b>Descripci&oacute;n clase</b></p>
 * Almacena el contenido de cada elemento de la lista de objetos de la bolsa
 */
public class HBolsaObjeto extends HItem {
    private static final String TAG = "HBolsaObjeto";
    
    // ---> COMPONENTES
    private ImageView imaImagen;
    /**
     * This field is bound to the lblDescuento view of the i_tienda layout and shows the energy
     * value here.
     */
    private TextView lblEnergia;

    // ---> OBJETO MODELO
    private ObjObjeto oObjeto;

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Constructor de la clase
     */
    public HBolsaObjeto(LayoutInflater oInflater, ViewGroup oViewGroup) {
        // ---> ASIGNAR VALORES
        super(oInflater, oViewGroup, R.layout.i_tienda);
        // ---> ASIGNA EL CONTENIDO
        addComponentes();
        // ---> ASIGNAR LOS EVENTOS A LOS COMPONENTES
        itemView.setOnClickListener(this);
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * A&ntilde;ade el contenido por defecto
     */
    private void addComponentes() {
        // lblDescripcion is not declared in this class; it comes from HItem. A failed lookup is
        // reported through mMensaje and leaves the later fields null.
        try {
            // ---> IMAGEN DEL OBJETO
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            // ---> DESCRIPCION DEL OBJETO
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            // ---> ENERGIA DEL OBJETO
            lblEnergia = itemView.findViewById(R.id.lblDescuento);
        } catch (Exception ex) {
            mMensaje(TAG, ex.getMessage());
        }
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Asigna el contenido de cada objeto
     */
    public void bindTitular(ObjObjeto oObjeto) {
        // The object is stored before the views are set. The energy is turned into a String first,
        // because setText with an int is read as a string resource id.
        try {
            // ---> ASIGNA EL OBJETO
            this.oObjeto = oObjeto;
            // ---> IMAGEN DEL OBJETO
            imaImagen.setImageResource(oObjeto.getIdResImagen());
            // ---> DESCRIPCION DEL OBJETO
            lblDescripcion.setText(oObjeto.getsDescripcion());
            // ---> ENERGIA DEL OBJETO
            lblEnergia.setText(oObjeto.getiEnergia() + "");
        } catch (Exception ex) {
            mMensaje(TAG, ex.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
    }

}

package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDComprar;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.Locale;

/**
 * Shop row for bag objects (store entries 8001 to 8008). Any click on the row opens the purchase
 * dialog, which the store finds by the download tag.
 */
public class HTiendaObjeto extends HItem {

    private static final String TAG = "HTiendaObjeto";

    private ObjTienda oObjeto;

    private ImageView imaImagen;
    private TextView lblDescuento;
    private TextView lblMonedas;
    private TextView lblDescargar;

    public HTiendaObjeto(LayoutInflater inflater, ViewGroup parent)
    {
        super(inflater, parent, R.layout.i_tienda);
        addComponentes();
        itemView.setOnClickListener(this);
    }

    private void addComponentes(){
        try{
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblDescuento = itemView.findViewById(R.id.lblDescuento);
            lblMonedas = itemView.findViewById(R.id.lblMonedas);
            // The download label of i_tienda belongs to app rewards; objects are bought by a tap
            // on the row.
            lblDescargar = itemView.findViewById(R.id.lblDescargar);
            if(lblDescargar != null)
                lblDescargar.setVisibility(View.GONE);
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }

    /**
     * Puts the bound item in the session before the dialog opens, so bindTitular must have run.
     */
    @Override
    public void onClick(View view){
        if(view == itemView){
            oSesion.setoTienda(oObjeto);
            FDComprar oDialogo = new FDComprar();
            oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsDescargar());
        }
    }

    public void bindTitular(ObjTienda objTienda){
        try{
            oObjeto = objTienda;
            imaImagen.setImageResource(objTienda.getIdResImagen());

            lblDescuento.setText("-"+ String.valueOf(oObjeto.getiDescuento())+"%");
            // Shown only when there is a discount.
            int iDescuento = objTienda.getiDescuento() ==0?View.GONE:View.VISIBLE;
            lblDescuento.setVisibility(iDescuento);
            lblNombre.setText(objTienda.getoProducto().getsNombre());
            lblDescripcion.setText(objTienda.getoProducto().getsDescripcion());

            String sMonedas;
            // A cost of 0 after discount shows the upper-case free word.
            if(objTienda.getiCostoConDescuento() == 0)
            {
                sMonedas = oLenguaje.getsGratis();
                sMonedas = sMonedas.toUpperCase(Locale.getDefault());
            }
            else
            {
                sMonedas = String.valueOf(objTienda.getiCostoConDescuento()) + " " + oLenguaje.getsMonedas();
            }

            lblMonedas.setText(sMonedas);
        }catch (Exception ex)
        {
            mMensaje(TAG, ex.getMessage());
        }
    }
}

/*
 * Holder for a content shop row. bindTitular shows the item's bundled image over the scene
 * background, along with a discount badge, the product name and description, and the price. A tap
 * on the row stores the item in the session and opens FDComprar. The item must be bound before any
 * tap, because onClick stores the bound item.
 */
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

public class HTiendaContenido extends HItem {

    private static final String TAG = "HTiendaContenido";

    private ObjTienda oObjeto;

    private ImageView imaImagen;
    private TextView lblDescuento;
    private TextView lblMonedas;

    public HTiendaContenido(LayoutInflater inflater, ViewGroup parent)
    {
        super(inflater, parent, R.layout.i_tienda_contenido);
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
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }

    @Override
    public void onClick(View view){
        // The item is put in the session before the dialog is shown, so the purchase dialog can
        // find it there once it is open.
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
            // The escena_fondo drawable is set as the background, behind the item image.
            imaImagen.setBackgroundResource(R.drawable.escena_fondo);

            // The badge text is always set, for example 10 gives "-10%", but it is collapsed when
            // the discount is 0.
            lblDescuento.setText("-"+ String.valueOf(oObjeto.getiDescuento())+"%");
            int iDescuento = objTienda.getiDescuento() ==0?View.GONE:View.VISIBLE;
            lblDescuento.setVisibility(iDescuento);
            lblNombre.setText(objTienda.getoProducto().getsNombre());
            lblDescripcion.setText(objTienda.getoProducto().getsDescripcion());

            String sMonedas;
            // A discounted cost of 0 shows the free text upper-cased; otherwise the cost is
            // followed by a space and the coins word, for example "30 " and the coins text.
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

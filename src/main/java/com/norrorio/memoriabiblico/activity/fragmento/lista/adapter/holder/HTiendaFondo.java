/*
 * Holder for a background shop row. bindTitular shows the item's bundled image, the discount
 * badge, the name, an optional description and the price. A row tap stores the bound item in the
 * session and opens FDComprar. The item must be bound before any tap, because onClick reads
 * oObjeto.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDComprar;
import com.norrorio.memoriabiblico.objeto.ObjCategoria;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.Locale;

public class HTiendaFondo extends HItem {

    private static final String TAG = "HTiendaFondo";

    private ImageView imaImagen;
    private TextView lblDescuento;
    private TextView lblMonedas;

    private ObjTienda oObjeto;

    public HTiendaFondo(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_tienda_fondo);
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

    /**
     * Only taps on the whole row are handled. The session's shop item is set before show, so the
     * purchase dialog can find it there once it is open.
     */
    public void onClick(View v) {
        if(v == itemView){
            oSesion.setoTienda(oObjeto);
            FDComprar oDialogo = new FDComprar();
            oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsDescargar());
        }
    }

    public void bindTitular(ObjTienda v) {
        try{
            oObjeto = v;
            ObjCategoria oCategoria = new ObjCategoria();
            oCategoria.setiId(v.getiProducto());
            imaImagen.setImageResource(oObjeto.getIdResImagen());

            // The badge text is built even when it will be hidden, for example 25 gives "-25%"; a
            // discount of 0 collapses it.
            lblDescuento.setText("-"+ String.valueOf(oObjeto.getiDescuento())+"%");
            int iDescuento = v.getiDescuento() ==0?View.GONE:View.VISIBLE;
            lblDescuento.setVisibility(iDescuento);
            lblNombre.setText(oObjeto.getoProducto().getsNombre());
            lblDescripcion.setText(oObjeto.getoProducto().getsDescripcion());
            // An empty description collapses its label, and any other value shows it again, which
            // matters because a recycled holder may have hidden it for an earlier item.
            if(oObjeto.getoProducto().getsDescripcion().equals("")){
                lblDescripcion.setVisibility(View.GONE);
            }else{
                lblDescripcion.setVisibility(View.VISIBLE);
            }
            String sMonedas;
            // A discounted cost of 0 shows the free text upper-cased in the default locale;
            // otherwise it shows the cost, a space and the coins word.
            if(v.getiCostoConDescuento()==0){
                sMonedas = oLenguaje.getsGratis();
                sMonedas = sMonedas.toUpperCase(Locale.getDefault());
            }else{
                sMonedas = String.valueOf(v.getiCostoConDescuento()) + " " + oLenguaje.getsMonedas();
            }
            lblMonedas.setText(sMonedas);
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
}

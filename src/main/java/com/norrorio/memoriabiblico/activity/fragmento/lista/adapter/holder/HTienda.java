/*
 * Holder for a shop row whose behaviour depends on the item's type code from getiIdTTP. Type 3
 * rows open the FDComprar purchase dialog, and type 5 rows are reward offers. Rows of any other
 * type only display a product image decoded from Base64 and ignore clicks. Taps on both the row
 * and the download label reach onClick, which first filters by type and source view and then acts.
 * bindTitular must run before any click, because onClick reads the bound item.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDComprar;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDConfirmar;
import com.norrorio.memoriabiblico.modelo.ModPerfil;
import com.norrorio.memoriabiblico.modelo.ModTienda;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.Locale;

public class HTienda extends HItem {

    private static final String TAG = "HTienda";

    private ObjTienda oObjeto;

    private ImageView imaImagen;
    private TextView lblDescuento;
    private TextView lblMonedas;
    private TextView lblDescargar;


    public HTienda(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_tienda);
        addComponentes();
        itemView.setOnClickListener(this);
        // The layout must contain lblDescargar, since a listener is attached to it right after the
        // lookup.
        lblDescargar.setOnClickListener(this);
    }

    private void addComponentes(){
        try{
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblDescuento = itemView.findViewById(R.id.lblDescuento);
            lblMonedas = itemView.findViewById(R.id.lblMonedas);
            lblDescargar = itemView.findViewById(R.id.lblDescargar);
        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
    @Override
    public void onClick(View v) {
        // Type 3 accepts only taps on the download label, type 5 accepts a tap anywhere, and other
        // types set nothing. For example, tapping the body of a type 3 row leaves bValido false
        // and nothing happens.
        boolean bValido=false;
        switch(oObjeto.getiIdTTP()){
            case 3:
                if(v==lblDescargar){
                    bValido=true;
                }
                break;
            case 5:
                bValido=true;
                break;
        }
        if(bValido){

            switch(oObjeto.getiIdTTP()){
                case 3:
                    oSesion.setoTienda(oObjeto);
                    FDComprar oDialogo = new FDComprar();
                    oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsDescargar());
                    break;
                case 5:
                    oSesion.setoTienda(oObjeto);
                    // For an installed reward, ModTienda records it, and a result above 0 counts
                    // as success. The item's cost is then added to the user's coins, for example
                    // 100 plus a cost of 20 gives 120. After that the profile backup is saved, the
                    // session is flagged for update and the activity is refreshed.
                    if(oObjeto.getoProducto().isInstalado() ){
                        if(ModTienda.getInstance().mGuardarUsuarioTienda(oSesion.getoTienda().getiId()) > 0){
                            oSesion.getoConfiguracion().setiUsuMonedas(
                                    oSesion.getoConfiguracion().getiUsuMonedas() + oSesion.getoTienda().getiCosto()
                            );
                            ModPerfil.getInstance().mGuardarRespaldoPerfilWS();
                            mMensaje(TAG,oLenguaje.getsProductoDescargado());
                            oSesion.setbActualizar(true);
                            oSesion.getoActivity().mRefrescar();
                        }else{
                            mMensaje(TAG,oLenguaje.getsError());
                        }
                    }else{
                        // If the reward's product is not installed, a confirmation dialog is shown
                        // instead, titled with the download text and carrying the product name.
                        FDConfirmar oDialogoConfirm = new FDConfirmar();
                        oDialogoConfirm.setsTitulo(oLenguaje.getsDescargar());
                        oDialogoConfirm.setsMensaje(oObjeto.getoProducto().getsNombre());
                        oDialogoConfirm.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsDescargar());
                    }

                    break;
            }
        }
    }

    public void bindTitular(ObjTienda oTienda) {
        try{
            oObjeto = oTienda;
            switch(oObjeto.getiIdTTP()){
                case 3:
                    imaImagen.setImageResource(oObjeto.getIdResImagen());
                    break;
                case 5:
                    //RECOMPENSA
                    imaImagen.setImageResource(oObjeto.getIdResImagen());
                    if(oObjeto.getoProducto().isInstalado()){
                        // An installed reward shows the reward text in orange; otherwise the
                        // download text is shown in green.
                        lblDescargar.setText(oLenguaje.getsRecompensa());
                        lblDescargar.setTextColor(Color.parseColor("#FF9800"));
                    }else{
                        lblDescargar.setText(oLenguaje.getsDescargar());
                        lblDescargar.setTextColor(Color.parseColor("#4CAF50"));
                    }
                    break;
                default:
                    // Any type other than 3 or 5 decodes the product's Base64 image string through
                    // the session model.
                    imaImagen.setImageBitmap(oSesion.getModelo().mImagenBase64(oObjeto.getoProducto().getsImagen()));
                    break;
            }
            // The badge text is always built, for example a discount of 15 gives "-15%", but it is
            // hidden when the discount is 0.
            lblDescuento.setText("-"+ String.valueOf(oObjeto.getiDescuento())+"%");
            int iDescuento = oObjeto.getiDescuento() ==0?View.GONE:View.VISIBLE;
            lblDescuento.setVisibility(iDescuento);
            lblNombre.setText(oObjeto.getoProducto().getsNombre());
            lblDescripcion.setText(oObjeto.getoProducto().getsDescripcion());
            String sMonedas;
            // A price of 0 shows the free text upper-cased in the default locale. Otherwise the
            // price and the coins word are joined by a space, for example 50 gives "50 " followed
            // by the coins text.
            if(oObjeto.getiCostoConDescuento()==0){
                sMonedas = oLenguaje.getsGratis();
                sMonedas = sMonedas.toUpperCase(Locale.getDefault());
            }else{
                sMonedas = String.valueOf(oObjeto.getiCostoConDescuento()) + " " + oLenguaje.getsMonedas();
            }
            lblMonedas.setText(sMonedas);

        }catch (Exception ex){
            mMensaje(TAG,ex.getMessage());
        }
    }
}

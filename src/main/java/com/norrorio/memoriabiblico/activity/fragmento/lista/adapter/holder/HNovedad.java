/*
 * Shows one news entry with an image decoded from the entry's base64 text, a name and a
 * description. When the download label is tapped, it passes the entry's link to the model's
 * download method. The label is optional in the layout, so its listener is attached only when it
 * is found, and taps on the row itself do nothing.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjNovedad;

public class HNovedad extends HItem{

    private static final String                                       TAG="HNovedad";
    private ObjNovedad oObjeto;
    private ImageView imaImagen;
    private TextView lblDescargar;

    public HNovedad(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_novedad);
        addComponentes();

        itemView.setOnClickListener(this);
        if(lblDescargar!=null){
            lblDescargar.setOnClickListener(this);
        }
    }

    private void addComponentes(){
        try{
            imaImagen = itemView.findViewById(R.id.imaObjeto);

            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblDescargar = itemView.findViewById(R.id.lblDescargar);

            lblNombre.setTextSize(oSesion.getoConfiguracion().getiLetraT());
            // The description uses the M font size rather than the D size used by the other
            // holders.
            lblDescripcion.setTextSize(oSesion.getoConfiguracion().getiLetraM());
        }catch (Exception e){
            mMensaje(TAG, e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if(v==lblDescargar){
            oSesion.getModelo().mDescargar(oObjeto.getsLink());
        }
    }

    public void bindTitular(ObjNovedad oObjeto){
        try {
            // The entry is stored before decoding, so the download link is available even if the
            // image step throws.
            this.oObjeto = oObjeto;
            imaImagen.setImageBitmap(oSesion.getModelo().mImagenBase64(oObjeto.getsImagen()));
            lblNombre.setText(oObjeto.getsNombre());
            lblDescripcion.setText(oObjeto.getsDescripcion());
        } catch (Exception e) {
            mMensaje(TAG, e.getMessage());
        }
    }
}

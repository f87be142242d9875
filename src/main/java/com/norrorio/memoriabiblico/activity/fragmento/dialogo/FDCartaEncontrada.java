/*
 * Announces a newly found card by showing the session piece's name and image plus the coin reward
 * line. The accept click is forwarded to the dialog listener as a positive click instead of
 * dismissing the dialog here.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjConstante;

public class FDCartaEncontrada extends FDialogo {

    private TextView lblNombre, lblMonedas;
    private ImageView imaCarta;
    private Button btnAceptar;

    public FDCartaEncontrada() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_carta_encontrada, null);
        addComponentes(v);
        mBuilder.setView(v);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        // Views are looked up in the d_carta_encontrada layout inflated by onCreateDialog, so this
        // must run after that inflation and before the labels are filled.
        imaCarta = v.findViewById(R.id.imaCarta);
        btnAceptar = v.findViewById(R.id.btnAceptar);
        lblNombre = v.findViewById(R.id.lblNombre);
        lblMonedas = v.findViewById(R.id.lblMonedas);

        //// Datos
        lblNombre.setText(oSesion.getoPieza().getsNombre());
        // The amount is the new-card reward that HEvaluarMovimiento grants, followed by the
        // localized coin word.
        lblMonedas.setText(ObjConstante.PREMIO_CARTA + " " + oLenguaje.getsMonedas());
        mImagenPieza(imaCarta);

        //// Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here closes the dialog; what follows an accept is left to the listener
                // that receives this instance.
                mListenerBoton.onDialogPositiveClick(FDCartaEncontrada.this);
            }
        });
    }
}

/*
 * Dialog on the d_obstaculo_encontrado layout that shows the session piece's image and an item
 * button. When ModTienda reports 8007 as bought, the button shows the current energy over the
 * configured maximum; otherwise it becomes a buy button. The item, video and cancel buttons report
 * positive, neutral and negative clicks to the listener. Back presses and outside taps cannot
 * close it, so one of the buttons must be pressed.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.modelo.ModTienda;

public class FDObstaculoEncontrado extends FDialogo {

    private ImageView imaCarta, imaObjeto;
    private Button btnObjeto, btnCancelar, btnVideo;

    /**
     * Recorded once in addComponentes, so that handling of the positive click can tell a use from
     * a purchase.
     */
    private boolean bComprado;

    public FDObstaculoEncontrado() { }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_obstaculo_encontrado, null);
        addComponentes(v);
        mBuilder.setView(v);
        mBuilder.setCancelable(false);
        // Non-cancelable on both the builder and the fragment, so leaving the dialog goes only
        // through the listener callbacks.
        setCancelable(false);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        imaCarta = v.findViewById(R.id.imaCarta);
        imaObjeto = v.findViewById(R.id.imaObjeto);
        btnObjeto = v.findViewById(R.id.btnObjeto);
        btnVideo = v.findViewById(R.id.btnVideo);
        btnCancelar = v.findViewById(R.id.btnCancelar);

        //// Datos
        mImagenPieza(imaCarta);
        // Example: energy 1 out of a configured 3 reads as the use word followed by " 1/3". This
        // text is replaced below when the item is not owned.
        btnObjeto.setText(oLenguaje.getsUsar() + " " + oSesion.getoObjeto().getiEnergia() + "/" + oSesion.getoConfiguracion().getiUsuEnergia());

        //Determinar si el usuario ya compro el objeto o no
        if(ModTienda.getInstance().isComprado(8007)) {
            bComprado = true;
        }
        else{
            bComprado = false;
            // For an item not yet bought, the buy word and background take the place of the energy
            // label.
            btnObjeto.setText(oLenguaje.getsComprar());
            btnObjeto.setBackgroundResource(R.drawable.fondo_btn_comprar);
        }

        //// Eventos
        btnObjeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No button dismisses locally; closing the dialog is left to the listener in every
                // case.
                mListenerBoton.onDialogPositiveClick(FDObstaculoEncontrado.this);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNegativeClick(FDObstaculoEncontrado.this);
            }
        });

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNeutralClick(FDObstaculoEncontrado.this);
            }
        });
    }

    public boolean isbComprado() {
        return bComprado;
    }
}

/*
 * Offers three choices: use or buy an item, watch a video, or cancel. When ModTienda reports 8006
 * as bought, the item button shows the current item energy over the configured maximum; otherwise
 * it becomes a buy button, and isbComprado exposes which case applied. The item, video and cancel
 * buttons report to the dialog listener as positive, neutral and negative clicks. The dialog
 * cannot be dismissed any other way.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.modelo.ModTienda;

public class FDMasMonedas extends FDialogo {

    private Button btnObjeto, btnVideo, btnCancelar;

    /**
     * Set once in addComponentes; tells whether a positive click means using the owned item or
     * buying it.
     */
    private boolean bComprado;

    public FDMasMonedas() { }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_mas_monedas, null);
        addComponentes(v);
        mBuilder.setView(v);
        // Both the builder and the DialogFragment are made non-cancelable, so back presses and
        // outside taps do nothing and one of the three buttons must be chosen.
        mBuilder.setCancelable(false);
        setCancelable(false);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        btnObjeto = v.findViewById(R.id.btnObjeto);
        btnVideo = v.findViewById(R.id.btnVideo);
        btnCancelar = v.findViewById(R.id.btnCancelar);

        ////Datos
        btnObjeto.setText(oLenguaje.getsUsar() + " " + oSesion.getoObjeto().getiEnergia() + "/" + oSesion.getoConfiguracion().getiUsuEnergia());

        //Determinar si el usuario ya compro el objeto o no
        if(ModTienda.getInstance().isComprado(8006)) {
            bComprado = true;
        }
        else{
            // When the item is not owned, the energy label set above is replaced by the buy word
            // and the buy background.
            bComprado = false;
            btnObjeto.setText(oLenguaje.getsComprar());
            btnObjeto.setBackgroundResource(R.drawable.fondo_btn_comprar);
        }

        ////Eventos
        btnObjeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No button dismisses locally; closing the dialog is left to the listener for
                // every choice.
                mListenerBoton.onDialogPositiveClick(FDMasMonedas.this);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNegativeClick(FDMasMonedas.this);
            }
        });

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNeutralClick(FDMasMonedas.this);
            }
        });
    }

    public boolean isbComprado() {
        return bComprado;
    }

    /**
     * Rebuilds the use label from the current session values. For example, energy 2 with a
     * configured 5 gives the use word followed by " 2/5". It writes btnObjeto, so addComponentes
     * must have run first.
     */
    public void mAcutalizarEnergia(){
        btnObjeto.setText(oLenguaje.getsUsar() + " " + oSesion.getoObjeto().getiEnergia() + "/" + oSesion.getoConfiguracion().getiUsuEnergia());
    }
}

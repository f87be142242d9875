/*
 * Builds a dialog that the user cannot dismiss. It shows the session object's picture above an ad
 * banner and three buttons, and hands every press to the hosting activity's IDialogListener. The
 * main button is labelled either for use or for purchase, depending on whether ModTienda reports
 * item 8001 as bought. That result is kept so the listener can read it back through isbComprado.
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

/**
 * Diálogo sin turnos: permite usar o comprar el objeto, ver un vídeo o cancelar.
 *
 */
public class FDSinTurnos extends FDialogo {
    private ImageView imaObjeto;
    private Button btnObjeto;
    private Button btnVideo;
    private Button btnCancelar;
    /**
     * Set on each addComponentes call; true exactly when ModTienda.isComprado(8001) returned true.
     */
    private boolean bComprado;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.d_sin_turnos, null);

        addComponentes(view);

        builder.setView(view);
        builder.setCancelable(false);
        // The DialogFragment flag is the one that counts, so neither the back key nor an outside
        // touch closes the dialog and one of the three buttons must be pressed.
        setCancelable(false);

        return builder.create();
    }

    @Override
    protected void addComponentes(View view) {
        super.addComponentes(view);

        imaObjeto = view.findViewById(R.id.imaObjeto);
        btnObjeto = view.findViewById(R.id.btnObjeto);
        btnVideo = view.findViewById(R.id.btnVideo);
        btnCancelar = view.findViewById(R.id.btnCancelar);

        imaObjeto.setImageResource(oSesion.getoObjeto().getIdResImagen());
        // The label is the use text followed by current over maximum energy, e.g. energy 3 with a
        // user limit of 5 gives "<usar> 3/5". The branch below overwrites it when not bought.
        btnObjeto.setText(oLenguaje.getsUsar() + " " + oSesion.getoObjeto().getiEnergia() + "/" + oSesion.getoConfiguracion().getiUsuEnergia());
        if (ModTienda.getInstance().isComprado(8001)) {
            bComprado = true;
        } else {
            bComprado = false;

            // A buy button still fires onDialogPositiveClick, so the receiver must call
            // isbComprado to tell a purchase from a use.
            btnObjeto.setText(oLenguaje.getsComprar());
            btnObjeto.setBackgroundResource(R.drawable.fondo_btn_comprar);
        }

        btnObjeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogPositiveClick(FDSinTurnos.this);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNegativeClick(FDSinTurnos.this);
            }
        });

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNeutralClick(FDSinTurnos.this);
            }
        });
    }

    public boolean isbComprado() {
        return bComprado;
    }
}

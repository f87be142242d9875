/*
 * Generic yes/no dialog built on the d_salir layout, showing a message the caller supplies before
 * display. Accept is forwarded to the listener as a positive click, while cancel dismisses locally
 * without notifying anyone.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;

public class FDConfirmar extends FDialogo {

    private Button btnAceptar, btnCancelar;
    private TextView lblMensaje;
    /**
     * Both default to empty text when their setters are never called.
     */
    private String sTitulo = "", sMensaje = "";

    public FDConfirmar() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_salir, null);
        addComponentes(v);
        mBuilder.setView(v);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        lblMensaje = v.findViewById(R.id.lblMensaje);
        btnAceptar = v.findViewById(R.id.btnAceptar);
        btnCancelar = v.findViewById(R.id.btnCancelar);
        // The message is read once here, so setsMensaje must be called before the dialog is
        // created; later calls do not change the text already shown.
        lblMensaje.setText(sMensaje);

        ////Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept does not dismiss the dialog itself; the listener receives this instance
                // and decides what happens next.
                mListenerBoton.onDialogPositiveClick(FDConfirmar.this);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setsMensaje(String sMensaje) {
        this.sMensaje = sMensaje;
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }
}

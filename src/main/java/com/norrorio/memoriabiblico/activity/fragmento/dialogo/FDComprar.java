/*
 * Purchase confirmation dialog that shows the image of the session's current store item. Accept is
 * passed to the dialog listener as a positive click. Cancel just dismisses without any callback,
 * so only an acceptance reaches the caller.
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

public class FDComprar extends FDialogo {

    private Button btnAceptar, btnCancelar;
    private ImageView imaObjeto;

    public FDComprar() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_comprar, null);
        addComponentes(v);
        mBuilder.setView(v);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        // Both buttons and the image come from the d_comprar layout; the image resource id is read
        // from the session's store object once, at build time.
        btnAceptar = v.findViewById(R.id.btnAceptar);
        btnCancelar = v.findViewById(R.id.btnCancelar);
        imaObjeto = v.findViewById(R.id.imaObjeto);

        ////Datos
        imaObjeto.setImageResource(oSesion.getoTienda().getIdResImagen());

        ////Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open here; closing it after the purchase is left to the
                // listener.
                mListenerBoton.onDialogPositiveClick(FDComprar.this);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses directly, so the listener never gets a negative click from this
                // dialog.
                dismiss();
            }
        });
    }
}

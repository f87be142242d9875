/*
 * Dialog on the d_sin_tiempo layout showing the session item's image and an item button. When
 * ModTienda reports 8002 as bought, the button shows the current energy over the configured
 * maximum; otherwise it becomes a buy button. The item, video and cancel buttons report positive,
 * neutral and negative clicks to the listener. The dialog is not cancelable, so one of them must
 * be pressed.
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

public class FDSinTiempo extends FDialogo {

    private ImageView imaObjeto;
    private Button btnObjeto, btnCancelar, btnVideo;
    /**
     * Fixed when the view is built; a purchase made while this dialog is open is not reflected
     * until the dialog is built again.
     */
    private boolean bComprado;

    public FDSinTiempo() { }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_sin_tiempo, null);
        addComponentes(v);
        mBuilder.setView(v);
        mBuilder.setCancelable(false);
        // Both the builder and the fragment are set non-cancelable, so back presses and outside
        // taps are ignored.
        setCancelable(false);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        imaObjeto = v.findViewById(R.id.imaObjeto);
        btnObjeto = v.findViewById(R.id.btnObjeto);
        btnVideo = v.findViewById(R.id.btnVideo);
        btnCancelar = v.findViewById(R.id.btnCancelar);

        //// Datos
        imaObjeto.setImageResource(oSesion.getoObjeto().getIdResImagen());
        // Example: energy 0 out of a configured 4 shows the use word followed by " 0/4".
        btnObjeto.setText(oLenguaje.getsUsar() + " " + oSesion.getoObjeto().getiEnergia() + "/" + oSesion.getoConfiguracion().getiUsuEnergia());

        //Determinar si el usuario ya compro el objeto o no
        if(ModTienda.getInstance().isComprado(8002)) {
            bComprado = true;
        }
        else{
            bComprado = false;
            // When the item is not owned, the buy text and background replace the energy label.
            btnObjeto.setText(oLenguaje.getsComprar());
            btnObjeto.setBackgroundResource(R.drawable.fondo_btn_comprar);
        }

        //// Eventos
        btnObjeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same positive click is sent whether the item is owned or not; isbComprado is
                // the only way to tell the two apart.
                mListenerBoton.onDialogPositiveClick(FDSinTiempo.this);
            }
        });

        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNegativeClick(FDSinTiempo.this);
            }
        });

        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListenerBoton.onDialogNeutralClick(FDSinTiempo.this);
            }
        });
    }

    public boolean isbComprado() {
        return bComprado;
    }
}

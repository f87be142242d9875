package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;

/**
 * Shows the coins of the daily reward. The caller grants them; Aceptar only closes this dialog,
 * since no screen handles a click from it.
 */
public class FDRecompensa extends FDialogo {

    private int iNumero;

    private TextView lblTitulo, lblMonedas;
    private Button btnAceptar;

    public FDRecompensa() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_recompensa, null);
        addComponentes(v);
        mBuilder.setView(v);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        lblTitulo = v.findViewById(R.id.lblTitulo);
        lblMonedas = v.findViewById(R.id.lblMonedas);
        btnAceptar = v.findViewById(R.id.btnAceptar);

        //// Datos
        lblTitulo.setText(oLenguaje.getsRecompensa());
        lblMonedas.setText(iNumero + " " + oLenguaje.getsMonedas());
        btnAceptar.setText(oLenguaje.getsAceptar());

        //// Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The number of coins shown. Call before show(), because it is read when the view is built.
     */
    public void setiNumero(int iNumero) {
        this.iNumero = iNumero;
    }
}

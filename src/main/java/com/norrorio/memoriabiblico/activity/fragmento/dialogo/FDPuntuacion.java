/*
 * Score dialog showing a title, points, energy and coin amounts, which the caller sets through the
 * setters before the dialog is created. Accept goes to the listener as a positive click, and the
 * dialog cannot be cancelled otherwise. Share takes a snapshot of the inflated layout and passes
 * it to the session model. It then flags the session for refresh, increments the share counter and
 * validates the sharing achievement with the new count.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjConstante;

public class FDPuntuacion extends FDialogo {

    private static final String TAG = "FDPuntuacion";
    private String sTitulo = "";
    /**
     * All three default to 0 and are read only once, in addComponentes, so setters called after
     * creation leave the shown numbers unchanged.
     */
    private int iPremio, iEnergia, iMonedas;

    /**
     * Kept from onCreateDialog because mCompartir draws it later; the addComponentes parameter of
     * the same name shadows this field.
     */
    private View v;
    private TextView lblTitulo, txtPuntos, txtPtcEnergia, txtPtcMonedas;
    private Button btnAceptar;
    private ImageButton btnCompartir;

    public FDPuntuacion() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        v = inflater.inflate(R.layout.d_puntuacion, null);
        addComponentes(v);
        mBuilder.setView(v);
        mBuilder.setCancelable(false);
        // Non-cancelable on both the builder and the fragment, so the score can only be left
        // through accept.
        setCancelable(false);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        lblTitulo = v.findViewById(R.id.lblTitulo);
        txtPuntos = v.findViewById(R.id.txtPuntos);
        txtPtcEnergia = v.findViewById(R.id.txtPtcEnergia);
        txtPtcMonedas = v.findViewById(R.id.txtPtcMonedas);
        btnAceptar = v.findViewById(R.id.btnAceptar);
        btnCompartir = v.findViewById(R.id.btnCompartir);

        //// Datos
        lblTitulo.setText(sTitulo);
        // Concatenating with an empty string turns each int into its decimal text; for example,
        // 150 shows as 150.
        txtPuntos.setText("" + iPremio);
        txtPtcMonedas.setText("" + iMonedas);
        txtPtcEnergia.setText("" + iEnergia);

        //// Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept does not dismiss here; the listener gets this instance and handles what
                // follows.
                mListenerBoton.onDialogPositiveClick(FDPuntuacion.this);
            }
        });

        btnCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompartir();
            }
        });
    }

    public void setiEnergia(int iEnergia) {
        this.iEnergia = iEnergia;
    }

    public void setiMonedas(int iMonedas) {
        this.iMonedas = iMonedas;
    }

    public void setiPremio(int iPremio) {
        this.iPremio = iPremio;
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }

    /**
     * Any exception stops the remaining steps and is only logged under TAG, so a failed share
     * neither sets the refresh flag nor counts. Example: from 4 shares the counter becomes 5, and
     * LOGRO_COMPARTIR is checked with 5.
     */
    private void mCompartir(){
        try{
            v.buildDrawingCache();
            Bitmap b = v.getDrawingCache();
            //Compartir evento
            oSesion.getModelo().mCompartir(b);
            //Actualizar datos
            oSesion.setbActualizar(true);
            //Actualizar contador de compartidos
            oSesion.getoContador().setiCompartidos(oSesion.getoContador().getiCompartidos() + 1);

            //Validar logro obtenido
            oSesion.getoActivity().mValidarLogro(ObjConstante.LOGRO_COMPARTIR, oSesion.getoContador().getiCompartidos());
        }
        catch (Exception e){
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
    }
}

/*
 * Lists the current scene's objectives in a dialog. Five panels are looked up into a fixed array
 * and all of them are hidden. The main objective is then shown, and the scene's game type id
 * decides which extra panels appear. Accept only dismisses.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;

public class FDObjetivo extends FDialogo  {

    /**
     * Index order is llObjetivo, llTurnos, llObstaculo, llTiempo, llBuscar; the switch below
     * relies on this order.
     */
    private LinearLayout[] llObjetivos;
    private Button btnAceptar;

    public FDObjetivo() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.d_objetivo, null);
        addComponentes(v);
        mBuilder.setView(v);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        btnAceptar = v.findViewById(R.id.btnAceptar);
        //Lista de objetivos
        llObjetivos = new LinearLayout[5];
        llObjetivos[0] = v.findViewById(R.id.llObjetivo);
        llObjetivos[1] = v.findViewById(R.id.llTurnos);
        llObjetivos[2] = v.findViewById(R.id.llObstaculo);
        llObjetivos[3] = v.findViewById(R.id.llTiempo);
        llObjetivos[4] = v.findViewById(R.id.llBuscar);
        // Hiding every panel first means only the ones chosen below are visible, whatever the
        // layout's initial visibility. Every id must resolve, or this loop fails on a null entry.
        for(int i = 0 ; i < llObjetivos.length ; i++)
            llObjetivos[i].setVisibility(View.GONE);

        //El objetivo principal se muestra por defecto
        llObjetivos[0].setVisibility(View.VISIBLE);

        //Objetivos visibles segun el tipo de juego de la escena
        switch (oSesion.getoEscena().getiIdJTi()){
            // Types 2 to 9 keep the main objective and add panels: 2 and 7 add index 1, 3 and 8
            // add index 3, 4 and 9 add index 2, 5 adds indexes 1 and 2, and 6 adds indexes 2 and
            // 3.
            case 2:
                llObjetivos[1].setVisibility(View.VISIBLE);
                break;

            case 3:
                llObjetivos[3].setVisibility(View.VISIBLE);
                break;

            case 4:
                llObjetivos[2].setVisibility(View.VISIBLE);
                break;

            case 5:
                llObjetivos[1].setVisibility(View.VISIBLE);
                llObjetivos[2].setVisibility(View.VISIBLE);
                break;

            case 6:
                llObjetivos[2].setVisibility(View.VISIBLE);
                llObjetivos[3].setVisibility(View.VISIBLE);
                break;

            case 7:
                llObjetivos[1].setVisibility(View.VISIBLE);
                break;

            case 8:
                llObjetivos[3].setVisibility(View.VISIBLE);
                break;

            case 9:
                llObjetivos[2].setVisibility(View.VISIBLE);
                break;

            // Types 10 to 14 hide index 0, show index 4 and may add more: 11 adds index 1, 12 adds
            // index 3, 13 adds indexes 1 and 2, and 14 adds indexes 2 and 3. Any id without a
            // case, such as 1, leaves only the main objective visible.
            case 10:
                llObjetivos[0].setVisibility(View.GONE);
                llObjetivos[4].setVisibility(View.VISIBLE);
                break;

            case 11:
                llObjetivos[0].setVisibility(View.GONE);
                llObjetivos[1].setVisibility(View.VISIBLE);
                llObjetivos[4].setVisibility(View.VISIBLE);
                break;

            case 12:
                llObjetivos[0].setVisibility(View.GONE);
                llObjetivos[3].setVisibility(View.VISIBLE);
                llObjetivos[4].setVisibility(View.VISIBLE);
                break;

            case 13:
                llObjetivos[0].setVisibility(View.GONE);
                llObjetivos[1].setVisibility(View.VISIBLE);
                llObjetivos[2].setVisibility(View.VISIBLE);
                llObjetivos[4].setVisibility(View.VISIBLE);
                break;

            case 14:
                llObjetivos[0].setVisibility(View.GONE);
                llObjetivos[2].setVisibility(View.VISIBLE);
                llObjetivos[3].setVisibility(View.VISIBLE);
                llObjetivos[4].setVisibility(View.VISIBLE);
                break;
        }

        //// Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept only closes the dialog; no listener is told.
                dismiss();
            }
        });
    }
}

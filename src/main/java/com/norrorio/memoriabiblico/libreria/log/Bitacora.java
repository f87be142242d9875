package com.norrorio.memoriabiblico.libreria.log;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.App;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Log screen opened by LibLog.mIrActivityLog. It lists the entries LibLog keeps, newest first:
 * time and tag on the first line, message and detail below.
 */
public class Bitacora extends App {

    private static final String TAG = "Bitacora";
    private ListView lvBitacora;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bitacora);
        mDatosIniciales();
        addComponentes();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();

        try {
            getSupportActionBar().setTitle(oLenguaje.getsBitacora());
        } catch (Exception e) {
            mLog(TAG, e.getMessage());
        }

        // The list is a copy taken now; entries logged later show the next time the screen opens.
        ArrayList<ObjLog> lstLog = libLog.getLstLog();
        Collections.reverse(lstLog);

        lvBitacora = findViewById(R.id.lvBitacora);
        lvBitacora.setAdapter(new ArrayAdapter<ObjLog>(this, android.R.layout.simple_list_item_2, android.R.id.text1, lstLog) {
            @Override
            public View getView(int iPosicion, View vista, ViewGroup vgPadre) {
                View v = super.getView(iPosicion, vista, vgPadre);
                ObjLog oLog = getItem(iPosicion);
                TextView lblTitulo = v.findViewById(android.R.id.text1);
                TextView lblDescripcion = v.findViewById(android.R.id.text2);
                lblTitulo.setText(oLog.getsComentario() + "  " + oLog.getsNombre());
                lblDescripcion.setText(oLog.getsContenido().isEmpty()
                        ? oLog.getsDescripcion()
                        : oLog.getsDescripcion() + "\n" + oLog.getsContenido());
                return v;
            }
        });
    }
}

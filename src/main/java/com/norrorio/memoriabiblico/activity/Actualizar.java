/*
 * A full-screen loading screen that hides the pager and the floating button and shows a progress
 * bar running from 0 to 30 and the about text. It then starts a HiloActualizar task with that bar
 * and the footer label. When mAjustes is called, it shows the welcome text, opens Main and closes
 * this screen.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.modelo.hilo.HiloActualizar;

public class Actualizar extends App {
    private static final String TAG = "Actualizar";
    private int iTotal;

    public Actualizar(){
        // Set here, before onCreate, so addComponentes can use it as the progress bar's maximum.
        iTotal=30;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_actualizar);
        // Session data must be loaded first, because addComponentes reads oLenguaje and libLog.
        mDatosIniciales();
        addComponentes();
        // The bar and the label are only found in addComponentes, so the task must be built after
        // it.
        HiloActualizar hiloActualizar = new HiloActualizar(pbProgreso,lblPiePagina);
        hiloActualizar.execute();
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        vpPagina.setVisibility(View.GONE);
        btnFlotante.setVisibility(View.GONE);
        lblPiePagina.setText(oLenguaje.getsTextoAcerca());
        pbProgreso.setMax(iTotal);
        pbProgreso.setProgress(0);
    }

    @Override
    public synchronized void mAjustes() {
        btnFlotante.setVisibility(View.GONE);
        lblPiePagina.setText(oLenguaje.getsBienvenido());
        nAplicacion.mIrActivity(Main.class);
        finish();
    }
}

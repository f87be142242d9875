/*
 * Shows the news list in a single tab of the inherited pager and starts a HiloBuscar task. mBuscar
 * fills the session news list from ModNovedad, and mAjustes makes the FLNovedad fragment redraw
 * from it, so addComponentes must set modNovedad and flNovedad before either runs. Unlike Main,
 * the layout is set before mDatosIniciales.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLNovedad;
import com.norrorio.memoriabiblico.modelo.ModNovedad;
import com.norrorio.memoriabiblico.modelo.hilo.HiloBuscar;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;

public class Novedad extends App {

    private final static String TAG = "Novedad";
    private ModNovedad modNovedad;
    private FLNovedad flNovedad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_novedad);
        mDatosIniciales();
        addComponentes();
        new HiloBuscar().execute();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();

        modNovedad = ModNovedad.getInstance();

        flNovedad = new FLNovedad();
        adapter.addFragment(flNovedad, oSesion.getoLenguaje().getsNovedades());

        vpPagina.setAdapter(adapter);
        tlPestanas.setupWithViewPager(vpPagina);

        // The title comes from the language object fetched for the pager's context, not from the
        // inherited oLenguaje.
        ObjLenguaje oLenguaje = ObjLenguaje.getInstance(vpPagina.getContext());
        getSupportActionBar().setTitle(oLenguaje.getsMas());
    }

    @Override
    public void mBuscar() {
        oSesion.setLstNovedades(modNovedad.mConsultarNovedades());
    }

    @Override
    public void mAjustes() {
        flNovedad.mActualizar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        oSesion.getoAudio().mStart();
    }

}

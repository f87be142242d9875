/*
 * Shows the user's profile as two pager tabs, counters first and achievements second, with the
 * user's name in the action bar title. mBuscar reloads achievements through ModLogro. mAjustes
 * hides the floating button that addComponentes wires to this activity.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.View;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLLogro;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLPerfilContador;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLPerfilLimite;
import com.norrorio.memoriabiblico.modelo.ModLogro;
import com.norrorio.memoriabiblico.modelo.hilo.HiloBuscar;

public class Perfil extends App{

    private final static String TAG = "Perfil";
    private FLLogro flLogro;
    private FLPerfilContador flPerfilContador;
    private FLPerfilLimite flPerfilLimite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_perfil);
        setiResImagenBoton(R.drawable.lapiz);
        mDatosIniciales();
        addComponentes();
        new HiloBuscar().execute();
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();

        // The title joins the profile label and the user's name with a space.
        getSupportActionBar().setTitle(oLenguaje.getsPerfil() + " " + oSesion.getoUsuario().getsNombre());

        flLogro = new FLLogro();
        flPerfilContador = new FLPerfilContador();

        // The tab order follows the order of these calls: counters, then achievements.
        adapter.addFragment(flPerfilContador, oLenguaje.getsContadores());
        adapter.addFragment(flLogro, oLenguaje.getsLogros());

        vpPagina.setAdapter(adapter);
        tlPestanas.setupWithViewPager(vpPagina);
        btnFlotante.setOnClickListener(Perfil.this);
    }

    @Override
    public void mAjustes() {
        btnFlotante.setVisibility(View.GONE);
    }

    @Override
    public void mBuscar() {
        ModLogro modLogro = ModLogro.getInstance();
        modLogro.mConsultarLogros();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the audio each time the profile screen comes back to the foreground.
        oSesion.getoAudio().mStart();
    }
}

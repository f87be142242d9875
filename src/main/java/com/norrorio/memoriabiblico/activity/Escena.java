/*
 * A screen that lists the chapters of the session's current content in an FLEscena fragment. The
 * content's name and description become the toolbar title and subtitle, and the footer shows the
 * user's points. Any menu item closes the screen. On each resume it re-registers this screen with
 * the ad object and refreshes the points. It also redraws the list once whenever the session's
 * update flag is set, then plays the chapter audio.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLEscena;

public class Escena extends App {
    private FLEscena listaCapitulos;
    public Escena() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_capitulo);
        mDatosIniciales();
        addComponentes();
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        // Needs oSesion.getoContenido to be set before this screen opens; a null content throws
        // here.
        getSupportActionBar().setTitle(oSesion.getoContenido().getsNombre());
        getSupportActionBar().setSubtitle(oSesion.getoContenido().getsDescripcion());
        listaCapitulos = new FLEscena();
        adapter.addFragment(listaCapitulos,oLenguaje.getsCapitulos());
        vpPagina.setAdapter(adapter);
        tlPestanas.setVisibility(View.GONE);
        lblPiePagina.setText(""+oConfiguracion.getiUsuPuntos());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item, including up, closes this screen without touching the search text, unlike the
        // base version.
        item.getItemId();
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        oSesion.getoAnuncio().setActivity(this);
        lblPiePagina.setText("" + oConfiguracion.getiUsuPuntos());
        // The flag is cleared after the redraw, so later resumes skip the list update until
        // something sets it again.
        if(oSesion.isbActualizar()) {
            listaCapitulos.mActualizar();
            oSesion.setbActualizar(false);
        }
        oSesion.getoAudio().mReproduceCapitulo();
    }
}

/*
 * A single-page screen that lists pieces in an FLPieza fragment. It clears the search text and
 * loads every piece into the session before building the views, so the list has data when it is
 * attached. mRefrescar sets the title from the session's current scene, redraws the list and
 * clears the session's blocked flag. A positive click on the dialog tagged with the end text
 * closes the session's current activity. Resuming starts the audio.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLPieza;
import com.norrorio.memoriabiblico.modelo.ModPieza;

public class Catalago extends App {
    private static final String TAG = "Catalago";
    private FLPieza listaCartas;

    public Catalago() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_catalago);
        mDatosIniciales();
        addComponentes();
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
        oSesion.setsBuscar("");
        oSesion.getoAnuncio().setActivity(this);
        // Must run before addComponentes, because the fragment created there reads the piece list
        // from the session.
        oSesion.setLstPiezas(ModPieza.getInstance().mConsultarPiezas());
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        getSupportActionBar().setTitle(oLenguaje.getsCatalago());
        listaCartas = new FLPieza();
        adapter.addFragment(listaCartas,"");
        vpPagina.setAdapter(adapter);
        // The tab strip is hidden because there is only one page.
        tlPestanas.setVisibility(View.GONE);
        lblPiePagina.setText("");
    }

    @Override
    public void mRefrescar(){
        getSupportActionBar().setTitle(oSesion.getoEscena().getsNombre());
        listaCartas.mActualizar();
        oSesion.setbBoqueado(false);
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dlgDialogo) {
        // Matched by reference against the fragment registered under the end text's tag, so other
        // dialogs are ignored.
        if (dlgDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsFin())) {
            oSesion.getoActivity().finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        oSesion.getoAudio().mStart();
    }
}

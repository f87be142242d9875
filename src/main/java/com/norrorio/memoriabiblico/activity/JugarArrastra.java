/*
 * Runs the drag variant of the board for the session scene. It clears the session flags, sets the
 * goal to the piece count, puts the drag board fragment in the pager as its only page and attaches
 * a horizontal RecyclerView backed by a CAPiezaEscena adapter. Leaving goes through the exit
 * confirmation or the end dialog, both matched by tag, and the audio is paused before finish.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDConfirmar;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLTableroPiezaArrastrar;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CAPiezaEscena;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

public class JugarArrastra extends App {

    private static final String TAG = "JuegarArrastra";
    // Objetos
    private ObjEscena oObjeto;
    private ObjTablero oTablero;
    // Fragmentos
    private FLTableroPiezaArrastrar listaCartas;
    // Lista
    private RecyclerView rvLista;
    // Dialogos
    private FDConfirmar dSalir;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_jugar_arrastrar);
        setiResImagenBoton(R.drawable.bolsa);
        // mDatosIniciales must run first, since addComponentes reads oObjeto for the title.
        mDatosIniciales();              // Inicializar datos
        addComponentes();               // Agregar componentes a la ventana
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
        oSesion.setbBoqueado(false);
        oSesion.setbVisto(false);
        oSesion.setbMarca(false);
        // Tablero
        oObjeto = oSesion.getoEscena();
        oTablero = oObjeto.getoTablero();
        // The goal starts equal to the number of pieces on the board.
        oTablero.setiObjetivo(oTablero.getiPieza());
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        getSupportActionBar().setTitle(oObjeto.getsNombre());
        listaCartas = new FLTableroPiezaArrastrar();
        adapter.addFragment(listaCartas, "JuegarArrastra");
        vpPagina.setAdapter(adapter);
        tlPestanas.setVisibility(View.GONE);
        rvLista = findViewById(R.id.rvLista);
        // Fixed size lets the list skip measuring itself again when the adapter's items change;
        // the manager below lays items out left to right.
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter( new CAPiezaEscena() );

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL, false);
        rvLista.setLayoutManager( layoutManager );

        // Eventos
        btnFlotante.setOnClickListener(this);
    }

    // Barra de herramientas
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button asks for confirmation instead of leaving; the dialog's tag is what
            // onDialogPositiveClick checks.
            case android.R.id.home:
                // Dialogo de confirmacion
                dSalir = new FDConfirmar();
                dSalir.setsMensaje(oLenguaje.getsPreguntaSalirJugar());
                dSalir.show(getSupportFragmentManager(), oLenguaje.getsSalir());
                break;
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment oDialogo) {
        // Both the exit confirmation and the end dialog finish the activity; a positive click on
        // any other dialog does nothing here.
        if(oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsSalir())) {
            oSesion.getoAudio().mPausarAudios();
            finish();
        } else if (oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsFin())) {
            oSesion.getoAudio().mPausarAudios();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Plays the adventure music each time the screen comes back to the front.
        oSesion.getoAudio().mReproduceAventura();
    }
}

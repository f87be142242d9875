/*
 * Lays the pieces out as the current scene's board, in a grid whose column count comes from that
 * board, through a CATableroPieza adapter. The grid is rebound on resume and by mActualizar, each
 * time storing the adapter's item count in the inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CATableroPieza;

/**
 * El Fragmento de las Piezas en el Tablero.
 *
 */
public class FLTableroPieza extends FLista {
    private CATableroPieza adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the lista_tablero layout, whose root must also be a RecyclerView for the cast.
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_tablero, container, false);

        adapter = new CATableroPieza();

        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        // The session must already hold a scene with a board when the view is created. With 4
        // columns, e.g. 16 pieces form a 4 by 4 grid.
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(), oSesion.getoEscena().getoTablero().getiColumna()));

        return rvLista;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }

    public void mActualizar() {
        if (adapter != null) {
            adapter.mActualizar();
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }
}

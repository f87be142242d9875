/*
 * Shows the same board-shaped grid as FLTableroPieza, but backed by a CATableroPiezaArrastrar
 * adapter. The column count again comes from the current scene's board. Resuming or calling
 * mActualizar rebinds the grid and stores the adapter's item count in the inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CATableroPiezaArrastrar;

/**
 * El Fragmento de las Piezas en el Tablero para Arrastrar.
 *
 */
public class FLTableroPiezaArrastrar extends FLista {
    private CATableroPiezaArrastrar adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_tablero, container, false);

        adapter = new CATableroPiezaArrastrar();

        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        // The column count is read once here, so a board with a different width needs the view to
        // be rebuilt. E.g. 3 columns and 9 pieces give 3 rows.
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
            // Runs the adapter's own refresh before the full rebinding; before onCreateView the
            // null adapter makes this a no-op.
            adapter.mActualizar();
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }
}

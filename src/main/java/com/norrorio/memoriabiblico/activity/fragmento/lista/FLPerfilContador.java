/*
 * Shows the profile counters as a vertical list through a CAPerfilContador adapter. The list is
 * rebound whenever the fragment resumes or mActualizar is called, and the resulting item count is
 * kept in the inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CAPerfilContador;

/**
 * El Fragmento de los Contadores.
 *
 */
public class FLPerfilContador extends FLista {
    private CAPerfilContador adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CAPerfilContador();

        // Fixed size tells the RecyclerView its bounds don't depend on the adapter's contents, so
        // notifications skip a full relayout.
        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));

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
            // Runs the adapter's own refresh before notifying it, so the stored count reflects the
            // updated adapter; it is a no-op until the view exists.
            adapter.mActualizar();
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }
}

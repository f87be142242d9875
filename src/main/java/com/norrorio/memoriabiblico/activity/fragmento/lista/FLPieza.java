/*
 * Shows the pieces as a four-column grid through a CAPieza adapter. The grid is rebound on resume
 * and by mActualizar, and the adapter's item count is then stored in the inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CAPieza;

/**
 * El Fragmento de las Piezas.
 *
 */
public class FLPieza extends FLista {
    private CAPieza adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CAPieza();

        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        // Four columns, so e.g. 10 pieces fill 3 rows, the last holding 2.
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        return rvLista;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until onCreateView runs, so a resume without a view changes nothing.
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

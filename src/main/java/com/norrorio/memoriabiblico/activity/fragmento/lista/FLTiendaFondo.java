/*
 * Shows the backgrounds for sale as a three-column grid through a CATiendaFondo adapter. The grid
 * is rebound on resume and by mActualizar, after which the adapter's item count is stored in the
 * inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CATiendaFondo;

/**
 * El Fragmento de los Fondos.
 *
 */
public class FLTiendaFondo extends FLista {
    private CATiendaFondo adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CATiendaFondo();

        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        // Three columns, so e.g. 7 backgrounds fill 3 rows, the last holding 1.
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(), 3));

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
            // The adapter's own mActualizar runs before notifying, so the count read afterwards
            // matches the refreshed adapter.
            adapter.mActualizar();
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }
}

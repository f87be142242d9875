/*
 * Shows the bag of objects as a two-column grid backed by a CABolsaObjeto adapter. The grid is
 * rebound on resume and by mActualizar, and each rebinding stores the adapter's item count in the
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
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CABolsaObjeto;

/**
 * El Fragmento de la Bolsa de Objetos.
 *
 */
public class FLBolsaObjeto extends FLista {
    private CABolsaObjeto adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a RecyclerView for this cast. attachToRoot is false because the
        // fragment manager attaches the returned view.
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CABolsaObjeto();

        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        // Two columns, so e.g. 5 objects fill 3 rows with the last half empty.
        rvLista.setLayoutManager(new GridLayoutManager(getActivity(), 2));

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
        // Does nothing before onCreateView has created the adapter.
        if (adapter != null) {
            adapter.mActualizar();
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }
}

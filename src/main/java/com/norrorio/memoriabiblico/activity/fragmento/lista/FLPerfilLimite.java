/*
 * Shows the profile limits as a vertical list through a CAPerfilLimite adapter. Resuming the
 * fragment or calling mActualizar rebinds the rows and copies the adapter's item count into the
 * inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CAPerfilLimite;

/**
 * El Fragmento de los Limites.
 *
 */
public class FLPerfilLimite extends FLista {
    private CAPerfilLimite adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs lista_item's root to be a RecyclerView. The view is not attached here,
        // because returning it lets the fragment manager do so.
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CAPerfilLimite();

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
            // The adapter refreshes itself first, then every row is rebound and the new count
            // stored.
            adapter.mActualizar();
            adapter.notifyDataSetChanged();
            iTamanio = adapter.getItemCount();
        }
    }
}

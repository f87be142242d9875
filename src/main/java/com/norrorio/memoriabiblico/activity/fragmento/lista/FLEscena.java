/*
 * Lists the scenes in one vertical column through a CAEscena adapter. The rows are rebound when
 * the fragment resumes or mActualizar is called, and the inherited iTamanio is then set to the new
 * item count.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CAEscena;

/**
 * El Fragmento de las Escenas.
 *
 */
public class FLEscena extends FLista {
    private CAEscena adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvLista = (RecyclerView) inflater.inflate(R.layout.lista_item, container, false);

        adapter = new CAEscena();

        rvLista.setHasFixedSize(true);
        rvLista.setAdapter(adapter);
        // The default vertical orientation puts one scene per row.
        rvLista.setLayoutManager(new LinearLayoutManager(getActivity()));

        return rvLista;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is assigned only in onCreateView, so this guard covers a resume without a
        // created view.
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

/*
 * Shows a CATiendaObjeto adapter in a vertical RecyclerView list, built again on each
 * onCreateView. After each refresh it copies the adapter's item count into the inherited iTamanio.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.CATiendaObjeto;

public class FLTiendaObjeto extends FLista {
  private CATiendaObjeto adapter;
  
  @Override
  public View onCreateView( LayoutInflater lytInflater, ViewGroup vgPadre, Bundle oSavedInstanceState ){
    rvLista = ( RecyclerView ) lytInflater.inflate( R.layout.lista_item, vgPadre, false );
    adapter = new CATiendaObjeto();
    rvLista.setHasFixedSize( true );
    rvLista.setAdapter( adapter );
    rvLista.setLayoutManager( new LinearLayoutManager( getActivity() ) );
    return rvLista;
  }
  
  
  @Override
  public void onResume(){
    super.onResume();
    // If this runs before onCreateView, the adapter is still null, so no notify happens and
    // iTamanio stays at its earlier value.
    if ( adapter != null ){
      adapter.notifyDataSetChanged();
      iTamanio = adapter.getItemCount();
    }
  }
  
  public void mActualizar(){
    if ( adapter != null ){
      // The adapter is updated first and notified second, so the list redraws from the updated
      // data and the count below matches it.
      adapter.mActualizar();
      adapter.notifyDataSetChanged();
      iTamanio = adapter.getItemCount();
    }
  }
  
  
}

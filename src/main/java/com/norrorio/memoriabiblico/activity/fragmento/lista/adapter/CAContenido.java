/*
 * Adapter that shows a copy of the session's contents list with HContenido rows. The copy is taken
 * at construction and again on each mActualizar.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HContenido;
import com.norrorio.memoriabiblico.objeto.ObjContenido;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CAContenido extends RecyclerView.Adapter< HContenido >{
  private static final String TAG = "CAContenido";
  private ArrayList< ObjContenido > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CAContenido(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = new ArrayList<>();
          // addAll copies the entries into a new list, so later changes to the session list appear
          // only after mActualizar.
          lstObjetos.addAll( oSesion.getLstContenidos() );
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          // If filling the copy throws, iSize is not updated and keeps its earlier value, which is
          // 0 on the first build.
          ObjSesion.getInstance().getoActivity().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HContenido onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HContenido( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HContenido holder, int position ){
    try{
      // A bind that throws, for example for a position outside the copy, is logged and not passed
      // on to the RecyclerView.
      holder.bindTitular( lstObjetos.get( position ));
    }catch( Exception e ){
        ObjSesion.getInstance().getoActivity().mLog( TAG, e.getMessage() );
    }
  }
  
  
  @Override
  public int getItemCount(){
      return iSize;
  }
  
  public void mActualizar(){
    mConfigurar();
  }
}

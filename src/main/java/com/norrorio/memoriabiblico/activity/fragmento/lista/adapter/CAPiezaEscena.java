/*
 * Adapter that lists the pieces held by the session's current scene, drawn with HPiezaEscena rows.
 * The constructor and mActualizar both read them through mConfigurar.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HPiezaEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CAPiezaEscena extends RecyclerView.Adapter< HPiezaEscena >{
  private static final String TAG = "CAPiezaEscena";
  private ArrayList< ObjPieza > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CAPiezaEscena(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          // With no current scene, this line throws before either field changes, so the earlier
          // list and count stay. On the first build that leaves 0 rows.
          lstObjetos = oSesion.getoEscena().getLstPiezas();
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HPiezaEscena onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HPiezaEscena( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HPiezaEscena holder, int position ){
      try{
          // Positions run from 0 to iSize minus 1. A position outside the list throws here and is
          // logged rather than passed on.
          holder.bindTitular( lstObjetos.get( position ));
      }catch( Exception e ){
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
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

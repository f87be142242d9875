/*
 * Adapter over the session's achievements list, with each row filled by HLogro.mAgregar.
 * getItemCount returns the size stored at the last load, so call mActualizar before notifying the
 * RecyclerView of changes.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HLogro;
import com.norrorio.memoriabiblico.objeto.ObjLogro;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CALogro extends RecyclerView.Adapter< HLogro >{
  private static final String TAG = "CALogro";
  private ArrayList< ObjLogro > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CALogro(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = oSesion.getLstLogros();
          // If the session returns null, size() throws and the error is logged. On the first build
          // iSize stays 0, so no row is bound.
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getLibLog().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HLogro onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HLogro( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HLogro holder, int position ){
      try{
          holder.mAgregar( lstObjetos.get( position ));
      }catch( Exception e ){
          oSesion.getLibLog().mLog( TAG, e.getMessage() );
      }
  }
  
  
  @Override
  public int getItemCount(){
      return iSize;
  }
  
  public void mActualizar(){
    try {
      lstObjetos = oSesion.getLstLogros();
      // A null list from the session is replaced by an empty one, so the count becomes 0 and does
      // not stay at the previous refresh's value.
      if ( lstObjetos == null ){
        lstObjetos = new ArrayList<>();
      }
      iSize = lstObjetos.size();
    }catch ( Exception e ){
      oSesion.getLibLog().mLog( TAG, e.getMessage() );
    }
  }
}

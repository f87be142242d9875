/*
 * Adapter that lists every piece in the session's pieces list with HPieza rows. mConfigurar reads
 * the list and stores its size, and it runs again on each mActualizar.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HPieza;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CAPieza extends RecyclerView.Adapter< HPieza >{
  private static final String TAG = "CAPieza";
  private ArrayList< ObjPieza > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CAPieza(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = oSesion.getLstPiezas();
          // getItemCount uses this stored size, so pieces added to the session list after the last
          // mConfigurar are not counted until it runs again.
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HPieza onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HPieza( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HPieza holder, int position ){
      try{
          // A bind that throws is logged through the activity and not passed on to the
          // RecyclerView.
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

/*
 * Adapter that shows the session's news list with HNovedad rows. The list and its size are read in
 * mConfigurar, which both the constructor and mActualizar call.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HNovedad;
import com.norrorio.memoriabiblico.objeto.ObjNovedad;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CANovedad extends RecyclerView.Adapter< HNovedad >{
  private static final String TAG = "CANovedad";
  private ArrayList< ObjNovedad > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CANovedad(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = oSesion.getLstNovedades();
          // The size is stored rather than read on each call. If the session list is null, size()
          // throws, the error is logged through the activity, and iSize keeps its earlier value.
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HNovedad onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HNovedad( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HNovedad holder, int position ){
      try{
          // A bind that throws is logged and not passed on to the RecyclerView, so the other rows
          // still bind.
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

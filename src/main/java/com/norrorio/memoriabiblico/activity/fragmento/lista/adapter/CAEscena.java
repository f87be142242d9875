/*
 * Adapter that lists only the session scenes belonging to the session's current content, each
 * drawn with HEscena. The filter is applied in mConfigurar, which runs from the constructor and
 * from mActualizar.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HEscena;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CAEscena extends RecyclerView.Adapter< HEscena >{
  private static final String TAG = "CAEscena";
  private ArrayList< ObjEscena > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CAEscena(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = new ArrayList<>();
          for ( ObjEscena oEscena: oSesion.getLstEscenas() ){
              // Scenes are kept in session order when getiIdCon equals the current content's
              // getiId. With content id 5, scenes carrying 5 stay and all others are skipped.
              if ( oEscena.getiIdCon() == oSesion.getoContenido().getiId() ){
                lstObjetos.add( oEscena );
              }
          }
      }catch ( Exception e ){
          // If getoContenido returns null and there is at least one scene, the first comparison
          // throws. The list is left empty, and iSize, set after the catch, becomes 0.
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
      }
      iSize = lstObjetos.size();
  }
  
  @NonNull
  @Override
  public HEscena onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HEscena( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HEscena holder, int position ){
      try{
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

/*
 * Adapter over the pieces of the current scene's board, read through the scene and then the board
 * in mConfigurar. Each row is drawn with an HTableroPiezaArrastrar holder.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HTableroPiezaArrastrar;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CATableroPiezaArrastrar extends RecyclerView.Adapter< HTableroPiezaArrastrar >{
  private static final String TAG = "CATableroPiezaArrastrar";
  private ArrayList< ObjPieza > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CATableroPiezaArrastrar(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          // If the scene or its board is missing, this throws before any field changes. On the
          // first build the count stays 0 and no row is bound; on a refresh the earlier list
          // stays.
          lstObjetos = oSesion.getoEscena().getoTablero().getLstPiezas();
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HTableroPiezaArrastrar onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HTableroPiezaArrastrar( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HTableroPiezaArrastrar holder, int position ){
      try{
          // A bind that throws is logged through the activity and not passed on.
          holder.bindTitular( lstObjetos.get( position ));
      }catch( Exception e ){
          oSesion.getoActivity().mLog( TAG, e.getMessage() );
      }
  }
  
  
  @Override
  public int getItemCount(){
      // The count is stored, so call mActualizar after the board changes and before notifying the
      // RecyclerView.
      return iSize;
  }
  
  public void mActualizar(){
    mConfigurar();
  }
}

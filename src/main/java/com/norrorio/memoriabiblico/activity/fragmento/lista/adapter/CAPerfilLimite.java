/*
 * Adapter over the limit entries that ModPerfil produces, with each row filled by
 * HPerfilLimite.mAgregar. The constructor loads the entries through mConfigurar. mActualizar
 * requests them again and adds a null guard. getItemCount returns the size stored by whichever of
 * the two ran last.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HPerfilLimite;
import com.norrorio.memoriabiblico.modelo.ModPerfil;
import com.norrorio.memoriabiblico.objeto.ObjPerfilLimite;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;

public class CAPerfilLimite extends RecyclerView.Adapter< HPerfilLimite >{
  private static final String TAG = "CAPerfilLimite";
  private ArrayList< ObjPerfilLimite > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CAPerfilLimite(){
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = ModPerfil.getInstance().mPerfilLimite();
          // If ModPerfil returns null, size() throws and the error is logged. On the first build
          // iSize keeps its default 0, so no row is bound.
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getLibLog().mLog( TAG, e.getMessage() );
      }
  }
  
  @NonNull
  @Override
  public HPerfilLimite onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HPerfilLimite( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HPerfilLimite holder, int position ){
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
          lstObjetos = ModPerfil.getInstance().mPerfilLimite();
          // A null result becomes an empty list here, so a refresh reports 0 rows instead of
          // leaving the earlier count in place.
          if ( lstObjetos == null ){
              lstObjetos = new ArrayList<>();
          }
          iSize = lstObjetos.size();
      }catch ( Exception e ){
          oSesion.getLibLog().mLog( TAG, e.getMessage() );
      }
  }
}

/*
 * Adapter over the session objects whose ids appear in the user's shop string, with each row drawn
 * by HBolsaObjeto. The constructor and mActualizar both rebuild the list through mConfigurar.
 * getItemCount returns the size stored at that point and does not read the list.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder.HBolsaObjeto;
import com.norrorio.memoriabiblico.objeto.ObjObjeto;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CABolsaObjeto extends RecyclerView.Adapter< HBolsaObjeto >{
  private static final String TAG = "CABolsaObjeto";
  private ArrayList< ObjObjeto > lstObjetos;
  private int iSize;
  
  private ObjSesion oSesion = ObjSesion.getInstance();
  
  
  public CABolsaObjeto(){
      
      mConfigurar();
  }
  
  private void mConfigurar(){
      try {
          lstObjetos = new ArrayList<>();
          // Los ids de la tienda del usuario vienen separados por '#' y desplazados en 8000
          StringTokenizer stToken = new StringTokenizer( oSesion.getoConfiguracion().getsUsuTienda(), "#" );
          // Each token is checked against the session objects in order, and the first match is
          // added. With tokens "8003#8003", the object with id 3 is added twice. A token with no
          // match adds nothing.
          while ( stToken.hasMoreTokens() ){
              int id = Integer.parseInt( stToken.nextToken() );
              for( int i = 0; i < oSesion.getLstObjetos().size(); i++ ){
                  ObjObjeto oObjeto = oSesion.getLstObjetos().get( i );
                  if ( id == oObjeto.getiId()+8000 ){
                      lstObjetos.add( oObjeto );
                      break;
                  }
              }
          }
      }catch ( Exception e ){
          // A token that is not a number stops the parsing here. Objects found before it stay in
          // the list, and iSize below still counts them.
          oSesion.getLibLog().mLog( TAG, e.getMessage() );
      }
      iSize = lstObjetos.size();
  }
  
  @NonNull
  @Override
  public HBolsaObjeto onCreateViewHolder( @NonNull ViewGroup parent, int viewType ){
      return new HBolsaObjeto( LayoutInflater.from( parent.getContext() ), parent );
  }
  
  @Override
  public void onBindViewHolder( @NonNull HBolsaObjeto holder, int position ){
      try{
          holder.bindTitular( lstObjetos.get( position ));
      }catch( Exception e ){
          oSesion.getLibLog().mLog( TAG, e.getMessage() );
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

package com.norrorio.memoriabiblico.activity.fragmento.lista;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.objeto.ObjSesion;

/*
* Objeto para contener los atributos correspondientes de un RecyclerView, y así centralizar el Fragment
* */

public class FLista extends Fragment {
  /**
   * Item count last copied from a subclass's adapter; 0 until a subclass sets it.
   */
  public int getiTamanio(){
    return iTamanio;
  }
  
  protected int iTamanio;
  protected ObjSesion oSesion = ObjSesion.getInstance();
  protected RecyclerView rvLista;
  
  
}

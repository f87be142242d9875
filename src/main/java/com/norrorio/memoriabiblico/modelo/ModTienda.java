/*
 * Wraps a DatTienda in one lazily created instance to list store items, fetch one by id and record
 * a purchase. It checks the inherited configuration to tell whether an item was already bought.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatTienda;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ModTienda extends Modelo {
    private static final String TAG = ModTienda.class.getSimpleName();
    private static ModTienda ourInstance;
    private DatTienda datos;

    public static ModTienda getInstance(){
        if(ourInstance == null){
            ourInstance = new ModTienda();
        }
        return ourInstance;
    }

    private ModTienda(){
        datos = new DatTienda();
    }

    public ArrayList<ObjTienda> mConsultarTienda(){
        return datos.mConsultarTienda();
    }

    public ObjTienda mConsultarTienda(int iId){
        return datos.mConsultarTienda(iId);
    }

    public long mGuardarUsuarioTienda(int iId){
        return datos.mGuardarUsuarioTienda(iId);
    }

    /**
     * Searches the '#'-separated purchase ids and stops at the first match. With "1#4", id 4
     * returns true. An empty string returns false for every id.
     */
    public boolean isComprado(int iId){
        boolean isComprado = false;
        StringTokenizer tokenizer = new StringTokenizer(oConfiguracion.getsUsuTienda(), "#");
        while(tokenizer.hasMoreTokens()){
            if(iId == Integer.parseInt(tokenizer.nextToken())){
                isComprado = true;
                break;
            }
        }
        return isComprado;
    }
}

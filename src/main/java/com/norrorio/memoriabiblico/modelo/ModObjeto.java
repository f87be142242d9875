/*
 * Keeps a single lazily built instance around a DatObjeto and passes two lookups to it: every
 * object as a list, and one object by numeric id. Results pass back unchanged, so any null or
 * empty handling comes from DatObjeto.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatObjeto;
import com.norrorio.memoriabiblico.objeto.ObjObjeto;

import java.util.ArrayList;

public class ModObjeto extends Modelo {
    private static final String TAG = ModObjeto.class.getSimpleName();
    private static ModObjeto ourInstance;
    private DatObjeto datos;

    public static ModObjeto getInstance(){
        if(ourInstance == null){
            ourInstance = new ModObjeto();
        }
        return ourInstance;
    }

    private ModObjeto(){
        datos = new DatObjeto();
    }

    public ArrayList<ObjObjeto> mBuscarObjeto(){
        return datos.mConsultarObjeto();
    }

    public ObjObjeto mBuscarObjetoPorId(int iId){
        return datos.mConsultarObjetoPorId(iId);
    }
}

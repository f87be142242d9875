/*
 * Keeps one lazily created instance around a DatReto and passes challenge queries to it, either
 * the full list or a single challenge by numeric id. DatReto's results are returned without
 * change.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatReto;
import com.norrorio.memoriabiblico.objeto.ObjReto;

import java.util.ArrayList;

public class ModReto extends Modelo {
    private static final String TAG = ModReto.class.getSimpleName();
    private static ModReto ourInstance;
    private DatReto datos;

    public static ModReto getInstance(){
        if(ourInstance == null){
            ourInstance = new ModReto();
        }
        return ourInstance;
    }

    private ModReto(){
        datos = new DatReto();
    }

    public ObjReto mBuscarRetoPorId(int iId){
        return datos.mConsultarRetoPorId(iId);
    }

    public ArrayList<ObjReto> mConsultarRetos(){
        return datos.mConsultarReto();
    }
}

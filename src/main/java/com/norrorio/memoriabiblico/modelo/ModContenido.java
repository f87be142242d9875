/*
 * Keeps one lazily created instance that holds a DatContenido and passes content queries to it.
 * mConsultarContenidos returns nothing, so its whole effect lies in what DatContenido does. The
 * lookup by id returns the record directly.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatContenido;
import com.norrorio.memoriabiblico.objeto.ObjContenido;

public class ModContenido extends Modelo {
    private static final String TAG = ModContenido.class.getSimpleName();
    private static ModContenido ourInstance;
    private DatContenido datos;

    public static ModContenido getInstance(){
        if(ourInstance == null){
            ourInstance = new ModContenido();
        }
        return ourInstance;
    }

    private ModContenido(){
        datos = new DatContenido();
    }

    public void mConsultarContenidos(){
        datos.mConsultarContenidos();
    }

    public ObjContenido mConsultarContenido(int iId){
        return datos.mConsultarContenido(iId);
    }
}

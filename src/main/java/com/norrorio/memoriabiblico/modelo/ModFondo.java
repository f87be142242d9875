/*
 * Passes background queries to a DatFondo held by one lazily created instance. Both list methods
 * put a default-constructed ObjFondo at index 0 of the list they produce.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatFondo;
import com.norrorio.memoriabiblico.objeto.ObjFondo;

import java.util.ArrayList;

public class ModFondo extends Modelo {
    private static final String TAG = ModFondo.class.getSimpleName();
    private static ModFondo ourInstance;
    private DatFondo datos;

    public static ModFondo getInstance(){
        if(ourInstance == null){
            ourInstance = new ModFondo();
        }
        return ourInstance;
    }

    private ModFondo(){
        datos = new DatFondo();
    }

    public void mConsultarFondos(){
        datos.mConsultarFondos();
        // Each call inserts one more placeholder at index 0 of the session's list, so the entries
        // already there move up by one position.
        oSesion.getLstFondos().add(0, new ObjFondo());
    }

    public ArrayList<ObjFondo> mConsultarFondosComprados(){
        ArrayList<ObjFondo> lstFondos = datos.mConsultarFondosComprados();
        lstFondos.add(0, new ObjFondo());
        return lstFondos;
    }

    public ObjFondo mBuscarFondoPorId(int iId){
        return datos.mConsultarFondoPorId(iId);
    }
}

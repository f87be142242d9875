/*
 * Creates a single instance lazily on the first getInstance call. That instance owns one
 * DatAplicacion and passes both queries to it: the full list of applications and the lookup by
 * numeric id. Results come back unchanged.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatAplicacion;
import com.norrorio.memoriabiblico.objeto.ObjAplicacion;

import java.util.ArrayList;

public class ModAplicacion extends Modelo {
    private static final String TAG = ModAplicacion.class.getSimpleName();
    private static ModAplicacion ourInstance;
    private DatAplicacion datos;

    public static ModAplicacion getInstance(){
        if(ourInstance == null){
            ourInstance = new ModAplicacion();
        }
        return ourInstance;
    }

    private ModAplicacion(){
        datos = new DatAplicacion();
    }

    public ArrayList<ObjAplicacion> mConsultarAplicaciones(){
        return datos.mConsultarAplicaciones();
    }

    public ObjAplicacion mConsultarAplicacion(int iId){
        return datos.mConsultarAplicacion(iId);
    }
}

/*
 * Holds one lazily created instance that passes character queries to a DatPersonaje. It offers a
 * page of records, a page filtered by search text, and a category query that also takes a
 * character id. Each method declares Exception, so failures from DatPersonaje reach the caller
 * unhandled.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatPersonaje;
import com.norrorio.memoriabiblico.objeto.ObjPersonaje;

import java.util.ArrayList;

public class ModPersonaje extends Modelo {
    private static final String TAG = ModPersonaje.class.getSimpleName();
    private static ModPersonaje ourInstance;
    private DatPersonaje datos;

    public static ModPersonaje getInstance(){
        if(ourInstance == null){
            ourInstance = new ModPersonaje();
        }
        return ourInstance;
    }

    private ModPersonaje(){
        datos = new DatPersonaje();
    }

    public ArrayList<ObjPersonaje> mBuscarPersonaje(int iPagina, int iRegistros) throws Exception {
        return datos.mConsultarPersonajes(iPagina, iRegistros);
    }

    public ArrayList<ObjPersonaje> mBuscarPersonajeCategoria(int iCategoria, int iPersonaje) throws Exception {
        return datos.mConsultarPersonajesCategoria(iCategoria, iPersonaje);
    }

    public ArrayList<ObjPersonaje> mBuscarPersonaje(int iPagina, int iRegistros, String sBuscar) throws Exception {
        return datos.mConsultarPersonajes(iPagina, iRegistros, sBuscar);
    }
}

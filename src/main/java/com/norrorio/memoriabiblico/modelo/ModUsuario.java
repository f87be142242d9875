/*
 * Creates one instance on first request, holding a DatUsuario. Only getInstance is declared here,
 * so the instance offers just what Modelo supplies.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatUsuario;

public class ModUsuario extends Modelo {
    private static final String TAG = ModUsuario.class.getSimpleName();
    private static ModUsuario ourInstance;
    private DatUsuario datos;

    public static ModUsuario getInstance(){
        if(ourInstance == null){
            ourInstance = new ModUsuario();
        }
        return ourInstance;
    }

    private ModUsuario(){
        datos = new DatUsuario();
    }
}

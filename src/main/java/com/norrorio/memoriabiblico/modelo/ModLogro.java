/*
 * Keeps one lazily created instance that holds a DatLogro. Loading achievements and saving one for
 * the user are passed to it, and the save returns whatever long DatLogro gives for that
 * achievement id.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatLogro;

public class ModLogro extends Modelo {
    private static final String TAG = ModLogro.class.getSimpleName();
    private static ModLogro ourInstance;
    private DatLogro datos;

    public static ModLogro getInstance(){
        if(ourInstance == null){
            ourInstance = new ModLogro();
        }
        return ourInstance;
    }

    private ModLogro(){
        datos = new DatLogro();
    }

    public void mConsultarLogros(){
        datos.mConsultarLogros();
    }

    public long mGuardarUsuarioLogro(int iLogro){
        return datos.mGuardarUsuarioLogro(iLogro);
    }
}

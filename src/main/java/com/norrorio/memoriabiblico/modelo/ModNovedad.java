/*
 * Provides one lazily created instance that owns a DatNovedad and returns its list of news items
 * unchanged. Nothing is filtered or sorted here, so the order comes from DatNovedad.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatNovedad;
import com.norrorio.memoriabiblico.objeto.ObjNovedad;

import java.util.ArrayList;

public class ModNovedad extends Modelo {
    private static final String TAG = ModNovedad.class.getSimpleName();
    private static ModNovedad ourInstance;
    private DatNovedad datos;

    public static ModNovedad getInstance(){
        if(ourInstance == null){
            ourInstance = new ModNovedad();
        }
        return ourInstance;
    }

    private ModNovedad(){
        datos = new DatNovedad();
    }

    public ArrayList<ObjNovedad> mConsultarNovedades(){
        return datos.mConsultarNovedades();
    }
}

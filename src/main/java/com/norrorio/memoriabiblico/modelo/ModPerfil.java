/*
 * Builds the profile summary rows from the inherited configuration, language texts and counter,
 * and passes profile backup to DatPerfil. mPerfilContador recomputes the user's level from points
 * before reading it, so building the list also updates the stored level. The limit list is
 * returned empty.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatPerfil;
import com.norrorio.memoriabiblico.objeto.ObjPerfilContador;
import com.norrorio.memoriabiblico.objeto.ObjPerfilLimite;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ModPerfil extends Modelo {
    private static final String TAG = ModPerfil.class.getSimpleName();
    private static ModPerfil ourInstance;
    private DatPerfil datos;
    private static final int PUNTOS_NIVEL = 500;

    public static ModPerfil getInstance(){
        if(ourInstance == null){
            ourInstance = new ModPerfil();
        }
        return ourInstance;
    }

    private ModPerfil(){
        datos = new DatPerfil();
    }

    public void mGuardarRespaldoPerfilWS(){
        datos.mPerfilGuardar();
    }

    public ArrayList<ObjPerfilContador> mPerfilContador(){
        ArrayList<ObjPerfilContador> lstContador = new ArrayList<>();
        StringTokenizer tokenizer = new StringTokenizer(oConfiguracion.getsUsuLogros(), "#");
        StringTokenizer tokenizerTienda = new StringTokenizer(oConfiguracion.getsUsuTienda(), "#");

        // Integer division gives whole levels: 1234 points / 500 = level 2.
        oConfiguracion.setiUsuNivel(oConfiguracion.getiUsuPuntos() / PUNTOS_NIVEL);

        // This row shows progress toward the next threshold. With 1234 points at level 2 it reads
        // "1234/1500".
        lstContador.add(new ObjPerfilContador(oConfiguracion.getiUsuNivel(), oLenguaje.getsNivel(), oConfiguracion.getiUsuPuntos() + "/" + ((oConfiguracion.getiUsuNivel() + 1) * PUNTOS_NIVEL)));
        lstContador.add(new ObjPerfilContador(0, oLenguaje.getsMonedas(), oConfiguracion.getiUsuMonedas()));
        lstContador.add(new ObjPerfilContador(0, oLenguaje.getsSesiones(), oContador.getiSesion()));
        // Counts the '#'-separated entries, so "4#9#12" gives 3 and an empty string gives 0.
        lstContador.add(new ObjPerfilContador(0, oLenguaje.getsLogros(), tokenizer.countTokens()));
        lstContador.add(new ObjPerfilContador(0, oLenguaje.getsCompras(), tokenizerTienda.countTokens()));
        return lstContador;
    }

    public ArrayList<ObjPerfilLimite> mPerfilLimite(){
        return new ArrayList<>();
    }
}

/*
 * Wraps a DatPieza behind one lazily created instance for listing, looking up and saving pieces.
 * It also checks the inherited configuration to decide whether a piece is new to the user.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.modelo.dato.DatPieza;
import com.norrorio.memoriabiblico.objeto.ObjPieza;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ModPieza extends Modelo {
    private static final String TAG = ModPieza.class.getSimpleName();
    private static ModPieza ourInstance;
    private DatPieza datos;

    public static ModPieza getInstance(){
        if(ourInstance == null){
            ourInstance = new ModPieza();
        }
        return ourInstance;
    }

    private ModPieza(){
        datos = new DatPieza();
    }

    public ArrayList<ObjPieza> mConsultarPiezas(){
        return datos.mConsultarPieza();
    }

    public ObjPieza mBuscarPieza(int iId){
        return datos.mConsultarPiezaPorId(iId);
    }

    public long mGuardarUsuarioPieza(int iId){
        return datos.mGuardarUsuarioPieza(iId);
    }

    /**
     * Scans the user's '#'-separated piece ids and returns false at the first match. With "2#5#9",
     * id 5 is not new and id 6 is. An empty string makes every id new, and a token that is not an
     * integer throws NumberFormatException.
     */
    public boolean isNuevaPieza(int iId){
        boolean bNueva = true;
        StringTokenizer tokenizer = new StringTokenizer(oConfiguracion.getsUsuPiezas(), "#");
        while(tokenizer.hasMoreTokens()){
            if(iId == Integer.parseInt(tokenizer.nextToken())){
                bNueva = false;
                break;
            }
        }
        return bNueva;
    }
}

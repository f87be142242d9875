/*
 * Loads scenes from DatEscena and completes each one before returning the list. It attaches the
 * image found through the session's model, rebuilds the piece list from a '|'-separated id string
 * and, when one is present, resolves a single obstacle id. The two list methods run the same
 * per-scene steps and differ only in the query they use. The by-points query returns rows without
 * that completion. Pieces are fetched one id at a time through mBuscarPieza.
 */
package com.norrorio.memoriabiblico.modelo;

import com.norrorio.memoriabiblico.activity.configuracion.EImagen;
import com.norrorio.memoriabiblico.modelo.dato.DatEscena;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class ModEscena extends Modelo {
    private static final String TAG = ModEscena.class.getSimpleName();
    private static ModEscena ourInstance;
    private DatEscena datos;

    public static ModEscena getInstance(){
        if(ourInstance == null){
            ourInstance = new ModEscena();
        }
        return ourInstance;
    }

    private ModEscena(){
        datos = new DatEscena();
    }

    public ArrayList<ObjEscena> mConsultarEscenas(){
        ArrayList<ObjEscena> lstEscenas = datos.mConsultarEscenas();
        for(int i = 0; i < lstEscenas.size(); i++){
            lstEscenas.get(i).setBitmap(oSesion.getModelo().mBuscarArchivoImagen(lstEscenas.get(i).getsImagen(), EImagen.CAPITULO));
            // A new empty list replaces any earlier one, so the loop below starts from nothing
            // instead of adding to old pieces.
            lstEscenas.get(i).setLstPiezas(new ArrayList<ObjPieza>());
            // For example, "3|7|12" adds pieces 3, 7 and 12 in that order. An empty string adds
            // none. A token that is not an integer makes parseInt throw, which ends the whole
            // call.
            StringTokenizer tokenizer = new StringTokenizer(lstEscenas.get(i).getsPiezas(), "|");
            while(tokenizer.hasMoreTokens()){
                lstEscenas.get(i).getLstPiezas().add(mBuscarPieza(Integer.parseInt(tokenizer.nextToken())));
            }
            // An empty obstacle string leaves the obstacle unset. Otherwise the whole string is
            // parsed as one integer id, without splitting.
            if(!lstEscenas.get(i).getsObstaculos().equals("")) {
                lstEscenas.get(i).setoObstaculo(mBuscarPieza(Integer.parseInt(lstEscenas.get(i).getsObstaculos())));
            }
        }
        return lstEscenas;
    }

    public ArrayList<ObjEscena> mConsultarEscenasPorContenido(int iContenido){
        ArrayList<ObjEscena> lstEscenas = datos.mConsultarEscenasPorContenido(iContenido);
        for(int i = 0; i < lstEscenas.size(); i++){
            lstEscenas.get(i).setBitmap(oSesion.getModelo().mBuscarArchivoImagen(lstEscenas.get(i).getsImagen(), EImagen.CAPITULO));
            lstEscenas.get(i).setLstPiezas(new ArrayList<ObjPieza>());
            StringTokenizer tokenizer = new StringTokenizer(lstEscenas.get(i).getsPiezas(), "|");
            while(tokenizer.hasMoreTokens()){
                lstEscenas.get(i).getLstPiezas().add(mBuscarPieza(Integer.parseInt(tokenizer.nextToken())));
            }
            if(!lstEscenas.get(i).getsObstaculos().equals("")) {
                lstEscenas.get(i).setoObstaculo(mBuscarPieza(Integer.parseInt(lstEscenas.get(i).getsObstaculos())));
            }
        }
        return lstEscenas;
    }

    public ObjPieza mBuscarPieza(int iId){
        return datos.mConsultarPiezaPorId(iId);
    }

    public ArrayList<ObjEscena> mConsultarEscenasPorPuntos(int iPuntos){
        return datos.mConsultarEscenasPorPuntos(iPuntos);
    }
}

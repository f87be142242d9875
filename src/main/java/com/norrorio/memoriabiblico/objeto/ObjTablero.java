/*
 * Holds a board's settings: grid columns and rows, piece and obstacle counts, the piece list,
 * objective, empty count, turns and time. mResLayout turns the row count into the item layout
 * resource used for pieces. All other members store and return values unchanged.
 */
package com.norrorio.memoriabiblico.objeto;

import com.norrorio.memoriabiblico.R;

import java.util.ArrayList;

public class ObjTablero {

    private int iId;
    private String sNombre;
    private int iColumna;
    private int iFila;
    private int iPieza;
    private int iObstaculo;
    /**
     * Null until setLstPiezas is called, since it has no initializer.
     */
    private ArrayList<ObjPieza> lstPiezas;
    private int iObjetivo;
    private int iVacio;
    private int iTurno;
    private int iTiempo;

    public void setiId(int iId) { this.iId = iId; }

    public void setsNombre(String sNombre) { this.sNombre = sNombre; }

    public void setiColumna(int iColumna) { this.iColumna = iColumna; }

    public void setiFila(int iFila) { this.iFila = iFila; }

    public void setiPieza(int iPieza) { this.iPieza = iPieza; }

    public void setiObstaculo(int iObstaculo) { this.iObstaculo = iObstaculo; }

    public void setLstPiezas(ArrayList<ObjPieza> lstPiezas) { this.lstPiezas = lstPiezas; }

    public void setiObjetivo(int iObjetivo) { this.iObjetivo = iObjetivo; }

    public void setiVacio(int iVacio) { this.iVacio = iVacio; }

    public void setiTurno(int iTurno) { this.iTurno = iTurno; }

    public void setiTiempo(int iTiempo) { this.iTiempo = iTiempo; }

    public int getiId() { return iId; }

    public String getsNombre() { return sNombre; }

    public int getiColumna() { return iColumna; }

    public int getiFila() { return iFila; }

    public int getiPieza() { return iPieza; }

    public int getiObstaculo() { return iObstaculo; }

    public ArrayList<ObjPieza> getLstPiezas() { return lstPiezas; }

    public int getiObjetivo() { return iObjetivo; }

    public int getiVacio() { return iVacio; }

    public int getiTurno() { return iTurno; }

    public int getiTiempo() { return iTiempo; }

    /**
     * Only iFila picks the layout, and iColumna plays no part. Rows 2 to 5 have their own layouts
     * and 9 selects the drag layout. Every other value, including an unset 0, 1, 6, 7, 8 and
     * anything above 9, falls back to i_pieza_6. For example, iFila 4 gives i_pieza_4 and iFila 7
     * gives i_pieza_6.
     */
    public int mResLayout() {
        int iRes = R.layout.i_pieza_6;
        switch (iFila) {
            case 2:
                iRes = R.layout.i_pieza_2;
                break;
            case 3:
                iRes = R.layout.i_pieza_3;
                break;
            case 4:
                iRes = R.layout.i_pieza_4;
                break;
            case 5:
                iRes = R.layout.i_pieza_5;
                break;
            case 9:
                iRes = R.layout.i_pieza_arrastrar;
                break;
        }
        return iRes;
    }
}

/*
 * Holds one scene's data as a mutable bean: identifiers, text fields, point values, a board, its
 * pieces, an obstacle piece and a lock flag. Most members are plain setters and getters. A few
 * getters replace null fields with defaults. Two look-ups work from getiId() alone: getIdResImagen
 * picks a drawable for ids 1 to 70, and getoColorFondo builds a colour pair for each id. Set iId
 * before using either look-up, because both fall back to a default while it is still 0. No setter
 * checks its input.
 */
package com.norrorio.memoriabiblico.objeto;

import android.graphics.Bitmap;

import com.norrorio.memoriabiblico.R;

import java.util.ArrayList;

/**
 * A new instance has every int at 0, every reference null and bBloqueado false. Nothing is
 * required at construction, so any getter may be called before its setter.
 */
public class ObjEscena {
    private int iId;
    private int iIdCon;
    private int iIdJTi;
    /**
     * Read only through isReto, where any non-zero value, negative included, makes the scene count
     * as a reto.
     */
    private int iReto;
    private String sNombre;
    private String sDescripcion;
    private String sImagen;
    private String sIdioma;
    private String sPiezas;
    /**
     * Stored exactly as given. The getter turns null into an empty string, so callers can use the
     * result without a null check.
     */
    private String sObstaculos;

    private int iPuntos;
    private int iLimitePuntos;
    private ObjTablero oTablero;
    /**
     * May stay null. getLstPiezas hides that by returning a fresh empty list, but never writes
     * that list back into this field.
     */
    private ArrayList<ObjPieza> lstPiezas;
    /**
     * May stay null. getoObstaculo then hands out a new ObjPieza on each call instead of storing
     * one.
     */
    private ObjPieza oObstaculo;
    /**
     * Held only as set. Nothing in this class builds it from sImagen or from getIdResImagen.
     */
    private Bitmap bitmap;
    /**
     * Overwritten by every getoColorFondo call, so a value passed to setoColorFondo is replaced
     * before it can ever be read back.
     */
    private ObjColorFondo oColorFondo;
    private boolean bBloqueado;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiIdCon(int iIdCon) {
        this.iIdCon = iIdCon;
    }

    public void setiIdJTi(int iIdJTi) {
        this.iIdJTi = iIdJTi;
    }

    public void setiReto(int iReto) {
        this.iReto = iReto;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setsImagen(String sImagen) {
        this.sImagen = sImagen;
    }

    public void setsIdioma(String sIdioma) {
        this.sIdioma = sIdioma;
    }

    public void setsPiezas(String sPiezas) {
        this.sPiezas = sPiezas;
    }

    public void setsObstaculos(String sObstaculos) {
        this.sObstaculos = sObstaculos;
    }

    public void setiPuntos(int iPuntos) {
        this.iPuntos = iPuntos;
    }

    public void setiLimitePuntos(int iLimitePuntos) {
        this.iLimitePuntos = iLimitePuntos;
    }

    public void setoTablero(ObjTablero oTablero) {
        this.oTablero = oTablero;
    }

    public void setLstPiezas(ArrayList<ObjPieza> lstPiezas) {
        this.lstPiezas = lstPiezas;
    }

    public void setoObstaculo(ObjPieza oObstaculo) {
        this.oObstaculo = oObstaculo;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setoColorFondo(ObjColorFondo oColorFondo) {
        this.oColorFondo = oColorFondo;
    }

    public int getiId() {
        return iId;
    }

    public int getiIdCon() {
        return iIdCon;
    }

    public int getiIdJTi() {
        return iIdJTi;
    }

    public int getiReto() {
        return iReto;
    }

    public String getsNombre() {
        return sNombre;
    }

    public String getsDescripcion() {
        return sDescripcion;
    }

    public String getsImagen() {
        return sImagen;
    }

    public String getsIdioma() {
        return sIdioma;
    }

    public String getsPiezas() {
        return sPiezas;
    }

    public String getsObstaculos() {
        return sObstaculos == null ? "" : sObstaculos;
    }

    public int getiPuntos() {
        return iPuntos;
    }

    public int getiLimitePuntos() {
        return iLimitePuntos;
    }

    public ObjTablero getoTablero() {
        return oTablero;
    }

    /**
     * If no list was set, each call returns a new empty list, and pieces added to it are lost
     * because nothing here keeps it. Call setLstPiezas to attach a list first. A list that was set
     * is returned itself, so changes made through it do show up here.
     */
    public ArrayList<ObjPieza> getLstPiezas() {
        return lstPiezas == null ? new ArrayList<ObjPieza>() : lstPiezas;
    }

    /**
     * While the field is null, every call creates a separate ObjPieza. Two calls therefore return
     * different objects, and changes made to either one are not kept.
     */
    public ObjPieza getoObstaculo() {
        return oObstaculo == null ? new ObjPieza() : oObstaculo;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Maps the scene id straight onto a bundled drawable. Id 7 gives escena_007 and id 70 gives
     * escena_070, while 0, any negative id and anything from 71 up fall to escena_000. sImagen
     * plays no part here, so a new scene image needs its own case in this switch.
     */
    public int getIdResImagen() {
        int idResImagen;
        switch (getiId()) {
            case 1: idResImagen = R.drawable.escena_001; break;
            case 2: idResImagen = R.drawable.escena_002; break;
            case 3: idResImagen = R.drawable.escena_003; break;
            case 4: idResImagen = R.drawable.escena_004; break;
            case 5: idResImagen = R.drawable.escena_005; break;
            case 6: idResImagen = R.drawable.escena_006; break;
            case 7: idResImagen = R.drawable.escena_007; break;
            case 8: idResImagen = R.drawable.escena_008; break;
            case 9: idResImagen = R.drawable.escena_009; break;
            case 10: idResImagen = R.drawable.escena_010; break;
            case 11: idResImagen = R.drawable.escena_011; break;
            case 12: idResImagen = R.drawable.escena_012; break;
            case 13: idResImagen = R.drawable.escena_013; break;
            case 14: idResImagen = R.drawable.escena_014; break;
            case 15: idResImagen = R.drawable.escena_015; break;
            case 16: idResImagen = R.drawable.escena_016; break;
            case 17: idResImagen = R.drawable.escena_017; break;
            case 18: idResImagen = R.drawable.escena_018; break;
            case 19: idResImagen = R.drawable.escena_019; break;
            case 20: idResImagen = R.drawable.escena_020; break;
            case 21: idResImagen = R.drawable.escena_021; break;
            case 22: idResImagen = R.drawable.escena_022; break;
            case 23: idResImagen = R.drawable.escena_023; break;
            case 24: idResImagen = R.drawable.escena_024; break;
            case 25: idResImagen = R.drawable.escena_025; break;
            case 26: idResImagen = R.drawable.escena_026; break;
            case 27: idResImagen = R.drawable.escena_027; break;
            case 28: idResImagen = R.drawable.escena_028; break;
            case 29: idResImagen = R.drawable.escena_029; break;
            case 30: idResImagen = R.drawable.escena_030; break;
            case 31: idResImagen = R.drawable.escena_031; break;
            case 32: idResImagen = R.drawable.escena_032; break;
            case 33: idResImagen = R.drawable.escena_033; break;
            case 34: idResImagen = R.drawable.escena_034; break;
            case 35: idResImagen = R.drawable.escena_035; break;
            case 36: idResImagen = R.drawable.escena_036; break;
            case 37: idResImagen = R.drawable.escena_037; break;
            case 38: idResImagen = R.drawable.escena_038; break;
            case 39: idResImagen = R.drawable.escena_039; break;
            case 40: idResImagen = R.drawable.escena_040; break;
            case 41: idResImagen = R.drawable.escena_041; break;
            case 42: idResImagen = R.drawable.escena_042; break;
            case 43: idResImagen = R.drawable.escena_043; break;
            case 44: idResImagen = R.drawable.escena_044; break;
            case 45: idResImagen = R.drawable.escena_045; break;
            case 46: idResImagen = R.drawable.escena_046; break;
            case 47: idResImagen = R.drawable.escena_047; break;
            case 48: idResImagen = R.drawable.escena_048; break;
            case 49: idResImagen = R.drawable.escena_049; break;
            case 50: idResImagen = R.drawable.escena_050; break;
            case 51: idResImagen = R.drawable.escena_051; break;
            case 52: idResImagen = R.drawable.escena_052; break;
            case 53: idResImagen = R.drawable.escena_053; break;
            case 54: idResImagen = R.drawable.escena_054; break;
            case 55: idResImagen = R.drawable.escena_055; break;
            case 56: idResImagen = R.drawable.escena_056; break;
            case 57: idResImagen = R.drawable.escena_057; break;
            case 58: idResImagen = R.drawable.escena_058; break;
            case 59: idResImagen = R.drawable.escena_059; break;
            case 60: idResImagen = R.drawable.escena_060; break;
            case 61: idResImagen = R.drawable.escena_061; break;
            case 62: idResImagen = R.drawable.escena_062; break;
            case 63: idResImagen = R.drawable.escena_063; break;
            case 64: idResImagen = R.drawable.escena_064; break;
            case 65: idResImagen = R.drawable.escena_065; break;
            case 66: idResImagen = R.drawable.escena_066; break;
            case 67: idResImagen = R.drawable.escena_067; break;
            case 68: idResImagen = R.drawable.escena_068; break;
            case 69: idResImagen = R.drawable.escena_069; break;
            case 70: idResImagen = R.drawable.escena_070; break;

            // Also reached when setiId was never called, since iId then reads 0.
            default: idResImagen = R.drawable.escena_000; break;
        }
        return idResImagen;
    }

    /**
     * Builds a new ObjColorFondo on every call and stores it in the field, so the result depends
     * only on getiId(). For id 4, setsColores replaces the constructor's pair with the two strings
     * from case 4. Ids outside 1 to 70 keep the constructor's pair, which passes the same string
     * twice.
     */
    public ObjColorFondo getoColorFondo() {
        oColorFondo = new ObjColorFondo("#A5D6A7", "#A5D6A7");
        // Several ids pass identical pairs. For example, 8, 11, 17, 27, 33, 51 and 65 all use the
        // same two strings. Changing the colours of one of them does not change the others, so
        // each case must be edited on its own.
        switch (getiId()) {
            case 1: oColorFondo.setsColores("#B0BEC5", "#78909C"); break;
            case 2: oColorFondo.setsColores("#B3E5FC", "#81D4FA"); break;
            case 3: oColorFondo.setsColores("#80DEEA", "#26C6DA"); break;
            case 4: oColorFondo.setsColores("#A5D6A7", "#66BB6A"); break;
            case 5: oColorFondo.setsColores("#E0E0E0", "#9E9E9E"); break;
            case 6: oColorFondo.setsColores("#90CAF9", "#42A5F5"); break;
            case 7: oColorFondo.setsColores("#BCAAA4", "#8D6E63"); break;
            case 8: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 9: oColorFondo.setsColores("#9FA8DA", "#5C6BC0"); break;
            case 10: oColorFondo.setsColores("#C5E1A5", "#9CCC65"); break;
            case 11: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 12: oColorFondo.setsColores("#CE93D8", "#AB47BC"); break;
            case 13: oColorFondo.setsColores("#F48FB1", "#EC407A"); break;
            case 14: oColorFondo.setsColores("#EF9A9A", "#EF5350"); break;
            case 15: oColorFondo.setsColores("#FFAB91", "#FF7043"); break;
            case 16: oColorFondo.setsColores("#B39DDB", "#7E57C2"); break;
            case 17: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 18: oColorFondo.setsColores("#EF9A9A", "#EF5350"); break;
            case 19: oColorFondo.setsColores("#FFCC80", "#FFA726"); break;
            case 20: oColorFondo.setsColores("#FFF59D", "#FFEE58"); break;
            case 21: oColorFondo.setsColores("#80DEEA", "#26C6DA"); break;
            case 22: oColorFondo.setsColores("#80CBC4", "#26A69A"); break;
            case 23: oColorFondo.setsColores("#A5D6A7", "#66BB6A"); break;
            case 24: oColorFondo.setsColores("#C5E1A5", "#9CCC65"); break;
            case 25: oColorFondo.setsColores("#E6EE9C", "#D4E157"); break;
            case 26: oColorFondo.setsColores("#FFF59D", "#FFEE58"); break;
            case 27: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 28: oColorFondo.setsColores("#FFCC80", "#FFA726"); break;
            case 29: oColorFondo.setsColores("#FFAB91", "#FF7043"); break;
            case 30: oColorFondo.setsColores("#BCAAA4", "#8D6E63"); break;
            case 31: oColorFondo.setsColores("#F48FB1", "#EC407A"); break;
            case 32: oColorFondo.setsColores("#EF9A9A", "#EF5350"); break;
            case 33: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 34: oColorFondo.setsColores("#90CAF9", "#42A5F5"); break;
            case 35: oColorFondo.setsColores("#BCAAA4", "#8D6E63"); break;
            case 36: oColorFondo.setsColores("#BCAAA4", "#8D6E63"); break;
            case 37: oColorFondo.setsColores("#B0BEC5", "#78909C"); break;
            case 38: oColorFondo.setsColores("#EEEEEE", "#BDBDBD"); break;
            case 39: oColorFondo.setsColores("#90CAF9", "#42A5F5"); break;
            case 40: oColorFondo.setsColores("#FFCC80", "#FFA726"); break;
            case 41: oColorFondo.setsColores("#80DEEA", "#26C6DA"); break;
            case 42: oColorFondo.setsColores("#80CBC4", "#26A69A"); break;
            case 43: oColorFondo.setsColores("#EF9A9A", "#EF5350"); break;
            case 44: oColorFondo.setsColores("#F48FB1", "#EC407A"); break;
            case 45: oColorFondo.setsColores("#81D4FA", "#29B6F6"); break;
            case 46: oColorFondo.setsColores("#80DEEA", "#26C6DA"); break;
            case 47: oColorFondo.setsColores("#90CAF9", "#42A5F5"); break;
            case 48: oColorFondo.setsColores("#80CBC4", "#26A69A"); break;
            case 49: oColorFondo.setsColores("#A5D6A7", "#66BB6A"); break;
            case 50: oColorFondo.setsColores("#BCAAA4", "#8D6E63"); break;
            case 51: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 52: oColorFondo.setsColores("#F48FB1", "#EC407A"); break;
            case 53: oColorFondo.setsColores("#A5D6A7", "#66BB6A"); break;
            case 54: oColorFondo.setsColores("#90CAF9", "#42A5F5"); break;
            case 55: oColorFondo.setsColores("#FFCC80", "#FFA726"); break;
            case 56: oColorFondo.setsColores("#80DEEA", "#26C6DA"); break;
            case 57: oColorFondo.setsColores("#CE93D8", "#AB47BC"); break;
            case 58: oColorFondo.setsColores("#9FA8DA", "#5C6BC0"); break;
            case 59: oColorFondo.setsColores("#80DEEA", "#26C6DA"); break;
            case 60: oColorFondo.setsColores("#80CBC4", "#26A69A"); break;
            case 61: oColorFondo.setsColores("#A5D6A7", "#66BB6A"); break;
            case 62: oColorFondo.setsColores("#C5E1A5", "#9CCC65"); break;
            case 63: oColorFondo.setsColores("#E6EE9C", "#D4E157"); break;
            case 64: oColorFondo.setsColores("#FFF59D", "#FFEE58"); break;
            case 65: oColorFondo.setsColores("#FFE082", "#FFCA28"); break;
            case 66: oColorFondo.setsColores("#FFCC80", "#FFA726"); break;
            case 67: oColorFondo.setsColores("#FFAB91", "#FF7043"); break;
            case 68: oColorFondo.setsColores("#BCAAA4", "#8D6E63"); break;
            case 69: oColorFondo.setsColores("#B0BEC5", "#78909C"); break;
            case 70: oColorFondo.setsColores("#E0E0E0", "#9E9E9E"); break;
        }
        // The caller gets the same object that now sits in the field. Changes the caller makes to
        // it last only until the next call replaces it.
        return oColorFondo;
    }

    public void setbBloqueado(boolean bBloqueado) {
        this.bBloqueado = bBloqueado;
    }

    public boolean isbBloqueado() {
        return bBloqueado;
    }

    /**
     * An unset iReto reads 0, so such a scene is not a reto. A value of -1 makes this true, just
     * as 1 does.
     */
    public boolean isReto() {
        return getiReto() != 0;
    }
}

/*
 * Holds one content entry: numeric ids, a modification state, an audio value and name, description
 * and update strings, all filled through plain setters. The string getters turn null into an empty
 * string, so callers and toString never see null. The id also selects drawables and a background
 * colour pair: ids 1 to 10 each get their own picture, card and colours, and any other id falls
 * back to the 00 resources and the default colour pair.
 */
package com.norrorio.memoriabiblico.objeto;

import com.norrorio.memoriabiblico.R;

public class ObjContenido {

    /**
     * iModificado encodes state: 1 means new, 2 means modified, and any other value, such as the
     * default 0, means neither.
     */
    private int iId, iIdUsu, iIdPro, iModificado, iAudio;
    private String sNombre, sDescripcion, sActualizado;
    private ObjColorFondo oColorFondo;

    public ObjContenido() {    }

    /**
     * Leaves the other ints at 0 and the other strings null, which their getters report as empty.
     */
    public ObjContenido(int iId, String sNombre) {
        this.iId = iId;
        this.sNombre = sNombre;
    }

    public int getiId() {
        return iId;
    }

    public int getiIdUsu() {
        return iIdUsu;
    }

    public int getiIdPro() {
        return iIdPro;
    }

    public int getiModificado() {
        return iModificado;
    }

    public int getiAudio() {
        return iAudio;
    }

    public String getsNombre() {
        return sNombre == null ? "" : sNombre;
    }

    public String getsDescripcion() {
        return sDescripcion == null ? "" : sDescripcion;
    }

    public String getsActualizado() {
        return sActualizado == null ? "" : sActualizado;
    }

    public boolean isNuevo() {
        return this.getiModificado() == 1;
    }

    public boolean isModificado() {
        return this.getiModificado() == 2;
    }

    //region TIEMPO
    public int getiIdTie() {
        // Offsets the id into a separate number range, e.g. id 7 gives 3007 and id 0 gives 3000.
        return this.iId + 3000;
    }
    //endregion TIEMPO

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiIdUsu(int iIdUsu) {
        this.iIdUsu = iIdUsu;
    }

    public void setiIdPro(int iIdPro) {
        this.iIdPro = iIdPro;
    }

    public void setiModificado(int iModificado) {
        this.iModificado = iModificado;
    }

    public void setiAudio(int iAudio) {
        this.iAudio = iAudio;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setsActualizado(String sActualizado) {
        this.sActualizado = sActualizado;
    }

    //region CONTENIDO

    public int getIdResImagen() {
        // Ids 1 to 10 map to contenido_01 through contenido_10; 0, negatives and anything above 10
        // get contenido_00.
        switch ( this.getiId() ) {
            case 1:
                return R.drawable.contenido_01;
            case 2:
                return R.drawable.contenido_02;
            case 3:
                return R.drawable.contenido_03;
            case 4:
                return R.drawable.contenido_04;
            case 5:
                return R.drawable.contenido_05;
            case 6:
                return R.drawable.contenido_06;
            case 7:
                return R.drawable.contenido_07;
            case 8:
                return R.drawable.contenido_08;
            case 9:
                return R.drawable.contenido_09;
            case 10:
                return R.drawable.contenido_10;
            default:
                return R.drawable.contenido_00;
        }
    }

    @Override
    public String toString() {
        // Uses the null-safe getters so absent strings print as empty quotes.
        return "ObjOracion{" +
                "iId=" + iId +
                ", iIdUsu=" + iIdUsu +
                ", iIdPro=" + iIdPro +
                ", iModificado=" + iModificado +
                ", sNombre='" + this.getsNombre() + '\'' +
                ", sDescripcion='" + this.getsDescripcion() + '\'' +
                ", sActualizado='" + this.getsActualizado() + '\'' +
                '}';
    }

    public int getIdResCarta() {
        // Same id mapping as getIdResImagen but to the closed-card drawables, with
        // carta_cerrada_00 as the fallback.
        switch ( this.getiId() ) {
            case 1:
                return R.drawable.carta_cerrada_01;
            case 2:
                return R.drawable.carta_cerrada_02;
            case 3:
                return R.drawable.carta_cerrada_03;
            case 4:
                return R.drawable.carta_cerrada_04;
            case 5:
                return R.drawable.carta_cerrada_05;
            case 6:
                return R.drawable.carta_cerrada_06;
            case 7:
                return R.drawable.carta_cerrada_07;
            case 8:
                return R.drawable.carta_cerrada_08;
            case 9:
                return R.drawable.carta_cerrada_09;
            case 10:
                return R.drawable.carta_cerrada_10;
            default:
                return R.drawable.carta_cerrada_00;
        }
    }

    //endregion CONTENIDO

    //region COLOR FONDO
    public ObjColorFondo getoColorFondo() {
        // Creates a fresh ObjColorFondo on every call and stores it in the field, so an object
        // returned earlier is a different instance from later ones; this starting pair is what ids
        // outside 1 to 10 keep, and it is also the pair id 9 sets.
        this.oColorFondo = new ObjColorFondo( "#A5D6A7", "#66BB6A" );
        // Ids 1 to 10 overwrite both colours; ids 7 and 8 share the first colour but differ in the
        // second.
        switch ( this.getiId() ) {
            case 1:
                this.oColorFondo.setsColores( "#B0BEC5", "#263238" );
                break;
            case 2:
                this.oColorFondo.setsColores( "#E3F2FD", "#90CAF9" );
                break;
            case 3:
                this.oColorFondo.setsColores( "#FFCC80", "#FFA726" );
                break;
            case 4:
                this.oColorFondo.setsColores( "#80CBC4", "#26A69A" );
                break;
            case 5:
                this.oColorFondo.setsColores( "#E6EE9C", "#D4E157" );
                break;
            case 6:
                this.oColorFondo.setsColores( "#81D4FA", "#29B6F6" );
                break;
            case 7:
                this.oColorFondo.setsColores( "#80DEEA", "#26C6DA" );
                break;
            case 8:
                this.oColorFondo.setsColores( "#80DEEA", "#78909C" );
                break;
            case 9:
                this.oColorFondo.setsColores( "#A5D6A7", "#66BB6A" );
                break;
            case 10:
                this.oColorFondo.setsColores( "#FFE082", "#FFCA28" );
                break;
        }
        return this.oColorFondo;
    }
    //endregion COLOR FONDO
}

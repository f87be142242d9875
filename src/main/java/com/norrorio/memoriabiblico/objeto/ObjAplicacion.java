/*
 * Holds one application entry: id, name, description, image, link, active flag, category and
 * update text, all filled through setters. The String getters turn null into an empty string, so
 * display code never receives null from them. getIdResImagen maps the numeric id to a bundled
 * drawable, and toString builds a summary from the same null-safe getters.
 */
package com.norrorio.memoriabiblico.objeto;

import com.norrorio.memoriabiblico.R;

public class ObjAplicacion {
    private int iId ;
    private String sNombre ;
    private String sDescripcion ;
    private String sImagen ;
    private String sLink ;
    /**
     * Kept as a plain int with no checked range. It stays 0 until set.
     */
    private int iActivo ;
    /**
     * Starts as an empty ObjCategoria from the constructor, but setoCategoria may replace it with
     * null.
     */
    private ObjCategoria oCategoria ;
    /**
     * Kept as text exactly as given, with no parsing.
     */
    private String sActualizado ;

    public ObjAplicacion() {
        this.oCategoria = new ObjCategoria() ;
    }

    public void setiId(int iId) {
        this.iId = iId;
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

    public void setsLink(String sLink) {
        this.sLink = sLink;
    }

    public void setiActivo(int iActivo) {
        this.iActivo = iActivo;
    }

    public void setoCategoria(ObjCategoria oCategoria) {
        this.oCategoria = oCategoria;
    }

    public void setsActualizado(String sActualizado) {
        this.sActualizado = sActualizado;
    }

    public int getiId() {
        return iId;
    }

    public String getsNombre() {
        // A name that was never set reads as an empty string.
        return (sNombre==null) ? "" : sNombre ;
    }

    public String getsDescripcion() {
        return (sDescripcion==null) ? "" : sDescripcion ;

    }

    public String getsImagen() {
        return (sImagen==null) ? "" : sImagen ;
    }

    public String getsLink() {
        return (sLink==null) ? "" : sLink ;
    }

    public int getiActivo() {
        return iActivo;
    }

    public ObjCategoria getoCategoria() {
        return oCategoria;
    }

    public String getsActualizado() {
        return (sActualizado==null) ? "" : sActualizado ;
    }

    /**
     * Ids 1 to 17 map to aplicacion_01 through aplicacion_17, and 10001 and 10002 map to their own
     * drawables. Any other id, including the unset 0 or 18, falls back to moneda. For example, id
     * 5 gives aplicacion_05.
     */
    public int getIdResImagen() {
        int id;
        switch (getiId()) {
            case 1 : id= R.drawable.aplicacion_01;break;
            case 2 : id= R.drawable.aplicacion_02; break;
            case 3 : id= R.drawable.aplicacion_03; break;
            case 4 : id= R.drawable.aplicacion_04; break;
            case 5 : id= R.drawable.aplicacion_05; break;
            case 6 : id= R.drawable.aplicacion_06; break;
            case 7 : id= R.drawable.aplicacion_07; break;
            case 8 : id= R.drawable.aplicacion_08; break;
            case 9 : id= R.drawable.aplicacion_09; break;
            case 10 : id= R.drawable.aplicacion_10; break;
            case 11 : id= R.drawable.aplicacion_11; break;
            case 12 : id= R.drawable.aplicacion_12; break;
            case 13 : id= R.drawable.aplicacion_13; break;
            case 14 : id= R.drawable.aplicacion_14; break;
            case 15 : id= R.drawable.aplicacion_15; break;
            case 16 : id= R.drawable.aplicacion_16; break;
            case 17 : id= R.drawable.aplicacion_17; break;
            case 10002 : id= R.drawable.aplicacion_ref_10002; break;
            case 10001 : id= R.drawable.aplicacion_ref_10001; break;
            default:id= R.drawable.moneda;
        }
        return id ;
    }

    /**
     * iActivo, oCategoria and sActualizado are left out. A null name prints as '' because the
     * getters are used.
     */
    @Override
    public String toString() {
        return "ObjAplicacion{" +
                "iId=" + iId +
                ", sNombre='" + getsNombre() + '\'' +
                ", sDescripcion='" + getsDescripcion() + '\'' +
                ", sImagen='" + getsImagen() + '\'' +
                ", sLink='" + getsLink() + '\'' +
                '}';
    }
}

package com.norrorio.memoriabiblico.objeto;

/**
 * A category of apps and characters. Also built by Gson inside ObjAplicacion.
 */
public class ObjCategoria {
    private int iId;
    private String sNombre;
    private String sImagen;
    private String sIdioma;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsImagen(String sImagen) {
        this.sImagen = sImagen;
    }

    public void setsIdioma(String sIdioma) {
        this.sIdioma = sIdioma;
    }

    public int getiId() {
        return iId;
    }
}

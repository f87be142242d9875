/*
 * Stores a character's id, texts and three category references through setters, each kept exactly
 * as given with no checks.
 */
package com.norrorio.memoriabiblico.objeto;

/**
 * A character with its own category and two more category ids.
 */
public class ObjPersonaje {
    private int iId;
    private String sNombre;
    private String sDescripcion;
    private String sImagen;
    /**
     * These are three independent ObjCategoria references. Any of them may stay null, and nothing
     * here ties one to another.
     */
    private ObjCategoria oCategoria;
    private ObjCategoria oCategoria1;
    private ObjCategoria oCategoria2;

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

    public void setoCategoria(ObjCategoria oCategoria) {
        this.oCategoria = oCategoria;
    }

    public void setoCategoria1(ObjCategoria oCategoria1) {
        this.oCategoria1 = oCategoria1;
    }

    public void setoCategoria2(ObjCategoria oCategoria2) {
        this.oCategoria2 = oCategoria2;
    }
}

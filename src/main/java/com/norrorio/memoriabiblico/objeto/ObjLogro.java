/*
 * Carries one achievement between the database reader, Gson and the session as a plain bean. Each
 * setter stores its value unchanged and each getter returns it, with no checks or defaults. Any
 * int, including the 0 of an unset field, and a null name or description pass through as given.
 */
package com.norrorio.memoriabiblico.objeto;

/**
 * An achievement, read from the database or built by Gson from the update service. iIdLTi is its
 * type (ObjConstante.LOGRO_*), which ObjSesion.getoLogro matches; iId is the row id.
 */
public class ObjLogro {
    /**
     * Gson fills these fields by their names and does not call the setters, so renaming a field
     * breaks its mapping from the update service's JSON.
     */
    private int iId;
    private int iIdLTi;
    private String sNombre;
    private String sDescripcion;
    private int iNivel;
    private int iPuntos;
    private int iObjetivo;
    private int iActivo;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setiIdLTi(int iIdLTi) {
        this.iIdLTi = iIdLTi;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setiNivel(int iNivel) {
        this.iNivel = iNivel;
    }

    public void setiPuntos(int iPuntos) {
        this.iPuntos = iPuntos;
    }

    public void setiObjetivo(int iObjetivo) {
        this.iObjetivo = iObjetivo;
    }

    public void setiActivo(int iActivo) {
        this.iActivo = iActivo;
    }

    public int getiId() {
        return iId;
    }

    public int getiIdLTi() {
        return iIdLTi;
    }

    public String getsNombre() {
        return sNombre;
    }

    public String getsDescripcion() {
        return sDescripcion;
    }

    public int getiNivel() {
        return iNivel;
    }

    public int getiPuntos() {
        return iPuntos;
    }

    public int getiObjetivo() {
        return iObjetivo;
    }

    public int getiActivo() {
        return iActivo;
    }

    /**
     * Lists all eight fields in declaration order, with null texts printed as 'null'. A new field
     * must be added here to appear.
     */
    @Override
    public String toString() {
        return "ObjLogro{" +
                "iId=" + iId +
                ", iIdLTi=" + iIdLTi +
                ", sNombre='" + sNombre + '\'' +
                ", sDescripcion='" + sDescripcion + '\'' +
                ", iNivel=" + iNivel +
                ", iPuntos=" + iPuntos +
                ", iObjetivo=" + iObjetivo +
                ", iActivo=" + iActivo +
                '}';
    }
}

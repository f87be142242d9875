/*
 * Mutable holder for the application name, database name and database version, read and written
 * only through its getters and setters.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public class CnfAplicacion {
    private String sNomAplicacion;
    private String sNomBaseDatos;
    /**
     * Starts at 0, as the two name fields start null, until its setter is called.
     */
    private int iVersionBD;

    public String getsNomAplicacion() {
        return sNomAplicacion;
    }

    public void setsNomAplicacion(String sNomAplicacion) {
        this.sNomAplicacion = sNomAplicacion;
    }

    public String getsNomBaseDatos() {
        return sNomBaseDatos;
    }

    public void setsNomBaseDatos(String sNomBaseDatos) {
        this.sNomBaseDatos = sNomBaseDatos;
    }

    public int getiVersionBD() {
        return iVersionBD;
    }

    public void setiVersionBD(int iVersionBD) {
        this.iVersionBD = iVersionBD;
    }
}

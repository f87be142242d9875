package com.norrorio.memoriabiblico.objeto;

/**
 * One row of the profile's counters. iNumero is shown only when above 0.
 */
public class ObjPerfilContador {
    private int iNumero;
    private String sNombre;
    private String sDescripcion;

    public ObjPerfilContador(int iNumero, String sNombre, String sDescripcion) {
        this.iNumero = iNumero;
        this.sNombre = sNombre;
        this.sDescripcion = sDescripcion;
    }

    /**
     * The count becomes the description text, e.g. 35 coins show "35".
     */
    public ObjPerfilContador(int iNumero, String sNombre, int iValor) {
        this(iNumero, sNombre, String.valueOf(iValor));
    }

    public int getiNumero() {
        return iNumero;
    }

    public String getsNombre() {
        return sNombre;
    }

    public String getsDescripcion() {
        return sDescripcion;
    }
}

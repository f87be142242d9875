package com.norrorio.memoriabiblico.objeto;

/**
 * Two "#RRGGBB" colours for Modelo.mCrearFondo. Callers write each pair light first, darker
 * second, and mCrearFondo paints getsColorExterno at the centre of its radial gradient and
 * getsColorCentro at the edge. So the first (light) colour is kept as sColorExterno and ends up in
 * the centre, the darker one at the edge; the names follow the getters that mCrearFondo reads, not
 * where each colour is painted.
 */
public class ObjColorFondo {
    private String sColorExterno;
    private String sColorCentro;

    public ObjColorFondo(String sColorExterno, String sColorCentro) {
        this.sColorExterno = sColorExterno;
        this.sColorCentro = sColorCentro;
    }

    /**
     * Same order as the constructor.
     */
    public void setsColores(String sColorExterno, String sColorCentro) {
        this.sColorExterno = sColorExterno;
        this.sColorCentro = sColorCentro;
    }

    public String getsColorExterno() {
        return sColorExterno;
    }

    public String getsColorCentro() {
        return sColorCentro;
    }
}

package com.norrorio.memoriabiblico.objeto;

import android.graphics.Bitmap;

/**
 * One card. iEstado holds the ObjConstante.CARTA_* codes (0 closed, 1 open, 2 found, 3 obstacle,
 * 4 locked) and starts at 0. The bitmaps are only held here; callers load them.
 */
public class ObjPieza {
    private int iId;
    private String sNombre;
    private String sDescripcion;
    private String sImagen;
    private String sIdioma;
    private int iEstado;
    private boolean bVisto;
    private Bitmap bitImagen;
    private Bitmap bitImagenCerrada;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    /**
     * Base name of the asset image imagenes/pieza/<name>.png, which callers read in lower case.
     */
    public void setsImagen(String sImagen) {
        this.sImagen = sImagen;
    }

    public void setsIdioma(String sIdioma) {
        this.sIdioma = sIdioma;
    }

    public void setiEstado(int iEstado) {
        this.iEstado = iEstado;
    }

    public void setVisto(boolean bVisto) {
        this.bVisto = bVisto;
    }

    public void setBitImagen(Bitmap bitImagen) {
        this.bitImagen = bitImagen;
    }

    public void setBitImagenCerrada(Bitmap bitImagenCerrada) {
        this.bitImagenCerrada = bitImagenCerrada;
    }

    public int getiId() {
        return iId;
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

    public int getiEstado() {
        return iEstado;
    }

    public boolean isVisto() {
        return bVisto;
    }

    public Bitmap getBitImagen() {
        return bitImagen;
    }

    public Bitmap getBitImagenCerrada() {
        return bitImagenCerrada;
    }

    /**
     * Always 0: no card has a bundled drawable, so callers draw getBitImagen, loaded from the
     * asset named by sImagen.
     */
    public int getIdResImagen() {
        return 0;
    }
}

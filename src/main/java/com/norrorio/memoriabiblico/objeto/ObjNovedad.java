package com.norrorio.memoriabiblico.objeto;

/**
 * A news item, read from the database or built by Gson from the update service. sImagen holds a
 * Base64 PNG and sLink the store id of the announced app.
 */
public class ObjNovedad {
    private int iId;
    private String sNombre;
    private String sDescripcion;
    private String sImagen;
    private String sLink;
    private int iActivo;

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

    public String getsLink() {
        return sLink;
    }

    public int getiActivo() {
        return iActivo;
    }

    /**
     * Leaves out the Base64 image, which would fill the log.
     */
    @Override
    public String toString() {
        return "ObjNovedad{" +
                "iId=" + iId +
                ", sNombre='" + sNombre + '\'' +
                ", sDescripcion='" + sDescripcion + '\'' +
                ", sLink='" + sLink + '\'' +
                ", iActivo=" + iActivo +
                '}';
    }
}

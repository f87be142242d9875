package com.norrorio.memoriabiblico.objeto;

/**
 * The product shown for a store entry, whatever its kind (iIdTTP: 1 background, 3 content, 5 app,
 * 8 object). iId stays -1 until the product's data is filled in.
 */
public class ObjProducto {
    private int iIdTTP;
    private int iId = -1;
    private String sNombre;
    private String sDescripcion;
    private String sImagen;
    private String sLink;

    public ObjProducto(int iIdTTP) {
        this.iIdTTP = iIdTTP;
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

    /**
     * A Base64 image, or the image name of a background.
     */
    public void setsImagen(String sImagen) {
        this.sImagen = sImagen;
    }

    /**
     * The store package id of an app.
     */
    public void setsLink(String sLink) {
        this.sLink = sLink;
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

    /**
     * True when the package named by sLink is installed on the device, asked through the package
     * manager of the session's activity. Any error, a null link or no activity included, gives
     * false.
     */
    public boolean isInstalado() {
        try {
            ObjSesion.getInstance().getoActivity().getPackageManager().getPackageInfo(sLink, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

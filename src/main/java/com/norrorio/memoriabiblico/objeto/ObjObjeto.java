package com.norrorio.memoriabiblico.objeto;

import com.norrorio.memoriabiblico.R;

/**
 * A bag object (ids 1 to 8), bought in the store as entry id + 8000 and used for iEnergia.
 */
public class ObjObjeto {
    private int iId;
    private String sNombre;
    private String sDescripcion;
    private int iEnergia;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setiEnergia(int iEnergia) {
        this.iEnergia = iEnergia;
    }

    public int getiId() {
        return iId;
    }

    public String getsDescripcion() {
        return sDescripcion;
    }

    public int getiEnergia() {
        return iEnergia;
    }

    /**
     * Ids 1 to 8 map to objeto_1 through objeto_8. Any other id, including 0 on a fresh object,
     * uses objeto_0, the store's default image.
     */
    public int getIdResImagen() {
        int idResImagen;
        switch (getiId()) {
            case 1: idResImagen = R.drawable.objeto_1; break;
            case 2: idResImagen = R.drawable.objeto_2; break;
            case 3: idResImagen = R.drawable.objeto_3; break;
            case 4: idResImagen = R.drawable.objeto_4; break;
            case 5: idResImagen = R.drawable.objeto_5; break;
            case 6: idResImagen = R.drawable.objeto_6; break;
            case 7: idResImagen = R.drawable.objeto_7; break;
            case 8: idResImagen = R.drawable.objeto_8; break;

            default: idResImagen = R.drawable.objeto_0; break;
        }
        return idResImagen;
    }
}

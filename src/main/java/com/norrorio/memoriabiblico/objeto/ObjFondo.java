/*
 * Holds one background record with an id, a name and an image string, and supplies fallbacks for
 * values that were never set. The name reads as "Normal" and the image as an empty string, while
 * getIdResImagen picks a drawable from the id alone.
 */
package com.norrorio.memoriabiblico.objeto;

import com.norrorio.memoriabiblico.R;

public class ObjFondo {
    private int iId;
    private String sNombre;
    private String sImagen;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsImagen(String sImagen) {
        this.sImagen = sImagen;
    }

    public int getiId() {
        return iId;
    }

    public String getsNombre() {
        // The "Normal" fallback applies only when reading; the field itself stays null.
        return sNombre == null ? "Normal" : sNombre;
    }

    public String getsImagen() {
        return sImagen == null ? "" : sImagen;
    }

    /**
     * Ids 1 to 20 select carta_cerrada_01 to carta_cerrada_20, so id 3 gives carta_cerrada_03. The
     * value 0, negative ids and ids from 21 up give carta_cerrada_00. sImagen is never consulted,
     * so adding another background image means adding a case here.
     */
    public int getIdResImagen() {
        int idResImagen;
        switch (getiId()) {
            case 1: idResImagen = R.drawable.carta_cerrada_01; break;
            case 2: idResImagen = R.drawable.carta_cerrada_02; break;
            case 3: idResImagen = R.drawable.carta_cerrada_03; break;
            case 4: idResImagen = R.drawable.carta_cerrada_04; break;
            case 5: idResImagen = R.drawable.carta_cerrada_05; break;
            case 6: idResImagen = R.drawable.carta_cerrada_06; break;
            case 7: idResImagen = R.drawable.carta_cerrada_07; break;
            case 8: idResImagen = R.drawable.carta_cerrada_08; break;
            case 9: idResImagen = R.drawable.carta_cerrada_09; break;
            case 10: idResImagen = R.drawable.carta_cerrada_10; break;
            case 11: idResImagen = R.drawable.carta_cerrada_11; break;
            case 12: idResImagen = R.drawable.carta_cerrada_12; break;
            case 13: idResImagen = R.drawable.carta_cerrada_13; break;
            case 14: idResImagen = R.drawable.carta_cerrada_14; break;
            case 15: idResImagen = R.drawable.carta_cerrada_15; break;
            case 16: idResImagen = R.drawable.carta_cerrada_16; break;
            case 17: idResImagen = R.drawable.carta_cerrada_17; break;
            case 18: idResImagen = R.drawable.carta_cerrada_18; break;
            case 19: idResImagen = R.drawable.carta_cerrada_19; break;
            case 20: idResImagen = R.drawable.carta_cerrada_20; break;

            default: idResImagen = R.drawable.carta_cerrada_00; break;
        }
        return idResImagen;
    }
}

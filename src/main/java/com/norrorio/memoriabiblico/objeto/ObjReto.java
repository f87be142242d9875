/*
 * Holds one challenge's data, including its name, description, points, board, category, image
 * name, language, bitmap, locked flag and obstacle piece, through plain setters and getters. Two
 * lookups derive values from the id alone: getIdResImagen picks a drawable resource and
 * getoColorFondo builds a color pair. Set the id before calling either lookup, because an unset id
 * is 0 and both lookups then return their defaults.
 */
package com.norrorio.memoriabiblico.objeto;

import android.graphics.Bitmap;

import com.norrorio.memoriabiblico.R;

public class ObjReto {


    private int iId;
    private String sNombre;
    private String sDescripcion;
    private int iPuntos;

    private ObjTablero oTablero;
    private ObjCategoria oCategoria;

    private String sImagen;
    private String sIdioma;

    /**
     * Kept apart from sImagen; nothing in this class links the bitmap to the image name or to
     * getIdResImagen.
     */
    private Bitmap bitmap;
    private boolean bBloqueado;

    /**
     * The obstacle is an ObjPieza, the same type the session and board lists use for pieces.
     */
    private ObjPieza oObstaculo;

    public void setiId(int iId) { this.iId = iId; }

    public void setsNombre(String sNombre) { this.sNombre = sNombre; }

    public void setsDescripcion(String sDescripcion) { this.sDescripcion = sDescripcion; }

    public void setiPuntos(int iPuntos) { this.iPuntos = iPuntos; }

    public void setoTablero(ObjTablero oTablero) { this.oTablero = oTablero; }

    public void setoCategoria(ObjCategoria oCategoria) { this.oCategoria = oCategoria; }

    public void setsImagen(String sImagen) { this.sImagen = sImagen; }

    public void setsIdioma(String sIdioma) { this.sIdioma = sIdioma; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public void setbBloqueado(boolean bBloqueado) { this.bBloqueado = bBloqueado; }

    public void setoObstaculo(ObjPieza oObstaculo) { this.oObstaculo = oObstaculo; }

    public int getiId() { return iId; }

    public String getsNombre() { return sNombre; }

    public String getsDescripcion() { return sDescripcion; }

    public int getiPuntos() { return iPuntos; }

    public ObjTablero getoTablero() { return oTablero; }

    public ObjCategoria getoCategoria() { return oCategoria; }

    public String getsImagen() { return sImagen; }

    public String getsIdioma() { return sIdioma; }

    public Bitmap getBitmap() { return bitmap; }

    public boolean isbBloqueado() { return bBloqueado; }

    public ObjPieza getoObstaculo() { return oObstaculo; }

    /**
     * Ids 2, 3 and 4 each map to their own drawable. Any other id, including 1 and an unset 0,
     * keeps the escena_001 default. For example, id 3 gives escena_003 and id 7 gives escena_001.
     */
    public int getIdResImagen() {
        int iRes = R.drawable.escena_001;
        switch (getiId()) {
            case 2:
                iRes = R.drawable.escena_002;
                break;

            case 3:
                iRes = R.drawable.escena_003;
                break;

            case 4:
                iRes = R.drawable.escena_004;
                break;

        }
        return iRes;
    }

    // OBJETO --------------------------------------------------------------------------------------

    private ObjColorFondo oColorFondo;
    /**
     * Each call builds a fresh ObjColorFondo and overwrites the field, so an object returned
     * earlier is not changed by later calls. The constructor pair is the default, and ids 1 to 5
     * then replace it. Id 2 sets the same pair as the default. Any other id, such as 0 or 6, keeps
     * the default.
     */
    public ObjColorFondo getoColorFondo() {
        oColorFondo = new ObjColorFondo("#BBDEFB", "#2962FF");
        switch (getiId()) {
            case 1:
                oColorFondo.setsColores("#C8E6C9", "#00C853");
                break;
            case 2:
                oColorFondo.setsColores("#BBDEFB", "#2962FF");
                break;
            case 3:
                oColorFondo.setsColores("#FFCDD2", "#D50000");
                break;
            case 4:
                oColorFondo.setsColores("#FFE0B2", "#FF6D00");
                break;
            case 5:
                oColorFondo.setsColores("#B2EBF2", "#00B8D4");
                break;
        }
        return oColorFondo;
    }
}

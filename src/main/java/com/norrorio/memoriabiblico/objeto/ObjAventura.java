/*
 * Plain holder that groups one adventure's id with its scene, category, piece and board. Every
 * reference is null and the id is 0 until its setter runs. Getters hand back the stored objects
 * themselves.
 */
package com.norrorio.memoriabiblico.objeto;

public class ObjAventura {
    private int iId ;
    /**
     * Named as a chapter, but typed as an ObjEscena.
     */
    private ObjEscena oCapitulo ;
    private ObjCategoria oCategoria ;
    private ObjPieza oPieza;
    private ObjTablero oTablero ;

    public void setiId(int iId) {
        this.iId = iId;
    }

    public void setoCapitulo(ObjEscena oCapitulo) {
        this.oCapitulo = oCapitulo;
    }

    public void setoTablero(ObjTablero oTablero) {
        this.oTablero = oTablero;
    }

    public void setoPieza(ObjPieza oPieza) {
        this.oPieza = oPieza;
    }

    public void setoCategoria(ObjCategoria oCategoria) {
        this.oCategoria = oCategoria;
    }

    public int getiId() {
        return iId;
    }

    public ObjEscena getoCapitulo() {
        return oCapitulo;
    }

    public ObjTablero getoTablero() {
        return oTablero;
    }

    public ObjPieza getoPieza() {
        return oPieza;
    }

    public ObjCategoria getoCategoria() {
        return oCategoria;
    }
}

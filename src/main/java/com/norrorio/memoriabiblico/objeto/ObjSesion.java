/*
 * Keeps one shared object of app-wide state, reached through the static getInstance: the current
 * activity, user, scene, challenge, piece and similar selections, the loaded lists, the flags and
 * two bitmaps. Any code that calls getInstance reads and writes the same fields, so a value set on
 * one screen is what the next screen gets. Besides the accessors, a few helpers derive values from
 * the lists: getoLogro(int) searches the achievements, mTotalTienda counts store entries of one
 * type, and getoFondo falls back to a default background.
 */
package com.norrorio.memoriabiblico.objeto;

import android.graphics.Bitmap;

import com.norrorio.memoriabiblico.activity.App;
import com.norrorio.memoriabiblico.libreria.log.LibLog;
import com.norrorio.memoriabiblico.modelo.Modelo;

import java.util.ArrayList;

public class ObjSesion {

    /**
     * Stays null until the first getInstance or setInstance call.
     */
    private static ObjSesion instance = null;

    private App oActivity;

    private ObjUsuario oUsuario;
    private ObjEscena oEscena;
    private ObjAnuncio oAnuncio;
    private ObjAudio oAudio;
    private ObjConfiguracion oConfiguracion;
    private ObjLenguaje oLenguaje;
    private ObjContador oContador;
    private ObjLimitador oLimitador;
    private ObjLogro oLogro;
    private ObjTienda oTienda;
    private ObjFondo oFondo;
    private ObjReto oReto;
    private ObjContenido oContenido;
    private ObjPieza oPieza;
    private ObjObjeto oObjeto;

    private Modelo modelo;
    private LibLog libLog;

    /**
     * These seven lists start empty, so their getters return an empty list rather than null until
     * a setter replaces them.
     */
    private ArrayList<ObjEscena> lstEscenas = new ArrayList<>();
    private ArrayList<ObjPieza> lstPiezas = new ArrayList<>();
    private ArrayList<ObjPieza> lstObstaculos = new ArrayList<>();
    private ArrayList<ObjLogro> lstLogros = new ArrayList<>();
    private ArrayList<ObjTienda> lstTienda = new ArrayList<>();
    private ArrayList<ObjNovedad> lstNovedades = new ArrayList<>();
    private ArrayList<ObjFondo> lstFondos = new ArrayList<>();
    /**
     * Unlike the lists above, lstContenidos and lstObjetos have no initializer, so their getters
     * return null until the matching setter is called.
     */
    private ArrayList<ObjContenido> lstContenidos;
    private ArrayList<ObjObjeto> lstObjetos;

    /**
     * All four flags default to false, and iPiezaSelecion below defaults to 0, until set.
     */
    private boolean bActualizar;
    private boolean bBoqueado;
    private boolean bVisto;
    private boolean bMarca;

    private String sBuscar;

    private int iPiezaSelecion;

    private Bitmap btpAgua;
    private Bitmap btpTierra;
    /**
     * Creates the instance lazily on first use. After setInstance(null), the next call creates a
     * new, empty session.
     */
    public static ObjSesion getInstance() {
        if (instance == null) {
            setInstance(new ObjSesion());
        }
        return instance;
    }

    /**
     * Replaces the object that every later getInstance call returns. Earlier holders of the old
     * reference keep the old state.
     */
    public static void setInstance(ObjSesion instance) {
        ObjSesion.instance = instance;
    }

    public void setBtpAgua(Bitmap btpAgua) { this.btpAgua = btpAgua; }

    public void setBtpTierra(Bitmap btpTierra) { this.btpTierra = btpTierra; }

    public Bitmap getBtpAgua() { return btpAgua; }

    public Bitmap getBtpTierra() { return btpTierra; }

    public void setoActivity(App oActivity) { this.oActivity = oActivity; }

    public void setoUsuario(ObjUsuario oUsuario) { this.oUsuario = oUsuario; }

    public void setoEscena(ObjEscena oEscena) { this.oEscena = oEscena; }

    public void setoAnuncio(ObjAnuncio oAnuncio) { this.oAnuncio = oAnuncio; }

    public void setoAudio(ObjAudio oAudio) { this.oAudio = oAudio; }

    public void setoConfiguracion(ObjConfiguracion oConfiguracion) { this.oConfiguracion = oConfiguracion; }

    public void setoLenguaje(ObjLenguaje oLenguaje) { this.oLenguaje = oLenguaje; }

    public void setoContador(ObjContador oContador) { this.oContador = oContador; }

    public void setoLimitador(ObjLimitador oLimitador) { this.oLimitador = oLimitador; }

    public void setoLogro(ObjLogro oLogro) { this.oLogro = oLogro; }

    public void setoTienda(ObjTienda oTienda) { this.oTienda = oTienda; }

    public void setoFondo(ObjFondo oFondo) { this.oFondo = oFondo; }

    public void setModelo(Modelo modelo) { this.modelo = modelo; }

    public void setLibLog(LibLog libLog) { this.libLog = libLog; }

    public void setLstEscenas(ArrayList<ObjEscena> lstEscenas) { this.lstEscenas = lstEscenas; }

    public void setLstLogros(ArrayList<ObjLogro> lstLogros) { this.lstLogros = lstLogros; }

    public void setLstTienda(ArrayList<ObjTienda> lstTienda) { this.lstTienda = lstTienda; }

    public void setLstNovedades(ArrayList<ObjNovedad> lstNovedades) { this.lstNovedades = lstNovedades; }

    public void setLstFondos(ArrayList<ObjFondo> lstFondos) { this.lstFondos = lstFondos; }

    /**
     * Returns the stored list itself, so changes made by the caller show up in the session.
     */
    public ArrayList<ObjPieza> getLstPiezas() { return lstPiezas; }

    public ArrayList<ObjPieza> getLstObstaculos() { return lstObstaculos; }

    public void setbActualizar(boolean bActualizar) { this.bActualizar = bActualizar; }

    public void setbBoqueado(boolean bBoqueado) { this.bBoqueado = bBoqueado; }

    public void setiPiezaSelecion(int iPiezaSelecion) { this.iPiezaSelecion = iPiezaSelecion; }

    public App getoActivity() { return oActivity; }

    public ObjUsuario getoUsuario() { return oUsuario; }

    public ObjEscena getoEscena() { return oEscena; }

    public ObjAnuncio getoAnuncio() { return oAnuncio; }

    public ObjAudio getoAudio() { return oAudio; }

    public ObjConfiguracion getoConfiguracion() { return oConfiguracion; }

    public ObjLenguaje getoLenguaje() { return oLenguaje; }

    public ObjContador getoContador() { return oContador; }

    public ObjLimitador getoLimitador() { return oLimitador; }

    public ObjLogro getoLogro() { return oLogro; }

    /**
     * Matches on getiIdLTi, not on an id field. The loop has no break, so with duplicate ids the
     * last match wins. It returns null when nothing matches or the list is empty, and it throws if
     * lstLogros was set to null.
     */
    public ObjLogro getoLogro(int iIdLogro) {
        ObjLogro objLogro = null;
        for (ObjLogro item : lstLogros) {
            if (item.getiIdLTi() == iIdLogro) {
                objLogro = item;
            }
        }
        return objLogro;
    }

    public ObjTienda getoTienda() { return oTienda; }

    /**
     * When no background is set, each call returns a new ObjFondo that is not stored. Changes to
     * that object are lost, and two calls return different objects.
     */
    public ObjFondo getoFondo() { return (oFondo == null)? new ObjFondo() : oFondo; }

    public Modelo getModelo() { return modelo; }

    public LibLog getLibLog() { return libLog; }

    public ArrayList<ObjLogro> getLstLogros() { return lstLogros; }

    public ArrayList<ObjTienda> getLstTienda() { return lstTienda; }

    public ArrayList<ObjNovedad> getLstNovedades() { return lstNovedades; }

    public ArrayList<ObjEscena> getLstEscenas() { return lstEscenas; }

    public void setLstPiezas(ArrayList<ObjPieza> lstPiezas) { this.lstPiezas = lstPiezas; }

    public void setLstObstaculos(ArrayList<ObjPieza> lstObstaculos) { this.lstObstaculos = lstObstaculos; }

    public ArrayList<ObjFondo> getLstFondos() { return lstFondos; }

    public boolean isbActualizar() { return bActualizar; }

    public boolean isbBoqueado() { return bBoqueado; }

    public void setsBuscar(String sBuscar) { this.sBuscar = sBuscar; }

    public String getsBuscar() { return sBuscar; }

    public int getiPiezaSelecion() { return iPiezaSelecion; }

    /**
     * Counts the store entries whose getiIdTTP equals the argument, and returns 0 for an empty
     * list. For example, entries with types [1, 2, 1] and iIdTTP 1 give 2.
     */
    public int mTotalTienda(int iIdTTP) {
        int iTotal = 0;
        for (int i = 0; i < getLstTienda().size(); i++) {
            if (getLstTienda().get(i).getiIdTTP() == iIdTTP) {
                iTotal++;
            }
        }
        return iTotal;
    }

    public void setoReto(ObjReto oReto) {
        this.oReto = oReto;
    }

    public ObjReto getoReto() { return oReto; }

    public void setoContenido(ObjContenido oContenido) { this.oContenido = oContenido; }

    public ObjContenido getoContenido() { return oContenido; }

    public void setLstContenidos(ArrayList<ObjContenido> lstContenidos) {
        this.lstContenidos = lstContenidos;
    }

    public ArrayList<ObjContenido> getLstContenidos() {
        return lstContenidos;
    }

    public ObjPieza getoPieza() { return oPieza; }

    public void setoPieza(ObjPieza oPieza) { this.oPieza = oPieza; }

    public ArrayList<ObjObjeto> getLstObjetos() {
        return lstObjetos;
    }

    public void setLstObjetos(ArrayList<ObjObjeto> lstObjetos) {
        this.lstObjetos = lstObjetos;
    }

    public ObjObjeto getoObjeto() { return oObjeto; }

    public void setoObjeto(ObjObjeto oObjeto) { this.oObjeto = oObjeto; }

    public void setbVisto(boolean bVisto) { this.bVisto = bVisto; }

    public boolean isbVisto() { return bVisto; }

    public void setbMarca(boolean bMarca) {
        this.bMarca = bMarca;
    }

    public boolean isbMarca() {
        return bMarca;
    }
}

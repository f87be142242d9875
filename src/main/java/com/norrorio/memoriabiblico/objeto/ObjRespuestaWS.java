package com.norrorio.memoriabiblico.objeto;

import java.util.ArrayList;

/**
 * Answer of the web services, built by Gson: each field is named as its JSON key. The lists are
 * typed so that Gson builds the game's objects, and they start empty, so a key missing from the
 * answer reads as an empty list.
 */
public class ObjRespuestaWS {

    private ArrayList<ObjAplicacion> lstAplicaciones = new ArrayList<>();
    private ArrayList<ObjNovedad> lstNovedades = new ArrayList<>();
    private ArrayList<ObjTienda> lstTiendas = new ArrayList<>();
    private ArrayList<ObjLogro> lstLogros = new ArrayList<>();
    private ArrayList<ObjUsuario> lstUsuarios = new ArrayList<>();
    private String sMensaje;

    /**
     * An explicit null in the JSON also reads as an empty list.
     */
    public ArrayList<ObjAplicacion> getLstAplicaciones() {
        return lstAplicaciones == null ? new ArrayList<ObjAplicacion>() : lstAplicaciones;
    }

    public ArrayList<ObjNovedad> getLstNovedades() {
        return lstNovedades == null ? new ArrayList<ObjNovedad>() : lstNovedades;
    }

    public ArrayList<ObjTienda> getLstTiendas() {
        return lstTiendas == null ? new ArrayList<ObjTienda>() : lstTiendas;
    }

    public ArrayList<ObjLogro> getLstLogros() {
        return lstLogros == null ? new ArrayList<ObjLogro>() : lstLogros;
    }

    public ArrayList<ObjUsuario> getLstUsuarios() {
        return lstUsuarios == null ? new ArrayList<ObjUsuario>() : lstUsuarios;
    }

    public String getsMensaje() {
        return sMensaje == null ? "" : sMensaje;
    }

    /**
     * Counts of each list and the message; the rows themselves go to the log as the raw answer.
     */
    @Override
    public String toString() {
        return "ObjRespuestaWS{" +
                "lstAplicaciones=" + getLstAplicaciones().size() +
                ", lstNovedades=" + getLstNovedades().size() +
                ", lstTiendas=" + getLstTiendas().size() +
                ", lstLogros=" + getLstLogros().size() +
                ", lstUsuarios=" + getLstUsuarios().size() +
                ", sMensaje='" + getsMensaje() + '\'' +
                '}';
    }
}

package com.norrorio.memoriabiblico.objeto;

/**
 * One row of the profile's limits. Nothing builds one yet (ModPerfil.mPerfilLimite returns an
 * empty list), so only the getters its holder reads are here.
 */
public class ObjPerfilLimite {
    private String sNombre;
    private String sDescripcion;

    public String getsNombre() {
        return sNombre;
    }

    public String getsDescripcion() {
        return sDescripcion;
    }
}

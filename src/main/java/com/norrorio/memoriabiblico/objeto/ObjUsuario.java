/*
 * Holds one user record as a plain mutable object of int and String fields, filled through setters
 * and read back through getters. Nothing is validated or derived: each value is stored and
 * returned as given, except that every String getter turns a null field into an empty string.
 */
package com.norrorio.memoriabiblico.objeto;

public class ObjUsuario {

    private int iId;
    private String sNombre;
    private String sClave;
    private String sCorreo;
    private String sFecha;
    private String sDispositivo;
    private int iNivel;
    private int iPuntos;
    private int iMonedas;
    private int iEspacios;
    private int iGrupo;
    private int iLetra;
    private int iSecContenido;
    private int iSecLista;
    private String sLogros;
    private String sTienda;
    private String sPiezas;

    /**
     * Setters store their argument directly with no range or null check, so a String field may
     * hold null even though its getter never returns null.
     */
    public void setiId(int iId) {this.iId = iId;}
    public void setsNombre(String sNombre) {this.sNombre = sNombre;}
    public void setsClave(String sClave) {this.sClave = sClave;}
    public void setsDispositivo(String sDispositivo) {this.sDispositivo = sDispositivo;}
    public void setsCorreo(String sCorreo) {this.sCorreo = sCorreo;}
    public void setsFecha(String sFecha) {this.sFecha = sFecha;}
    public void setiNivel(int iNivel) {this.iNivel = iNivel;}
    public void setiPuntos(int iPuntos) {this.iPuntos = iPuntos;}
    public void setiMonedas(int iMonedas) {this.iMonedas = iMonedas;}
    public void setiEspacios(int iEspacios) {this.iEspacios = iEspacios;}
    public void setiLetra(int iLetra) {this.iLetra = iLetra;}
    public void setiSecContenido(int iSecContenido) {this.iSecContenido = iSecContenido;}
    public void setiSecLista(int iSecLista) {this.iSecLista = iSecLista;}
    public void setiGrupo(int iGrupo) {this.iGrupo = iGrupo;}
    public void setsLogros(String sLogros) {this.sLogros = sLogros;}
    public void setsTienda(String sTienda) {this.sTienda = sTienda;}
    public void setsPiezas(String sPiezas) {this.sPiezas = sPiezas;}

    /**
     * Int getters return the raw field, which is 0 for any field never set, so callers cannot tell
     * an unset value from an explicit 0.
     */
    public int getiId() {return iId;}
    /**
     * Each String getter maps null to "", so an unset or null-set field reads as an empty string.
     * For example, after setsNombre(null), getsNombre() returns "".
     */
    public String getsNombre() {return sNombre == null ? "" : sNombre;}
    public String getsClave() {return sClave == null ? "" : sClave;}
    public String getsDispositivo() { return sDispositivo == null ? "" : sDispositivo; }
    public String getsCorreo() {return sCorreo == null ? "" : sCorreo;}
    public String getsFecha() {return sFecha == null ? "" : sFecha;}
    public int getiNivel() {return iNivel;}
    public int getiPuntos() {return iPuntos;}
    public int getiMonedas() {return iMonedas;}
    public int getiEspacios() {return iEspacios;}
    public int getiLetra() {return iLetra;}
    public int getiSecContenido() {return iSecContenido;}
    public int getiSecLista() {return iSecLista;}
    public int getiGrupo() {return iGrupo;}
    public String getsLogros() {return sLogros == null ? "" : sLogros;}
    public String getsTienda() {return sTienda == null ? "" : sTienda;}
    public String getsPiezas() {return sPiezas == null ? "" : sPiezas;}

    @Override
    public String toString() {
        // Builds the text through the getters, so null String fields appear as '' rather than
        // null. The value of iSecContenido is printed under the label iSecOracion, so anything
        // reading this output must match that label, not the field name.
        return "ObjUsuario{" +
                "iId=" + getiId() +
                ", sNombre='" + getsNombre() + '\'' +
                ", sClave='" + getsClave() + '\'' +
                ", sCorreo='" + getsCorreo() + '\'' +
                ", sFecha='" + getsFecha() + '\'' +
                ", sDispositivo='" + getsDispositivo() + '\'' +
                ", iNivel=" + getiNivel() +
                ", iPuntos=" + getiPuntos() +
                ", iMonedas=" + getiMonedas() +
                ", iEspacios=" + getiEspacios() +
                ", iGrupo=" + getiGrupo() +
                ", iLetra=" + getiLetra() +
                ", iSecOracion=" + getiSecContenido() +
                ", iSecLista=" + getiSecLista() +
                ", sLogros='" + getsLogros() + '\'' +
                ", sTienda='" + getsTienda() + '\'' +
                ", sPiezas='" + getsPiezas() + '\'' +
                '}';
    }

}

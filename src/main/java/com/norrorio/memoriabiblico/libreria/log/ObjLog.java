/*
 * Holds five text fields of a log entry, filled through setters after the no-argument constructor.
 * Each getter returns an empty string in place of null, so callers can compare or join the values
 * without null checks. getiId relies on that to turn the id into a number.
 */
package com.norrorio.memoriabiblico.libreria.log;

public class ObjLog {
    private String sNombre;
    private String sDescripcion;
    private String sId;
    private String sContenido;
    private String sComentario;

    public ObjLog(){
    }

    public void setsId(String sId){
        this.sId = sId;
    }

    public void setsNombre(String sNombre) {
        this.sNombre = sNombre;
    }

    public void setsDescripcion(String sDescripcion) {
        this.sDescripcion = sDescripcion;
    }

    public void setsContenido(String sContenido) {
        this.sContenido = sContenido;
    }

    public void setsComentario(String sComentario) {
        this.sComentario = sComentario;
    }

    public String getsId(){
        return this.sId == null ? "" : sId;
    }

    /**
     * An unset or empty id yields 0. Text such as "12" yields 12, while text that is not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    public int getiId(){
        return getsId().equals("") ? 0 : Integer.parseInt(getsId());
    }

    public String getsNombre() {
        return this.sNombre == null ? "" : sNombre;
    }

    public String getsDescripcion() {
        return this.sDescripcion == null ?  "" : sDescripcion;
    }

    public String getsContenido() {
        return this.sContenido == null ? "" : sContenido;
    }

    public String getsComentario() {
        return this.sComentario == null ? "" : sComentario;
    }
}

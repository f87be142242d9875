/*
 * Holds the parts of one SQL statement as strings and joins them into SELECT, INSERT or UPDATE
 * text by plain concatenation, one clause per line. A null part is written as the word null. The
 * one exception is ORDER BY, which getConsulta leaves out when sOrdenar is null; WHERE is always
 * written. For example, fields "a, b", table "t", condition "a = 1" and no order give "SELECT a,
 * b\nFROM t\nWHERE a = 1\n".
 */
package com.norrorio.memoriabiblico.objeto;

public class ObjConsultaSQL {
    private String sCampos;
    private String sTabla;
    private String sCondicion;
    private String sOrdenar;
    /**
     * Used only by getInsertar as the VALUES list and by getActualizar as the SET list; the
     * four-argument constructor leaves it null.
     */
    private String sValues;

    public ObjConsultaSQL() {
    }

    public ObjConsultaSQL(String sCampos, String sTabla, String sCondicion, String sOrdenar) {
        this.sCampos = sCampos;
        this.sCondicion = sCondicion;
        this.sOrdenar = sOrdenar;
        this.sTabla = sTabla;
    }

    public void setsCampos(String sCampos) {
        this.sCampos = sCampos;
    }

    public void setsCondicion(String sCondicion) {
        this.sCondicion = sCondicion;
    }

    public void setsOrdenar(String sOrdenar) {
        this.sOrdenar = sOrdenar;
    }

    public void setsTabla(String sTabla) {
        this.sTabla = sTabla;
    }

    public void setsValues(String sValues) {this.sValues = sValues; }

    public String getsCampos() {
        return sCampos;
    }

    public String getsCondicion() {
        return sCondicion;
    }

    public String getsOrdenar() {
        return sOrdenar;
    }

    public String getsTabla() {
        return sTabla;
    }

    public String getsValues() { return sValues; }

    public String getConsulta() {
        String sql =    "SELECT "  + sCampos  + "\n" +
                        "FROM "    + sTabla   + "\n" +
                        "WHERE "   + sCondicion  + "\n";

        if (sOrdenar != null)
            sql +=      "ORDER BY " + sOrdenar + "\n";

        return sql;
    }

    public String getInsertar() {
        return  "INSERT INTO " + sTabla  + "(" + sCampos  + ")\n" +
                "VALUES ("     + sValues + ")\n";
    }

    public String getActualizar() {
        return  "UPDATE "     + sTabla  + " \n" +
                "SET "        + sValues + "\n" +
                "WHERE "      + sCondicion  + "\n";
    }

    /**
     * Returns the SELECT form, so printing the object shows its query.
     */
    @Override
    public String toString() {
        return getConsulta();
    }
}

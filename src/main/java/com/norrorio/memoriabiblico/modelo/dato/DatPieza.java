/*
 * Reads Pieza rows into ObjPieza lists and keeps the set of pieces the user owns. The queries set
 * a select on the shared sqlLite for mLlenarPiezas to read. mGuardarUsuarioPieza instead edits a
 * #-separated id string held by oConfiguracion.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjPieza;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class DatPieza extends Datos {
    private static final String TAG = "DatPieza";

    public ArrayList<ObjPieza> mConsultarPieza() {
        String sCampos = "Id_Pza, Pza_Nombre, Pza_Descripcion, " +
                "Pza_Imagen";
        String sTabla = "Pieza";
        String sCondicion = "Id_Pza > 0";
        String sOrden = "Id_Pza";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarPiezas();
    }

    public ObjPieza mConsultarPiezaPorId(int id) {
        String sCampos = "Id_Pza, Pza_Nombre, Pza_Descripcion, " +
                "Pza_Imagen";
        String sTabla = "Pieza";
        String sCondicion = "Id_Pza =  ? ";
        String sOrden = "Pza_Nombre";

        sqlLite.setCursorIgual("" + id, sCampos, sTabla, sCondicion, sOrden);

        // An id with no row leaves the list empty, so get(0) throws IndexOutOfBoundsException.
        return mLlenarPiezas().get(0);
    }

    /**
     * Returns 1 after storing the list; if a token is not a number, parseInt throws, -1 is
     * returned and the stored string stays as it was.
     */
    public long mGuardarUsuarioPieza(int iIdPieza) {
        long iResultado = -1;
        ArrayList<Integer> miLista = new ArrayList<>();

        try {
            boolean bExiste = true;
            String sDato = oConfiguracion.getsUsuPiezas();

            // separamos los ids guardados con "#"
            StringTokenizer st = new StringTokenizer(sDato, "#");
            // StringTokenizer skips empty tokens, so an empty string gives an empty list and
            // "3##7" reads as 3 and 7.
            while (st.hasMoreTokens())
                miLista.add(Integer.parseInt(st.nextToken()));

            // iIdPieza is an int, so the Integer is unboxed and the values are compared as
            // numbers; bExiste turns false when the id is already listed, so it is never appended
            // twice.
            for (int i = 0; i < miLista.size(); i++)
                if (miLista.get(i) == iIdPieza) {
                    bExiste = false;
                    break;
                }
            if (bExiste)
                miLista.add(iIdPieza);

            sDato = "";
            // Puts # only between ids: "3#7" with id 5 becomes "3#7#5", and with id 7 it stays
            // "3#7".
            for (int i = 0; i < miLista.size(); i++)
                sDato += (i == 0) ? miLista.get(i) : "#" + miLista.get(i);

            oConfiguracion.setsUsuPiezas(sDato);
            iResultado = 1;
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
        return iResultado;
    }

    private ArrayList<ObjPieza> mLlenarPiezas() {
        ArrayList<ObjPieza> moLista = new ArrayList<>();

        try {
            Cursor cVer = sqlLite.getCursor();
            while (cVer.moveToNext()) {
                ObjPieza mPza = new ObjPieza();
                mPza.setiId(cVer.getInt(0));
                mPza.setsNombre(cVer.getString(1));
                mPza.setsDescripcion(cVer.getString(2));
                mPza.setsImagen(cVer.getString(3));

                moLista.add(mPza);
            }
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
        return moLista;
    }
}

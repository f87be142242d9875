/*
 * Reads challenges from the Reto table, joined to Tablero and Categoria, into ObjReto lists. Each
 * query sets a select on the shared sqlLite, and mLlenarRetos walks that cursor. Errors are
 * logged, and the rows read so far are returned.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjReto;

import java.util.ArrayList;

public class DatReto extends Datos {
    private static final String TAG = "DatReto";

    public ArrayList<ObjReto> mConsultarReto() {
        String sCampos = "Id_Ret, Ret_Nombre, Ret_Descripcion, Ret_Puntos, " +
                "Ret_Imagen, Ret_Idioma, t.Id_Tab, t.Tab_Nombre, t.Tab_Columna, " +
                "t.Tab_Fila, t.Tab_Pieza, t.Tab_Obstaculo, ct.Id_Cat, " +
                "ct.Cat_Nombre, ct.Cat_Imagen, ct.Cat_Idioma";
        String sTabla = "Reto r, Tablero t, Categoria ct";
        // Besides matching the ids, the category row must have the challenge's language, so a
        // challenge whose category exists only in another language is not listed.
        String sCondicion = "r.Id_Tab = t.Id_Tab AND r.Id_Cat = ct.Id_Cat AND r.Ret_Idioma = ct.Cat_Idioma ";
        String sOrden = "Ret_Nombre";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarRetos();
    }

    public ObjReto mConsultarRetoPorId(int id) {
        String sCampos = "Id_Ret, Ret_Nombre, Ret_Descripcion, Ret_Puntos, " +
                "Ret_Imagen, Ret_Idioma, t.Id_Tab, t.Tab_Nombre, t.Tab_Columna, " +
                "t.Tab_Fila, t.Tab_Pieza, t.Tab_Obstaculo, ct.Id_Cat, " +
                "ct.Cat_Nombre, ct.Cat_Imagen, ct.Cat_Idioma";
        String sTabla = "Reto r, Tablero t, Categoria ct";
        // Languages are not compared here, so every Categoria row with the challenge's Id_Cat
        // joins in; get(0) takes the first row and throws IndexOutOfBoundsException if none match.
        String sCondicion = "Id_Ret = ? AND r.Id_Tab = t.Id_Tab AND r.Id_Cat = ct.Id_Cat ";
        String sOrden = "Ret_Nombre";

        sqlLite.setCursorIgual("" + id, sCampos, sTabla, sCondicion, sOrden);

        return mLlenarRetos().get(0);
    }

    private ArrayList<ObjReto> mLlenarRetos() {
        ArrayList<ObjReto> moLista = new ArrayList<>();

        try {
            Cursor cVer = sqlLite.getCursor();
            // Indexes 0 to 5 follow the first six names in sCampos, ordered by Ret_Nombre.
            while (cVer.moveToNext()) {
                ObjReto mRet = new ObjReto();
                mRet.setiId(cVer.getInt(0));
                mRet.setsNombre(cVer.getString(1));
                mRet.setsDescripcion(cVer.getString(2));
                mRet.setiPuntos(cVer.getInt(3));
                mRet.setsImagen(cVer.getString(4));
                mRet.setsIdioma(cVer.getString(5));

                moLista.add(mRet);
            }
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
        return moLista;
    }
}

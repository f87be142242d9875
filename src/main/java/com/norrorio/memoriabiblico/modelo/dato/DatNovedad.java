/*
 * Maps news items between ObjNovedad and the Novedad table. mGuardarNovedad turns an object into
 * column values for the inherited save helper. mConsultarNovedades selects the active rows newest
 * first, and mLlenarNovedad then reads them into a list. The read path needs the query to be set
 * on the shared sqlLite before its cursor is read.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjNovedad;

import java.util.ArrayList;

public class DatNovedad extends Datos {
    private static final String TAG = "DatNovedad";

    /**
     * Returns whatever mGuardarRegistro yields for table Novedad keyed by Id_Nov, passing along
     * the object's id and its toString text with the values.
     */
    public long mGuardarNovedad(ObjNovedad oNovedad) {
        long iResultado = 0;
        ContentValues mValores = new ContentValues();
        mValores.put("Nov_Nombre", oNovedad.getsNombre());
        mValores.put("Nov_Descripcion", oNovedad.getsDescripcion());
        mValores.put("Nov_Link", oNovedad.getsLink());
        mValores.put("Nov_Imagen", oNovedad.getsImagen());
        mValores.put("Nov_Activo", oNovedad.getiActivo());

        iResultado = mGuardarRegistro("Novedad", "Id_Nov", oNovedad.toString(), oNovedad.getiId(), mValores);
        return iResultado;
    }

    public ArrayList<ObjNovedad> mConsultarNovedades() {
        String sCampos = "n.Id_Nov, n.Nov_Nombre, n.Nov_Descripcion, n.Nov_Imagen, " +
                "n.Nov_Link, n.Nov_Activo ";
        String sTabla = "Novedad n ";
        String sCondicion = "n.Nov_Activo = 1 ";
        String sOrden = "n.Id_Nov DESC";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarNovedad();
    }

    private ArrayList<ObjNovedad> mLlenarNovedad() {
        ArrayList<ObjNovedad> moLista = new ArrayList<>();

        // Column indexes follow the order of sCampos, so Nov_Imagen is 3 and Nov_Link is 4, the
        // reverse of their order in the save map.
        Cursor cVer = sqlLite.getCursor();
        while (cVer.moveToNext()) {
            ObjNovedad mNov = new ObjNovedad();
            mNov.setiId(cVer.getInt(0));
            mNov.setsNombre(cVer.getString(1));
            mNov.setsDescripcion(cVer.getString(2));
            mNov.setsImagen(cVer.getString(3));
            mNov.setsLink(cVer.getString(4));
            mNov.setiActivo(cVer.getInt(5));

            moLista.add(mNov);
        }

        return moLista;
    }
}

/*
 * Reads rows of the Objeto table into ObjObjeto lists. Both queries set a select on the shared
 * sqlLite, and mLlenarObjetos then walks that cursor. Any error while reading is logged, and the
 * rows read so far are returned.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjObjeto;

import java.util.ArrayList;

public class DatObjeto extends Datos {
    private static final String TAG = "DatObjeto";

    public ArrayList<ObjObjeto> mConsultarObjeto() {
        String sCampos = "Id_Obj, Obj_Nombre, Obj_Descripcion, " +
                "Obj_Energia";
        String sTabla = "Objeto";
        // Id_Obj > 0 leaves out rows with a zero or negative id.
        String sCondicion = "Id_Obj > 0 ";
        String sOrden = "Id_Obj";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarObjetos();
    }

    public ObjObjeto mConsultarObjetoPorId(int id) {
        String sCampos = "Id_Obj, Obj_Nombre, Obj_Descripcion, " +
                "Obj_Energia";
        String sTabla = "Objeto";
        String sCondicion = "Id_Obj = ? ";
        String sOrden = "Id_Obj";

        sqlLite.setCursorIgual("" + id, sCampos, sTabla, sCondicion, sOrden);

        // The id is bound as text to the ? placeholder; if no row matches, the list is empty and
        // get(0) throws IndexOutOfBoundsException.
        return mLlenarObjetos().get(0);
    }

    private ArrayList<ObjObjeto> mLlenarObjetos() {
        ArrayList<ObjObjeto> moLista = new ArrayList<>();

        try {
            Cursor cVer = sqlLite.getCursor();
            while (cVer.moveToNext()) {
                ObjObjeto mObj = new ObjObjeto();
                mObj.setiId(cVer.getInt(0));
                mObj.setsNombre(cVer.getString(1));
                mObj.setsDescripcion(cVer.getString(2));
                mObj.setiEnergia(cVer.getInt(3));

                moLista.add(mObj);
            }
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
        return moLista;
    }
}

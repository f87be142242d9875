/*
 * Loads characters from the Personaje table by inclusive id range into ObjPersonaje lists. The
 * three queries select the same eleven-column layout so that mLlenarPersonajes can read every
 * result the same way. The plain query fills the category columns with constants, while the other
 * two join Categoria on the character's first category. Each query is set on the shared sqlLite
 * just before the fill helper reads its cursor.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjCategoria;
import com.norrorio.memoriabiblico.objeto.ObjPersonaje;

import java.util.ArrayList;

public class DatPersonaje extends Datos {
    private static final String TAG = "DatPersonaje";

    public ArrayList<ObjPersonaje> mConsultarPersonajes(int _min, int _max) throws Exception {
        // The literal columns keep indexes 7 to 10 present without a join, so each character gets
        // a category with id 0, an empty name and image, and idioma 'es'.
        String sCampos = "Id_Per, Per_Nombre, Id_Cat1, Id_Cat2, Per_Descripcion, " +
                "Per_Imagen, Per_Idioma, 0 Id_Cat, '' Cat_Nombre, '' Cat_Imagen, 'es' Cat_Idioma";
        String sTabla = "Personaje p";
        String sCondicion = "Id_Per >= " + _min + " AND Id_Per <= " + _max;
        String sOrden = "Id_Per";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarPersonajes();
    }

    public ArrayList<ObjPersonaje> mConsultarPersonajes(int _min, int _max, String _excepcion) throws Exception {
        String sCampos = "Id_Per, Per_Nombre, Id_Cat1, Id_Cat2, Per_Descripcion, " +
                "Per_Imagen, Per_Idioma, Id_Cat, Cat_Nombre, Cat_Imagen, Cat_Idioma";
        String sTabla = "Personaje p, Categoria c";
        // _excepcion is pasted into NOT IN as it is, so it must be a comma-separated id list; with
        // _min 1, _max 10 and "3,8", ids 1 to 10 come back except 3 and 8, and only those whose
        // Id_Cat1 has a Categoria row.
        String sCondicion = "Id_Per >= " + _min + " AND Id_Per <= " + _max + " AND Id_Per NOT IN (" + _excepcion + ")" +
                "AND Id_Cat = Id_Cat1";
        String sOrden = "Id_Per";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarPersonajes();
    }

    public ArrayList<ObjPersonaje> mConsultarPersonajesCategoria(int _min, int _max) throws Exception {
        String sCampos = "Id_Per, Per_Nombre, Id_Cat1, Id_Cat2, Per_Descripcion, " +
                "Per_Imagen, Per_Idioma, Id_Cat, Cat_Nombre, Cat_Imagen, Cat_Idioma";
        String sTabla = "Personaje p, Categoria c";
        String sCondicion = "Id_Per >= " + _min + " AND Id_Per <= " + _max + " AND Id_Cat=Id_Cat1";
        String sOrden = "Id_Per";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarPersonajes();
    }

    private ArrayList<ObjPersonaje> mLlenarPersonajes() {
        ArrayList<ObjPersonaje> moLista = new ArrayList<>();

        Cursor cVer = sqlLite.getCursor();
        while (cVer.moveToNext()) {
            ObjPersonaje mPer = new ObjPersonaje();
            mPer.setiId(cVer.getInt(0));
            mPer.setsNombre(cVer.getString(1));
            mPer.setsDescripcion(cVer.getString(4));
            mPer.setsImagen(cVer.getString(5));
            // Only the ids of the two linked categories are known here; the full category object
            // is built from the joined columns 7 to 10.
            ObjCategoria mCat1 = new ObjCategoria();
            ObjCategoria mCat2 = new ObjCategoria();
            mCat1.setiId(cVer.getInt(2));
            mCat2.setiId(cVer.getInt(3));

            ObjCategoria mCat = new ObjCategoria();
            mCat.setiId(cVer.getInt(7));
            mCat.setsNombre(cVer.getString(8));
            mCat.setsImagen(cVer.getString(9));
            mCat.setsIdioma(cVer.getString(10));

            mPer.setoCategoria(mCat);
            mPer.setoCategoria1(mCat1);
            mPer.setoCategoria2(mCat2);

            moLista.add(mPer);
        }

        return moLista;
    }
}

/*
 * Handles the shop. mGuardarTienda writes an ObjTienda through the inherited save helper. The two
 * mConsultarTienda methods read Tienda rows together with the name, description and link of the
 * product each row offers. mGuardarUsuarioTienda records a bought shop id in the #-separated
 * string held by oConfiguracion, and that same string feeds the list query, so a stored id drops
 * out of later mConsultarTienda() results. Both reads set a query on the shared sqlLite before
 * mLlenarTienda or mObtenerTienda walks its cursor.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjProducto;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class DatTienda extends Datos {
    private static final String TAG = "DatTienda";

    /**
     * Returns whatever mGuardarRegistro yields for table Tienda keyed by Id_Tie, given the
     * object's id and toString text.
     */
    public long mGuardarTienda(ObjTienda oTie) {
        long iResultado = 0;
        ContentValues mValores = new ContentValues();
        mValores.put("Id_TTP", oTie.getiIdTTP());
        mValores.put("Tie_Producto", oTie.getiProducto());
        mValores.put("Tie_Costo", oTie.getiCosto());
        mValores.put("Tie_Descuento", oTie.getiDescuento());
        mValores.put("Tie_AppVersion", oTie.getiAppVersion());
        mValores.put("Tie_Activo", oTie.getiActivo());

        iResultado = mGuardarRegistro("Tienda", "Id_Tie", oTie.toString(), oTie.getiId(), mValores);
        return iResultado;
    }

    public ArrayList<ObjTienda> mConsultarTienda() {
        // Each LEFT JOIN also tests Id_TTP, so at most one product table matches a row, and the
        // nested IFNULL takes the name from whichever matched; with no match Nombre is null.
        // Descripcion has no Fondo term and falls back to '' instead of null.
        String sCampos = "t.Id_Tie, t.Id_TTP, t.Tie_Producto, t.Tie_Costo, " +
                "t.Tie_Descuento, t.Tie_AppVersion, t.Tie_Activo, " +
                "IFNULL(IFNULL(IFNULL(o.Obj_Nombre, a.Apl_Nombre), f.Fon_Nombre), c.Con_Nombre) Nombre, " +
                "IFNULL(IFNULL(IFNULL(o.Obj_Descripcion, a.Apl_Descripcion), c.Con_Descripcion), '') Descripcion, " +
                "a.Apl_Link";
        String sTabla = "Tienda t "+
                "LEFT JOIN Objeto o ON t.Tie_Producto = o.Id_Obj AND t.Id_TTP = 8 "+
                "LEFT JOIN Aplicacion a ON t.Tie_Producto = a.Id_Apl AND t.Id_TTP = 5 "+
                "LEFT JOIN Fondo f ON t.Tie_Producto = f.Id_Fon AND t.Id_TTP = 1 " +
                "LEFT JOIN Contenido c ON t.Tie_Producto = c.Id_Con AND t.Id_TTP = 3 ";
        // Owned ids "2#5" become "2,5", giving NOT IN (2,5), so only active items not yet bought
        // are listed.
        String sCondicion = "t.Tie_Activo = 1 AND t.Id_Tie NOT IN (" + oConfiguracion.getsUsuTienda().replace("#",",") + ")";
        String sOrden = "t.Id_Tie";

        sqlLite.setCursor(sCampos, sTabla, sCondicion, sOrden);

        return mLlenarTienda();
    }

    public ObjTienda mConsultarTienda(int id) {
        String sCampos = "t.Id_Tie, t.Id_TTP, t.Tie_Producto, t.Tie_Costo, " +
                "t.Tie_Descuento, t.Tie_AppVersion, t.Tie_Activo, " +
                "IFNULL(IFNULL(IFNULL(o.Obj_Nombre, a.Apl_Nombre), f.Fon_Nombre), c.Con_Nombre) Nombre, " +
                "IFNULL(IFNULL(IFNULL(o.Obj_Descripcion, a.Apl_Descripcion), c.Con_Descripcion), '') Descripcion, a.Apl_Link";
        String sTabla = "Tienda t "+
                "LEFT JOIN Objeto o ON t.Tie_Producto = o.Id_Obj AND t.Id_TTP = 8 "+
                "LEFT JOIN Aplicacion a ON t.Tie_Producto = a.Id_Apl AND t.Id_TTP = 5 "+
                "LEFT JOIN Fondo f ON t.Tie_Producto = f.Id_Fon AND t.Id_TTP = 1 " +
                "LEFT JOIN Contenido c ON t.Tie_Producto = c.Id_Con AND t.Id_TTP = 3 ";
        String sCondicion = "t.Id_Tie = ? ";
        String sOrden = "t.Id_Tie";

        sqlLite.setCursorIgual("" + id, sCampos, sTabla, sCondicion, sOrden);

        // A missing row does not throw here: mObtenerTienda then returns an ObjTienda whose fields
        // were never set.
        return mObtenerTienda();
    }

    /**
     * Merges into the owned list the same way as for pieces: it parses the # list, appends
     * iIdTienda only if it is absent and writes the list back. Returns 1, or -1 if a token is not
     * a number.
     */
    public long mGuardarUsuarioTienda(int iIdTienda) {
        long iResultado = -1;
        ArrayList<Integer> miLista = new ArrayList<>();

        try {
            boolean bExiste = true;
            String sDato = oConfiguracion.getsUsuTienda();

            // separamos los ids guardados con "#"
            StringTokenizer st = new StringTokenizer(sDato, "#");
            // Empty tokens are skipped, so an empty string yields an empty list and the result is
            // just the new id.
            while (st.hasMoreTokens())
                miLista.add(Integer.parseInt(st.nextToken()));

            for (int i = 0; i < miLista.size(); i++)
                if (miLista.get(i) == iIdTienda) {
                    bExiste = false;
                    break;
                }
            if (bExiste)
                miLista.add(iIdTienda);

            sDato = "";
            // "2#5" plus id 9 gives "2#5#9".
            for (int i = 0; i < miLista.size(); i++)
                sDato += (i == 0) ? miLista.get(i) : "#" + miLista.get(i);

            oConfiguracion.setsUsuTienda(sDato);
            iResultado = 1;
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
        return iResultado;
    }

    private ObjTienda mObtenerTienda() {
        ObjTienda mTie = new ObjTienda();

        try {
            Cursor cVer = sqlLite.getCursor();
            // Only the first row is mapped, since the lookup is by the Id_Tie key.
            if (cVer.moveToNext()) {
                mTie.setiId(cVer.getInt(0));
                mTie.setiIdTTP(cVer.getInt(1));
                mTie.setiProducto(cVer.getInt(2));
                mTie.setiCosto(cVer.getInt(3));
                mTie.setiDescuento(cVer.getInt(4));
                mTie.setiAppVersion(cVer.getInt(5));
                mTie.setiActivo(cVer.getInt(6));

                // The product is built from Id_TTP and takes Tie_Producto as its id; its name,
                // description and link come from columns 7 to 9, and the link is null unless the
                // row matched Aplicacion.
                mTie.setoProducto(new ObjProducto(mTie.getiIdTTP()));
                mTie.getoProducto().setiId(cVer.getInt(2));
                mTie.getoProducto().setsNombre(cVer.getString(7));
                mTie.getoProducto().setsDescripcion(cVer.getString(8));
                mTie.getoProducto().setsLink(cVer.getString(9));
            }
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }

        return mTie;
    }

    private ArrayList<ObjTienda> mLlenarTienda() {
        ArrayList<ObjTienda> moLista = new ArrayList<>();

        try {
            Cursor cVer = sqlLite.getCursor();
            while (cVer.moveToNext()) {
                ObjTienda mTie = new ObjTienda();
                mTie.setiId(cVer.getInt(0));
                mTie.setiIdTTP(cVer.getInt(1));
                mTie.setiProducto(cVer.getInt(2));
                mTie.setiCosto(cVer.getInt(3));
                mTie.setiDescuento(cVer.getInt(4));
                mTie.setiAppVersion(cVer.getInt(5));
                mTie.setiActivo(cVer.getInt(6));

                // Mapped column for column the same way as in mObtenerTienda.
                mTie.setoProducto(new ObjProducto(mTie.getiIdTTP()));
                mTie.getoProducto().setiId(cVer.getInt(2));
                mTie.getoProducto().setsNombre(cVer.getString(7));
                mTie.getoProducto().setsDescripcion(cVer.getString(8));
                mTie.getoProducto().setsLink(cVer.getString(9));

                moLista.add(mTie);
            }
        } catch (Exception e) {
            // An error ends the loop, and the items read before it are still returned.
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
        return moLista;
    }

}

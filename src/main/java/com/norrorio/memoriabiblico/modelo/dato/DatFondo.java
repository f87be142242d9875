package com.norrorio.memoriabiblico.modelo.dato;

import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjFondo;

import java.util.ArrayList;

/**
 * Clase encargada de realizar las transsacciones a la BD de las Fondo
 */
public class DatFondo extends Datos {

/******************************************************************************************************************************************
 * VARIABLES
 *****************************************************************************************************************************************/

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * Controles
	 */
	private static final String TAG = "DatFondo";
	
	
/******************************************************************************************************************************************
* METODOS
****************************************************************************************************************************************/
	/**
	* Metodo encargado de consultar los Fondo
	*/
	public void mConsultarFondos(){
		String sCamposFondo = "Id_Fon, Fon_Nombre, Fon_Imagen";
		String sTablaFondo = "Fondo";
		String sCondicionFondo = "Id_Fon > 0 ";
		

		sqlLite.setCursor(sCamposFondo, sTablaFondo, sCondicionFondo, "Id_Fon");
		
		// The list goes into the session instead of being returned.
		oSesion.setLstFondos(mLlenarFondos());
	}
	
	
	/**
	* Metodo encargado de consultar los Fondo comprados
	* @return ArrayList<ObjFondo> Lista de objetos de los Fondo compradoss
	*/
	public ArrayList<ObjFondo> mConsultarFondosComprados(){
		String sCamposFondo = "Id_Fon, Fon_Nombre, Fon_Imagen";
		String sTablaFondo = "Fondo";
		// getsUsuTienda is a '#'-separated list of Tienda ids turned into an IN list, e.g. "3#7#9"
		// becomes "IN (3,7,9)". Only Tienda rows with Id_TTP = 1 count.
		String sCondicionFondo = "Id_Fon IN (SELECT t.Tie_Producto FROM Tienda t " +
									"WHERE t.Id_TTP = 1 AND t.Id_Tie IN (" + oConfiguracion.getsUsuTienda().replace("#", ",") + ")) ";
		

		sqlLite.setCursor(sCamposFondo, sTablaFondo, sCondicionFondo, "Id_Fon");
		
		return mLlenarFondos();
	}
	
	
	/**
	* Metodo encargado de consultar un Fondo por el id
	* @param iIdFondo - Identificado del Fondo para consultar
	* @return ObjFondo - Objeto con los datos del Fondo
	*/
	public ObjFondo mConsultarFondoPorId(int iIdFondo){
		String sCamposFondo = "Id_Fon, Fon_Nombre, Fon_Imagen";
		String sTablaFondo = "Fondo";
		String sCondicionFondo = "Id_Fon = ? ";
		

		sqlLite.setCursorIgual(iIdFondo + "", sCamposFondo, sTablaFondo, sCondicionFondo, "Id_Fon");
		
		// get(0) throws IndexOutOfBoundsException when no row matches or reading failed; nothing
		// here catches it.
		return mLlenarFondos().get(0);
	}
	
	
	/******************************************************************************************************************************************
 	* METODOS PRIVADOS
 	****************************************************************************************************************************************/
	/**
	* Metodo encargado de llenar la lista de Fondos
	*/
	private ArrayList<ObjFondo> mLlenarFondos(){
		ArrayList<ObjFondo> lstFondos = new ArrayList<ObjFondo>();
		
		try{
			Cursor cursor = sqlLite.getCursor();
			ObjFondo oFondo;
			
			// On error the backgrounds read so far are returned.
			while(cursor.moveToNext()){
				oFondo = new ObjFondo();
				oFondo.setiId(cursor.getInt(0));
				oFondo.setsNombre(cursor.getString(1));
				oFondo.setsImagen(cursor.getString(2));
				
				lstFondos.add(oFondo);
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}
		return lstFondos;
	}
	
}

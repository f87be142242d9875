package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjAplicacion;
import com.norrorio.memoriabiblico.objeto.ObjCategoria;

import java.util.ArrayList;

/**
 * Clase encargada de realizar las transsacciones a la BD de las Aplicaciones
 */
public class DatAplicacion extends Datos {

/******************************************************************************************************************************************
 * VARIABLES
 *****************************************************************************************************************************************/

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * Controles
	 */
	private static final String TAG = "DatAplicacion";
	
	
/******************************************************************************************************************************************
* METODOS
****************************************************************************************************************************************/
	/**
	* Metodo encargado de guardar o actualizar la Aplicacion
	* @return long id de la aplicacion (valor -1 si se obtuvo un error, 0 si no fue guardada, > 0 para las guardadas)
	*/
	public long mGuardarAplicacion(ObjAplicacion oAplicacion){
		// Result comes from mGuardarRegistro with Id_Apl as the key column.
		long lGuardada = 0;

		ContentValues oValues = new ContentValues();
		// getoCategoria must not be null; nothing here catches the exception.
		oValues.put("Id_Cat", oAplicacion.getoCategoria().getiId());
		oValues.put("Apl_Nombre", oAplicacion.getsNombre());
		oValues.put("Apl_Descripcion", oAplicacion.getsDescripcion());
		lGuardada = mGuardarRegistro("Aplicacion", "Id_Apl", oAplicacion.toString(), oAplicacion.getiId(), oValues);

		return lGuardada;
	}
	
	/**
	* Metodo encargado de consultar las aplicaciones
	* @return ArrayList<ObjAplicacion> - lstAplicacion - Lista de las aplicaciones activas
	*/
	public ArrayList<ObjAplicacion> mConsultarAplicaciones(){
		// Only active applications that have a matching category are returned. The column order
		// must match indices 0 to 8 in mLlenarAplicacion.
		sqlLite.setCursor("p.Id_Apl, p.Apl_Nombre, p.Apl_Descripcion, p.Apl_Imagen, p.Apl_Link, p.Apl_Activo, p.Id_Cat, c.Cat_Nombre, c.Cat_Imagen",
				"Aplicacion p, Categoria c", "p.Apl_Activo = 1 AND p.Id_Cat = c.Id_Cat ", "p.Apl_Nombre");
		
		return mLlenarAplicacion();
	}
	
	/**
	* Metodo encargado de consultar la aplicacio
	* @param iIdAplicacion - id de la aplicacion 
	* @return ObjAplicacion - objeto con los datos de la aplicacion
	*/
	public ObjAplicacion mConsultarAplicacion(int iIdAplicacion) {
		// No join with Categoria here, so only columns 0 to 6 exist for mObtenerAplicacion.
		sqlLite.setCursor("p.Id_Apl, p.Apl_Nombre, p.Apl_Descripcion, p.Apl_Imagen, p.Apl_Link, p.Apl_Activo, p.Id_Cat",
				"Aplicacion p", "p.Id_Apl = " + iIdAplicacion, "p.Apl_Nombre");
		
		return mObtenerAplicacion();
	}
	
	
	/******************************************************************************************************************************************
	* METODOS PRIVADOS
	****************************************************************************************************************************************/
	/**
	* Metodo encargado de obtener los datos de la Aplicacion
	* @return ObjAplicacion - Objeto con los datos de la Aplicacion
	*/
	private ObjAplicacion mObtenerAplicacion(){
		ObjAplicacion oAplicacion = null;
		
		try{
			Cursor oCursor = sqlLite.getCursor();
			
			// Only the first row is read. The result stays null if there is no row or if reading
			// fails.
			if(oCursor.moveToNext()){
				oAplicacion = new ObjAplicacion();
				oAplicacion.setiId(oCursor.getInt(0));
				oAplicacion.setsNombre(oCursor.getString(1));
				oAplicacion.setsDescripcion(oCursor.getString(2));
				oAplicacion.setsImagen(oCursor.getString(3));
				oAplicacion.setsLink(oCursor.getString(4));
				oAplicacion.setiActivo(oCursor.getInt(5));
				// The category is a new empty ObjCategoria; column 6 (Id_Cat) is not read.
				oAplicacion.setoCategoria(new ObjCategoria());
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}
		
		return oAplicacion;
	}
	
	/**
	* Metodo encargado de llenar la lista de aplicaciones
	* @return ArrayList<ObjAplicacion> - lstAplicacion - Lista de los aplicaciones
	*/
	private ArrayList<ObjAplicacion> mLlenarAplicacion(){
		ArrayList<ObjAplicacion> lstAplicacion = new ArrayList<ObjAplicacion>();

		ObjAplicacion oAplicacion;
		ObjCategoria oCategoria;
		// There is no try here, so cursor errors reach the caller, unlike the other fill methods.
		Cursor cursor = sqlLite.getCursor();
		
		while(cursor.moveToNext()){
			oAplicacion = new ObjAplicacion();
			oAplicacion.setiId(cursor.getInt(0));
			oAplicacion.setsNombre(cursor.getString(1));
			oAplicacion.setsDescripcion(cursor.getString(2));
			oAplicacion.setsImagen(cursor.getString(3));
			oAplicacion.setsLink(cursor.getString(4));
			oAplicacion.setiActivo(cursor.getInt(5));
			
			oCategoria = new ObjCategoria();
			// Indices 6 to 8 come from the Categoria side of the join.
			oCategoria.setiId(cursor.getInt(6));
			oCategoria.setsNombre(cursor.getString(7));
			oCategoria.setsImagen(cursor.getString(8));
			oAplicacion.setoCategoria(oCategoria);

			lstAplicacion.add(oAplicacion);
		}
		
		return lstAplicacion;
	}
}

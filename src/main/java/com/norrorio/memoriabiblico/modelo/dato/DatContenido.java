package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjContenido;

import java.util.ArrayList;

/**
 * Clase encargada de realizar las transsacciones a la BD de los Contenidos
 */
public class DatContenido extends Datos {

/******************************************************************************************************************************************
 * VARIABLES
 *****************************************************************************************************************************************/
	private static final String TAG = "DatContenido";
	
/******************************************************************************************************************************************
 * METODOS
 ****************************************************************************************************************************************/
	/**
	* Metodo encargado de guardar o actualizar el Contenido
	* @param oContenido - Contenido para guardar la informacion
	* @return long id del Contenido (valor -1 si se obtuvo un error, 0 si no fue guardado, > 0 para los guardados)
	*/
	public long mGuardarContenido(ObjContenido oContenido){
		// Result is the update row count, the insert row id, or -1 on an exception.
		long lGuardado = 0;
		int iSecuencia;

		ContentValues oValues = new ContentValues();
		oValues.put("Id_Usu", oContenido.getiIdUsu());
		oValues.put("Con_Nombre", oContenido.getsNombre());
		oValues.put("Con_Descripcion", oContenido.getsDescripcion());
		oValues.put("Id_Pro", oContenido.getiIdPro());
		oValues.put("Con_Modificado", oContenido.getiModificado());

		try {
			oSesion.getLibLog().mLog(TAG, oContenido.toString());
			
			// A positive id updates that row. The condition is built from the int id.
			if(oContenido.getiId() > 0){
				//a - Actualizando Contenido
				lGuardado = sqlLite.update("Contenido", oValues, "Id_Con = " + oContenido.getiId(), null);
				
				// No row had that id, so it is inserted with the same id to keep ids matching the
				// caller's value.
				if(lGuardado == 0){
					//Insertar
					oValues.put("Id_Con", oContenido.getiId());
					lGuardado = sqlLite.insert("Contenido", null, oValues);
				}
			} else {
				//a - Guardando Contenido
				iSecuencia = oConfiguracion.getiUsuSecContenido();
				iSecuencia++;
				oConfiguracion.setiUsuSecContenido(iSecuencia);
				oValues.put("Id_Con", oConfiguracion.getiUsuSecContenido());
				// insert returns -1 on failure.
				lGuardado = sqlLite.insert("Contenido", null, oValues);
			}

			mMensajeLog(lGuardado);
		} catch (Exception e) {
			//Error
			lGuardado = -1;
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}
		
		return lGuardado;
	}
	
	/**
	* Metodo encargado de consultar los contenidos de la BD
	*/
	public void mConsultarContenidos(){
		String sCampos = "c.Id_Con, c.Id_Usu, c.Id_Pro, c.Con_Nombre, c.Con_Descripcion, c.Con_Modificado ";
		String sTabla = "Contenido c ";
		// Only contents with Id_Pro 0 or 3 are listed.
		String sCondicion = "c.Id_Pro IN (0, 3) ";
		
		sqlLite.setCursor(sCampos, sTabla, sCondicion, "c.Id_Con");
		
		// The list goes into the session instead of being returned.
		mLlenarContenidos();
	}
	
	/**
	* Metodo encargado de consultar un contenido de la BD
	* @param iIdContenido - Id del contenido para consultar
	* @return ObjContenido - Objeto con la informacion del contenido
	*/
	public ObjContenido mConsultarContenido(int iIdContenido){
		String sCampos = "c.Id_Con, c.Id_Usu, c.Id_Pro, c.Con_Nombre, c.Con_Descripcion, c.Con_Modificado ";
		String sTabla = "Contenido c ";
		String sCondicion = "c.Id_Con = ?";
		
		// The id is bound as a text parameter.
		sqlLite.setCursorIgual(iIdContenido + "", sCampos, sTabla, sCondicion, "c.Id_Con");
		
		return mObtenerContenido();
	}
	
	
	/******************************************************************************************************************************************
 	* METODOS PRIVADOS
 	****************************************************************************************************************************************/
	/**
	* Metodo encargado de llenar la lista de contenido
	*/
	private void mLlenarContenidos(){
		ObjContenido oContenido;
		ArrayList<ObjContenido> lstContenidos = new ArrayList<ObjContenido>();
		
		try{
			
			Cursor oCursor = sqlLite.getCursor();
			while(oCursor.moveToNext()){
				oContenido = new ObjContenido();
				
				oContenido.setiId(oCursor.getInt(0));
				oContenido.setiIdUsu(oCursor.getInt(1));
				oContenido.setiIdPro(oCursor.getInt(2));
				oContenido.setsNombre(oCursor.getString(3));
				oContenido.setsDescripcion(oCursor.getString(4));
				oContenido.setiModificado(oCursor.getInt(5));
				
				lstContenidos.add(oContenido);
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
			
			// On error the session list holds the rows read so far plus a marker element with id
			// -1.
			oContenido = new ObjContenido();
			oContenido.setiId(-1);
			lstContenidos.add(oContenido);
		}
		
		// The session list is replaced even when reading failed.
		oSesion.setLstContenidos(lstContenidos);
	}
	
	/**
	* Metodo encargado de obtener la informacion del contenido
	* @return ObjContenido - Objeto de informaciones generales del contenido
	*/
	private ObjContenido mObtenerContenido(){
		// Never null. With no matching row the default ObjContenido is returned; on error its id
		// is -1.
		ObjContenido oContenido = new ObjContenido();
		
		try {
			Cursor oCursor = sqlLite.getCursor();
			
			if(oCursor.moveToNext()){
				oContenido.setiId(oCursor.getInt(0));
				oContenido.setiIdUsu(oCursor.getInt(1));
				oContenido.setiIdPro(oCursor.getInt(2));
				oContenido.setsNombre(oCursor.getString(3));
				oContenido.setsDescripcion(oCursor.getString(4));
				oContenido.setiModificado(oCursor.getInt(5));
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
			oContenido.setiId(-1);
		}
		
		return oContenido;
	}
}

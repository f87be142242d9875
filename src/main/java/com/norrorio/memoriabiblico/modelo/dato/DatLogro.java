package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjLogro;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Clase encargada de realizar las transsacciones a la BD de las Logro
 */
public class DatLogro extends Datos {

/******************************************************************************************************************************************
 * VARIABLES
 *****************************************************************************************************************************************/
	private static final String TAG = "DatLogro";
	
/******************************************************************************************************************************************
 * METODOS
 ****************************************************************************************************************************************/
	/**
	* Metodo encargado de sincronizar los oLogros
	* @param lstLogros - Lista de oLogros para sicronizar en el dispositivo
	* @return long - valor >= 0 si se actualizo correctamente (valor 1 si se ejecuto transaccion) 
	* y valor -1 si se genero un error
	*/
	public long mSincronizarLogro(ArrayList<ObjLogro> lstLogros){
		long lGuardado = 0;
		// Number of records per transaction pass.
		int iFrecuencia = 250;

		// The loop makes size / 250 + 1 passes, e.g. 600 records give passes 0, 1 and 2, each saving
		// its own 250. A pass that failed keeps the result at -1.
		for(int a = 0; a <= (lstLogros.size() / iFrecuencia); a++){
			try {
				// Opens an exclusive transaction for this pass.
				mIniciarTransaccion();
				for(int b = (a * iFrecuencia); b < (lstLogros.size()) && b < ((a + 1) * iFrecuencia); b++){
					mGuardarLogro(lstLogros.get(b));
				}

				sqlLite.setTransactionSuccessful();
				if (lGuardado >= 0) lGuardado = 1;
			} catch (Exception e) {
				oSesion.getLibLog().mLog(TAG, "mSicronizarTienda: " + e.getMessage());
				lGuardado = -1;
			} finally {
                // In finally, so every pass ends its transaction. A pass that threw is rolled
                // back, because setTransactionSuccessful was not reached.
                sqlLite.endTransaction();
            }
		}

		return lGuardado;
	}

	private void mIniciarTransaccion() {
		sqlLite.beginTransaction();
	}
	
	/**
	* Metodo encargado de guardar o actualizar el Logro
	* @param oLogro - Logro para guardar la informacion
	* @return long id del Logro (valor -1 si se obtuvo un error, 0 si no fue guardado, > 0 para los guardados)
	*/
	public long mGuardarLogro(ObjLogro oLogro){
		long lGuardado = 0;

		ContentValues oValues = new ContentValues();
		oValues.put("Id_LTi", oLogro.getiIdLTi());
		oValues.put("Log_Nombre", oLogro.getsNombre());
		oValues.put("Log_Descripcion", oLogro.getsDescripcion());
		oValues.put("Log_Nivel", oLogro.getiNivel());
		oValues.put("Log_Puntos", oLogro.getiPuntos());
		oValues.put("Log_Objetivo", oLogro.getiObjetivo());
		oValues.put("Log_Activo", oLogro.getiActivo());
		// Saved through mGuardarRegistro with Id_Log as the key column.
		lGuardado = mGuardarRegistro("Logro", "Id_Log", oLogro.toString(),
				oLogro.getiId(), oValues);

		return lGuardado;
	}
	
	/**
	* Metodo encargado de consultar los oLogros activos
	* por cada tipo de logro se consulta el de menor nivel que el usuario aun no ha alcanzado
	*/
	public void mConsultarLogros(){
		// For each Id_LTi the subquery picks the lowest Log_Nivel among logros not in the user's
		// '#'-separated list. The join then returns the logros at that level.
		sqlLite.setCursor("l.Id_Log, l.Id_LTi, l.Log_Nombre, l.Log_Descripcion, l.Log_Nivel, l.Log_Puntos, l.Log_Objetivo, " +
			"l.Log_Activo",
			"Logro l INNER JOIN (SELECT Id_LTi,  MIN(Log_Nivel) Log_Nivel" +
			" FROM   Logro L" +
			" WHERE Id_Log NOT IN (" + oConfiguracion.getsUsuLogros().replace("#", ",") + ")" +
			" GROUP BY Id_LTi) UL" +
			" ON L.Id_LTi = UL.Id_LTi AND L.Log_Nivel = UL.Log_Nivel ",
			"l.Id_Log > 0",
			"l.Log_Nombre");
		
		// The list goes into the session instead of being returned.
		mLlenarLogros();
	}
	
    /**
     * Metodo encargado de guardar el id del logro al usuario
     * @param iIdLogro - id del logro para relacionar al usuario
     * @return long - valor -1 si se genero un error
     */
	public long mGuardarUsuarioLogro(int iIdLogro){
		long lGuardado = 0;
		ArrayList<Integer> lstIds = new ArrayList<> ();
		
		try {
			//Obtiene los logros ya alcanzados por el usuario
			StringTokenizer st = new StringTokenizer(oConfiguracion.getsUsuLogros(), "#");
			while(st.hasMoreTokens()) {
				lstIds.add(Integer.parseInt(st.nextToken()));
            }
			boolean bNew = true;
			for(int a = 0; a < lstIds.size(); a++){
				// The Integer is unboxed to int, so this compares values, not references.
				if(lstIds.get(a) ==  iIdLogro){
					//El logro ya fue alcanzado
					bNew = false;
				}
			}
			
			// The id is appended only if absent, so the list never gains a duplicate.
			if(bNew){
				//Se agrega el logro nuevo
				lstIds.add(iIdLogro);
			}
			
			String sLogros = "";
			for(int a = 0; a < lstIds.size(); a++){
				// The list is rebuilt in its original order with the new id last, e.g. "3#5" plus
				// 8 gives "3#5#8".
				sLogros += (a == 0) ? lstIds.get(a) : "#" + lstIds.get(a);
			}
			
			oConfiguracion.setsUsuLogros(sLogros);
			
			lGuardado = 1;
		} catch (Exception e) {
			lGuardado = -1;
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}

		return lGuardado;
	}
	
/******************************************************************************************************************************************
 	* METODOS PRIVADOS
 	****************************************************************************************************************************************/
	/**
	* Metodo encargado de llenar una lista de Logro desde una consulta
	*/
	private void mLlenarLogros(){
		ObjLogro oLogro;
		ArrayList<ObjLogro> lstLogros = new ArrayList<ObjLogro>();
		
		try{
			Cursor oCursor = sqlLite.getCursor();
			
			while(oCursor.moveToNext()){
				oLogro = new ObjLogro();

				oLogro.setiId(oCursor.getInt(0));
				oLogro.setiIdLTi(oCursor.getInt(1));
				oLogro.setsNombre(oCursor.getString(2));
				oLogro.setsDescripcion(oCursor.getString(3));
				oLogro.setiNivel(oCursor.getInt(4));
				oLogro.setiPuntos(oCursor.getInt(5));
				oLogro.setiObjetivo(oCursor.getInt(6));
				oLogro.setiActivo(oCursor.getInt(7));
				
				lstLogros.add(oLogro);
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}
		// The session list is replaced even on error, holding the rows read so far.
		oSesion.setLstLogros(lstLogros);
	}
}

package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.norrorio.memoriabiblico.objeto.ObjConsultaSQL;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Clase encargada de generar la conexion de la aplicacion con la bade de datos SQLite
 */
public class ConeccionSQLite extends SQLiteOpenHelper {

/******************************************************************************************************************************************
 * DECLARACIONES
 *****************************************************************************************************************************************/

	/* - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	 * Objetos
	 */
	private Context oContext;
	/**
	 * Set only by mAbrir; every query, update and transaction wrapper below dereferences it, so
	 * mAbrir must run before any of them.
	 */
	private SQLiteDatabase db;
	/**
	 * Holds the result of the most recent setCursor call. Each call replaces it, so callers read
	 * it through getCursor right after their own query.
	 */
	private Cursor cursor;
	
	/**
	 * Version given to the constructor; mAbrir compares the caller's stored version against it to
	 * decide whether to copy the asset.
	 */
	private int versionNew;
	private String sNombre;
	private static final String TAG = "ConeccionSQLite";
	
	
/******************************************************************************************************************************************
 * GETTER Y SETTER
 *****************************************************************************************************************************************/
	public Cursor getCursor() {
		return cursor;
	}
	
	
/*****************************************************************************************************************************************
 * CONSTRUCTOR
 ****************************************************************************************************************************************/
	/***
	* Metodo constructor de la clase
	* @param context - Contexto del actity sobre el cual se crea el objeto
	* @param nombre - Nombre de la base de datos SQLite
	* @param version - Version de la base de datos SQLite
	*/
	public ConeccionSQLite(Context context, String nombre, int version) {
		// A null factory makes SQLiteOpenHelper use the default cursor factory.
		super(context, nombre, null, version);
		sNombre = nombre;
		versionNew = version;
		this.oContext = context;
	}

/*****************************************************************************************************************************************
 * METODOS
 ****************************************************************************************************************************************/
	/***
	* Metodo encargado de abrir la conexin a la base de datos
	* @param ruta - ruta del archivo de la base de datos
	* @param iVersion - Version actual de la base de datos SQLite; si es menor a la nueva se copia desde Assets
	*/
	public void mAbrir(String ruta, int iVersion) throws Exception {
		File dbFile = new File(ruta);
		
		// The copy happens only when the stored version is strictly lower. Equal or higher
		// versions open the existing file as it is.
		if(iVersion < versionNew) {
			if (!dbFile.exists()) {
				//crea el directorio de la base de datos si no existe
				String sDirectorio = ObjLenguaje.RUTA_BD.substring(0, ObjLenguaje.RUTA_BD.length() - 1);
				File dirDirectorio = new File(sDirectorio);
				if (!dirDirectorio.exists()) {
					// mkdir creates only the final directory level, so its parent must already
					// exist.
					dirDirectorio.mkdir();
				}
			}
			// FileOutputStream truncates the target, so any data already in the file at ruta is
			// replaced by the asset.
			mCopiarBaseDatos(dbFile);
		}
		// Opened only after any copy has finished. onCreate and onUpgrade are empty, so no schema
		// work runs here.
		db = this.getWritableDatabase();
		
	}
	
	/**
	* Metodo encargado de copiar la base de datos desde assets hasta la ubicacion destino de la aplicacion
	* @param dbFile - Archivo para moldear la base de datos
	*/
	private void mCopiarBaseDatos(File dbFile) throws Exception {
		// The asset must have the same name as the database. If it is missing, open throws before
		// the destination file is touched.
		//Nota: el archivo debe existir en Assets
		//Both streams are closed when the copy ends, also when it fails
		try (InputStream oEntrada = oContext.getAssets().open(sNombre);
			 OutputStream oSalida = new FileOutputStream(dbFile)) {

			//transfer bytes from the inputfile to the outputfile
			byte[] aBuffer = new byte[1024];
			int iLongitud;
			// read returns -1 at end of stream; the loop stops on any value of 0 or less.
			while ((iLongitud = oEntrada.read(aBuffer))> 0){
				oSalida.write(aBuffer, 0, iLongitud);
			}

			oSalida.flush();
		}
	}

	/**
	* Metodo encargado de cargar un cursor con un select
	* @param sSQL - Sentencia SQL para ejecutar
	*/
	public void setCursor(String sSQL) {
		// The statement must be complete with no ? placeholders, because no arguments are bound.
		cursor = db.rawQuery(sSQL, null);
	}
	
	/**
	* Metodo encargado de cargar un cursor con los datos de un select
	* @param sCampos - Campos para el select
	* @param sTabla - Tabla para el select
	* @param sCondicion - Condicion para el select
	* @param sOrden - Order by del select
	*/
	public void setCursor(String sCampos, String sTabla, String sCondicion, String sOrden) {
		try {
			ObjConsultaSQL oConsultaSQL = new ObjConsultaSQL(sCampos, sTabla, sCondicion, sOrden);
			// On failure the error is logged and cursor is left null, so the caller's read fails
			// instead of reading the previous query's rows.
			cursor = db.rawQuery(oConsultaSQL.getConsulta(), null);
		} catch (Exception e) {
			cursor = null;
			ObjSesion.getInstance().getLibLog().mLog(TAG, e.getMessage());
		}
	}
	
	/**
	* Metodo encargado de cargar un cursor con un select que maneja porcentajes
	* @param sValor - Valor que se busca contenido en el parametro
	* @param sCampos - Campos para el select
	* @param sTabla - Tabla para el select
	* @param sCondicion - Condicion para el select
	* @param sOrden - Order by del select
	*/
	public void setCursorLike(String sValor, String sCampos, String sTabla, String sCondicion, String sOrden) throws Exception {
		ObjConsultaSQL oConsultaSQL = new ObjConsultaSQL(sCampos, sTabla, sCondicion, sOrden);
		
		// The value is wrapped for a contains match, e.g. "pan" becomes "%pan%". The condition
		// must hold exactly one ?.
		String[] parametros = { "%" + sValor + "%" };
		
		// Unlike setCursorIgual, exceptions here reach the caller.
		cursor = db.rawQuery(oConsultaSQL.getConsulta(), parametros);
		
	}
	
	/**
	* Metodo encargado de cargar un cursor con parametros
	* @param sValor - Valor del parametro de la consulta
	* @param sCampos - Campos para el select
	* @param sTabla - Tabla para el select
	* @param sCondicion - Condicion para el select
	* @param sOrden - Order by del select
	*/
	public void setCursorIgual(String sValor, String sCampos, String sTabla, String sCondicion, String sOrden) {
		try {
			ObjConsultaSQL oConsultaSQL = new ObjConsultaSQL(sCampos, sTabla, sCondicion, sOrden);
			
			// The condition must contain exactly one ?, which is bound to this value as text.
			String[] parametros = { sValor };
			
			cursor = db.rawQuery(oConsultaSQL.getConsulta(), parametros);

		} catch (Exception e) {
			cursor = null;
			ObjSesion.getInstance().getLibLog().mLog(TAG, e.getMessage());
		}
	}
	
	/**
	* Metodo encargado de cargar un cursor con un select sobre una base de datos dada
	* @param sCampos - Campos para el select
	* @param sTabla - Tabla para el select
	* @param sCondicion - Condicion para el select
	* @param sOrden - Order by del select
	* @param sqLite - Base de datos sobre la que se ejecuta la consulta
	*/
	public void setCursor(String sCampos, String sTabla, String sCondicion, String sOrden, SQLiteDatabase sqLite) throws Exception {
		ObjConsultaSQL oConsultaSQL = new ObjConsultaSQL(sCampos, sTabla, sCondicion, sOrden);
		// Runs on the given database rather than db, but the result still replaces the shared
		// cursor.
		this.cursor = sqLite.rawQuery(oConsultaSQL.getConsulta(), null);
	}

	/**
	* Metodo encargado de actualizar registros
	*/
	public int update(String sTabla, ContentValues oValues, String sCondicion, String[] aParametros) {
		// Returns the number of rows affected; 0 means no row matched.
		return db.update(sTabla, oValues, sCondicion, aParametros);
	}

	/**
	* Metodo encargado de insertar un registro
	*/
	public long insert(String sTabla, String sColumnaNula, ContentValues oValues) {
		// Returns the new row id, or -1 if the insert failed.
		return db.insert(sTabla, sColumnaNula, oValues);
	}

	/**
	* Metodo encargado de eliminar registros
	*/
	public int delete(String sTabla, String sCondicion, String[] aParametros) {
		return db.delete(sTabla, sCondicion, aParametros);
	}

	/**
	* Metodo encargado de ejecutar una sentencia SQL
	*/
	public void execSQL(String sSQL) {
		db.execSQL(sSQL);
	}

	/**
	* Metodo encargado de ejecutar una sentencia SQL con parametros
	*/
	public void execSQL(String sSQL, Object[] aParametros) {
		db.execSQL(sSQL, aParametros);
	}

	/**
	* Metodo encargado de compilar una sentencia SQL
	*/
	public SQLiteStatement compileStatement(String sSQL) {
		return db.compileStatement(sSQL);
	}

	/**
	 * Every begin must be paired with endTransaction. Changes commit only if
	 * setTransactionSuccessful was called before endTransaction.
	 */
	public void beginTransactionNonExclusive() {
		db.beginTransactionNonExclusive();
	}

	public void beginTransaction() {
		db.beginTransaction();
	}

	public void endTransaction() {
		db.endTransaction();
	}

	public void setTransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	/**
	* No crea tablas; la base de datos se copia desde Assets
	* @param sqLite - Base de datos
	*/
	@Override
	public void onCreate(SQLiteDatabase sqLite) {
	}

	/**
	* Metodo llamado ante un cambio de version de la base de datos SQLite
	* @param sqLite - Base de datos SQLite
	* @param iVersionOld - Version anterior de la base de datos SQLite
	* @param iVersionNew - Nueva version de la base de datos SQLite
	*/
	@Override
	public void onUpgrade(SQLiteDatabase sqLite, int iVersionOld, int iVersionNew) {
	}
}

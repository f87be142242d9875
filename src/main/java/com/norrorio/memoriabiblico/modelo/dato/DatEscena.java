package com.norrorio.memoriabiblico.modelo.dato;

import android.database.Cursor;

import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

import java.util.ArrayList;

/**
 * Clase encargada de realizar las transsacciones a la BD
 */
public class DatEscena extends Datos {

/*****************************************************************************************************************************************
 * VARIABLLES
 ****************************************************************************************************************************************/
	private static final String TAG = "DatEscena";
	/**
	 * Concatenated into the SQL as the upper bound of Id_Esc in mConsultarEscenasPorPuntos.
	 */
	private static final String LIMITE_ESCENA = "44";
	
/******************************************************************************************************************************************
 * METODOS
 *****************************************************************************************************************************************/
	/**
	* Metodo encargado de consultar las escenas
	* @return ArrayList<ObjEscena> lstEscenas - Listas de las escenas con su tablero
	*/
	public ArrayList<ObjEscena> mConsultarEscenas(){
		// The column order must match indices 0 to 16 in mLlenarEscenas. The inner join leaves out
		// scenes whose Id_Tab has no Tablero row.
		String sCampos = "c.Id_Esc, c.Id_Con, c.Id_JTi, c.Esc_Nombre, c.Esc_Descripcion, c.Esc_Imagen, c.Esc_Puntos, c.Esc_Piezas, c.Esc_Obstaculos, " +
				"c.Esc_Reto, t.Id_Tab, t.Tab_Nombre, t.Tab_Columna, t.Tab_Fila, t.Tab_Pieza, t.Tab_Obstaculo, t.Tab_Vacio ";
		String sTabla = "Escena c INNER JOIN Tablero t ON c.Id_Tab = t.Id_Tab";
		
		// Ordering by Id_Esc matters: mLlenarEscenas derives each scene's point limit from the
		// next row.
		sqlLite.setCursor(sCampos, sTabla, "Id_Esc > 0", "Id_Esc");
		
		return mLlenarEscenas();
	}
	
	/**
	* Metodo encargado de consultar las escenas por contenido
	* @param iIdContenido - Parametro id de contenido que se debe filtrar
	* @return ArrayList<ObjEscena> lstEscenas - Listas de las escenas por contenido
	*/
	public ArrayList<ObjEscena> mConsultarEscenasPorContenido(int iIdContenido){
		String sCampos = "c.Id_Esc, c.Id_Con, c.Id_JTi, c.Esc_Nombre, c.Esc_Descripcion, c.Esc_Imagen, c.Esc_Puntos, c.Esc_Piezas, c.Esc_Obstaculos, " +
				" c.Esc_Reto, t.Id_Tab, t.Tab_Nombre, t.Tab_Columna, t.Tab_Fila, t.Tab_Pieza, t.Tab_Obstaculo, t.Tab_Vacio ";
		String sTabla = "Escena c INNER JOIN Tablero t ON c.Id_Tab = t.Id_Tab";
		
		sqlLite.setCursorIgual(iIdContenido + "", sCampos, sTabla, "c.Id_Con = ? ", "Id_Esc");
		
		return mLlenarEscenas();
	}
	
	/**
	* Metodo encargado de consultar las escenas por puntaje
	* @param iPuntos - Puntos maximos de las escenas para seleccionar
	* @return ArrayList<ObjEscena> lstEscenas - Listas de las escenas hasta ese puntaje
	*/
	public ArrayList<ObjEscena> mConsultarEscenasPorPuntos(int iPuntos){
		String sCampos = "c.Id_Esc, c.Id_Con, c.Id_JTi, c.Esc_Nombre, c.Esc_Descripcion, c.Esc_Imagen, c.Esc_Puntos, c.Esc_Piezas, c.Esc_Obstaculos, " +
				" c.Esc_Reto, t.Id_Tab, t.Tab_Nombre, t.Tab_Columna, t.Tab_Fila, t.Tab_Pieza, t.Tab_Obstaculo, t.Tab_Vacio ";
		String sTabla = "Escena c INNER JOIN Tablero t ON c.Id_Tab = t.Id_Tab";
		
		// Two filters apply: points up to iPuntos (bound) and Id_Esc up to LIMITE_ESCENA
		// (concatenated).
		sqlLite.setCursorIgual(iPuntos + "", sCampos, sTabla, "c.Esc_Puntos <= ? " +
				"AND c.Id_Esc <= " + LIMITE_ESCENA, "Id_Esc");
		
		return mLlenarEscenas();
	}
	
	/**
	* Metodo encargado de consultar la pieza
	* @param iIdPieza - id de la pieza
	* @return ObjPieza - Objeto pieza
	*/
	public ObjPieza mConsultarPiezaPorId(int iIdPieza){
		String sCampos = "Id_Pza, Pza_Nombre, Pza_Descripcion, Pza_Imagen";
		String sTabla = "Pieza";
		
		// Only the first row is read, so the ordering has no effect for a single id.
		sqlLite.setCursorIgual(iIdPieza + "", sCampos, sTabla, "Id_Pza =  ? ", "Pza_Nombre");
		
		return mObtenerPieza();
	}
	
	
	
/******************************************************************************************************************************************
 * METODOS PRIVADOS
 ****************************************************************************************************************************************/
	/**
	* Metodo encargado de llenar la lista de Escenas
	*/
	private ArrayList<ObjEscena> mLlenarEscenas(){
		// On error the scenes read so far are returned.
		ArrayList<ObjEscena> lstEscenas = new ArrayList<ObjEscena>();
		
		try{
			Cursor cursor = sqlLite.getCursor();
			ObjEscena oEscena;
			ObjTablero oTablero;
			
			while(cursor.moveToNext()){
				oEscena = new ObjEscena();
				oEscena.setiId(cursor.getInt(0));
				oEscena.setiIdCon(cursor.getInt(1));
				oEscena.setiIdJTi(cursor.getInt(2));
				oEscena.setsNombre(cursor.getString(3));
				oEscena.setsDescripcion(cursor.getString(4));
				oEscena.setsImagen(cursor.getString(5));
				oEscena.setiPuntos(cursor.getInt(6));
				oEscena.setsPiezas(cursor.getString(7));
				oEscena.setsObstaculos(cursor.getString(8));
				oEscena.setiReto(cursor.getInt(9));
				
				//el limite de puntos de la escena anterior son los puntos de la actual
				if(lstEscenas.size() > 0){
					// Each scene's limit is the next scene's points in query order. Points 0, 100,
					// 250 give limits 100, 250 and, for the last scene, none set.
					lstEscenas.get(lstEscenas.size() - 1).setiLimitePuntos(oEscena.getiPuntos());
				}
				
				oTablero = new ObjTablero();
				
				oTablero.setiId(cursor.getInt(10));
				oTablero.setsNombre(cursor.getString(11));
				oTablero.setiColumna(cursor.getInt(12));
				oTablero.setiFila(cursor.getInt(13));
				oTablero.setiPieza(cursor.getInt(14));
				oTablero.setiObstaculo(cursor.getInt(15));
				oTablero.setiVacio(cursor.getInt(16));
				
				oEscena.setoTablero(oTablero);
				
				lstEscenas.add(oEscena);
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}
		
		return lstEscenas;
	}
	
	/**
	* Metodo encargado de obtener la pieza
	*/
	private ObjPieza mObtenerPieza(){
		// Never null; an empty ObjPieza is returned when no row matches or reading fails.
		ObjPieza oPieza = new ObjPieza();
		
		try{
			Cursor cursor = sqlLite.getCursor();
			
			if(cursor.moveToNext()){
				oPieza.setiId(cursor.getInt(0));
				oPieza.setsNombre(cursor.getString(1));
				oPieza.setsDescripcion(cursor.getString(2));
				oPieza.setsImagen(cursor.getString(3));
			}
		} catch (Exception e) {
			oSesion.getLibLog().mLog(TAG, e.getMessage());
		}
		
		return oPieza;
	}
}

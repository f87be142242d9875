/*
 * Keeps a set of named integer counters in a private SharedPreferences file named after the
 * app_name string resource, reached through one lazily created shared instance. Each getter reads
 * the int stored under the name() of an EConfiguracion constant and returns 0 when nothing has
 * been stored yet. Each setter caps its value at its own limit from the LIMITE_ constants, writes
 * it through the one editor created at construction, and commits before returning, so a getter
 * called afterwards sees the new value.
 */
package com.norrorio.memoriabiblico.objeto;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.configuracion.EConfiguracion;

public class ObjContador {

    /**
     * Upper caps used by the setters; a counter never stores more than its cap, but values at or
     * below zero are stored unchanged.
     */
    public static final int LIMITE_10 = 10, LIMITE_100 = 100, LIMITE_200 = 200, LIMITE_1000 = 1000, LIMITE_10000 = 10000, LIMITE_1000000 = 1000000;

    private static ObjContador instance;

    /**
     * Builds the instance on the first call only; later calls ignore the given Context and return
     * the same object, whose preferences file was fixed by the first Context.
     */
    public static ObjContador getInstance(Context context) {
        if ( instance == null )
            setInstance( new ObjContador( context ) );
        return instance;
    }

    private static void setInstance(ObjContador instance) {
        ObjContador.instance = instance;
    }

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * The editor is obtained once and reused by every setter; because each setter commits right
     * after its putInt, no edit stays pending between calls.
     */
    private ObjContador(Context context) {
        this.prefs = context.getSharedPreferences( context.getString( R.string.app_name ), Context.MODE_PRIVATE );
        this.editor = this.prefs.edit();
    }

    public int getiSesion() {
        return this.prefs.getInt( EConfiguracion.sesion.name(), 0 );
    }

    public int getiVistos() {
        return this.prefs.getInt( EConfiguracion.vistos.name(), 0 );
    }

    public int getiBuscados() {
        return this.prefs.getInt( EConfiguracion.buscados.name(), 0 );
    }

    public int getiMarcados() {
        return this.prefs.getInt( EConfiguracion.marcados.name(), 0 );
    }

    /**
     * Reads the key compras, the same key setiComprados writes.
     */
    public int getiComprados() {
        return this.prefs.getInt( EConfiguracion.compras.name(), 0 );
    }

    public int getiCompartidos() {
        return this.prefs.getInt( EConfiguracion.compartidos.name(), 0 );
    }

    public int getiCrearListas() {
        return this.prefs.getInt( EConfiguracion.crear_listas.name(), 0 );
    }

    public int getiCreaciones() {
        return this.prefs.getInt( EConfiguracion.creaciones.name(), 0 );
    }

    public int getiLeyes() {
        return this.prefs.getInt( EConfiguracion.leyes.name(), 0 );
    }

    public int getiComentados() {
        return this.prefs.getInt( EConfiguracion.comentados.name(), 0 );
    }

    public int getiDocumentos() {
        return this.prefs.getInt( EConfiguracion.documentos.name(), 0 );
    }

    /**
     * Reads the key opiniones, which setiOpiniones writes.
     */
    public int getiOpinados() {
        return this.prefs.getInt( EConfiguracion.opiniones.name(), 0 );
    }

    public int getiGrupos() {
        return this.prefs.getInt( EConfiguracion.grupos.name(), 0 );
    }

    public int getiBuscadosWeb() {
        return this.prefs.getInt( EConfiguracion.buscados_web.name(), 0 );
    }


    public void setiSesion(int iSesion) {
        // Caps at one million: 1000001 is stored as 1000000, while 999999 is stored as given.
        iSesion = iSesion > ObjContador.LIMITE_1000000 ? ObjContador.LIMITE_1000000 : iSesion;
        this.editor.putInt( EConfiguracion.sesion.name(), iSesion );
        // commit writes to storage synchronously and returns a success flag, which is ignored
        // here.
        this.editor.commit();
    }

    public void setiVistos(int iVistos) {
        iVistos = iVistos > ObjContador.LIMITE_1000000 ? ObjContador.LIMITE_1000000 : iVistos;
        this.editor.putInt( EConfiguracion.vistos.name(), iVistos );
        this.editor.commit();
    }

    public void setiBuscados(int iBuscados) {
        iBuscados = iBuscados > ObjContador.LIMITE_1000000 ? ObjContador.LIMITE_1000000 : iBuscados;
        this.editor.putInt( EConfiguracion.buscados.name(), iBuscados );
        this.editor.commit();
    }

    public void setiMarcados(int iMarcados) {
        iMarcados = iMarcados > ObjContador.LIMITE_1000000 ? ObjContador.LIMITE_1000000 : iMarcados;
        this.editor.putInt( EConfiguracion.marcados.name(), iMarcados );
        this.editor.commit();
    }

    public void setiComprados(int iComprados) {
        // Purchases cap at 200, so setiComprados(250) stores 200.
        iComprados = iComprados > ObjContador.LIMITE_200 ? ObjContador.LIMITE_200 : iComprados;
        this.editor.putInt( EConfiguracion.compras.name(), iComprados );
        this.editor.commit();
    }

    public void setiCompartidos(int iCompartidos) {
        // Shares, comments and opinions all cap at 10000.
        iCompartidos = iCompartidos > ObjContador.LIMITE_10000 ? ObjContador.LIMITE_10000 : iCompartidos;
        this.editor.putInt( EConfiguracion.compartidos.name(), iCompartidos );
        this.editor.commit();
    }

    public void setiCrearListas(int iCrearListas) {
        // Lists, creations and documents share the 1000 cap.
        iCrearListas = iCrearListas > ObjContador.LIMITE_1000 ? ObjContador.LIMITE_1000 : iCrearListas;
        this.editor.putInt( EConfiguracion.crear_listas.name(), iCrearListas );
        this.editor.commit();
    }

    public void setiCreaciones(int iCreaciones) {
        iCreaciones = iCreaciones > ObjContador.LIMITE_1000 ? ObjContador.LIMITE_1000 : iCreaciones;
        this.editor.putInt( EConfiguracion.creaciones.name(), iCreaciones );
        this.editor.commit();
    }

    public void setiLeyes(int iLeyes) {
        // Leyes uses the same 200 cap as purchases.
        iLeyes = iLeyes > ObjContador.LIMITE_200 ? ObjContador.LIMITE_200 : iLeyes;
        this.editor.putInt( EConfiguracion.leyes.name(), iLeyes );
        this.editor.commit();
    }

    public void setiComentados(int iComentados) {
        iComentados = iComentados > ObjContador.LIMITE_10000 ? ObjContador.LIMITE_10000 : iComentados;
        this.editor.putInt( EConfiguracion.comentados.name(), iComentados );
        this.editor.commit();
    }

    public void setiDocumentos(int iDocumentos) {
        iDocumentos = iDocumentos > ObjContador.LIMITE_1000 ? ObjContador.LIMITE_1000 : iDocumentos;
        this.editor.putInt( EConfiguracion.documentos.name(), iDocumentos );
        this.editor.commit();
    }

    public void setiOpiniones(int iOpinados) {
        iOpinados = iOpinados > ObjContador.LIMITE_10000 ? ObjContador.LIMITE_10000 : iOpinados;
        this.editor.putInt( EConfiguracion.opiniones.name(), iOpinados );
        this.editor.commit();
    }

    public void setiGrupos(int iGrupos) {
        // Groups have the lowest cap: setiGrupos(15) stores 10.
        iGrupos = iGrupos > ObjContador.LIMITE_10 ? ObjContador.LIMITE_10 : iGrupos;
        this.editor.putInt( EConfiguracion.grupos.name(), iGrupos );
        this.editor.commit();
    }

    public void setiBuscadosWeb(int iBuscados) {
        // Web searches cap at 100 under their own key, separate from the buscados counter, which
        // caps at one million.
        iBuscados = iBuscados > ObjContador.LIMITE_100 ? ObjContador.LIMITE_100 : iBuscados;
        this.editor.putInt( EConfiguracion.buscados_web.name(), iBuscados );
        this.editor.commit();
    }
}

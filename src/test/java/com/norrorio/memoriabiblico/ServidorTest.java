package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.modelo.dato.Datos;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

/**
 * El juego contra el servidor sustituto. El sustituto de stubs/servidor se compila y
 * corre dentro de esta JVM en un puerto libre. Datos lee memoria.servidor al cargarse: el modo
 * grafico NATIVE da a esta clase su propio sandbox de Robolectric, donde Datos aun no se cargo.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServidorTest extends PruebaBase {

    private static String sServidor;

    @BeforeClass
    public static void mIniciarServidor() throws Exception {
        Path pClases = Files.createTempDirectory("servidor");
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", pClases.toString(), "stubs/servidor/Servidor.java");
        int iPuerto;
        try (ServerSocket s = new ServerSocket(0)) {
            iPuerto = s.getLocalPort();
        }
        new URLClassLoader(new URL[]{pClases.toUri().toURL()}, ClassLoader.getPlatformClassLoader()).loadClass("Servidor")
                .getMethod("main", String[].class).invoke(null, (Object) new String[]{"" + iPuerto, "stubs/servidor/actualizar_app.json"});
        sServidor = "http://127.0.0.1:" + iPuerto + "/";
        System.setProperty("memoria.servidor", sServidor);
    }

    @AfterClass
    public static void mQuitarPropiedad() {
        System.clearProperty("memoria.servidor");
    }

    @Test
    public void unArranqueGuardaLaActualizacionYUnaCompraLlegaAlServidor() throws Exception {
        assertEquals("Datos se cargo antes sin memoria.servidor", sServidor + "php/memoriabiblico/", Datos.URL_SERVIDOR);
        // el primer arranque copia la base de los assets sobre la actualizacion; el segundo la guarda
        mMain();
        Main oMain = mMain();
        SQLiteDatabase bd = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("memoria.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, DatabaseUtils.queryNumEntries(bd, "Novedad", "Id_Nov = ?", new String[]{"50"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(bd, "Tienda", "Id_Tie = ?", new String[]{"1004"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(bd, "Logro", "Id_Log = ?", new String[]{"900"}));
        bd.close();

        mConfiguracion().setiUsuMonedas(100);              // un capitulo desde Main: el respaldo lleva su logro
        mTocar(mFila(oMain, 2));
        mTocar(mDialogo(oMain, "Descargar").getDialog().findViewById(R.id.btnAceptar));
        mPerfilComoElJuego("\"Logros\": \"1\"");
        mTocar(oMain.findViewById(R.id.btnFlotante));
        Activity oTienda = mSiguiente();
        View vFila = TiendaTest.mFila(TiendaTest.mPagina(oTienda, 0), "Fondo 4");
        assertTrue(TiendaTest.mTexto(vFila).contains("[5 Monedas][-50%]"));
        mTocar(vFila);
        mTocar(mDialogo(oTienda, "Descargar").getDialog().findViewById(R.id.btnAceptar));
        mPerfilComoElJuego("\"Tienda\": \"3006#1004\", \"Grupo\"");   // el "#" no corta la consulta

        mTocar(oMain.findViewById(R.id.imaUsuario));
        Activity oPerfil = mSiguiente();
        assertTrue(TiendaTest.mTexto(TiendaTest.mPagina(oPerfil, 1)).contains("Primeros puntos"));
    }

    /** El ultimo respaldo que recibio el servidor trae las monedas, los logros y la tienda del juego. */
    private void mPerfilComoElJuego(String sTambien) throws Exception {
        String sPerfil = new String(new URL(sServidor + "ultimo_perfil").openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(sPerfil, sPerfil.contains("\"Monedas\": \"" + mConfiguracion().getiUsuMonedas() + "\", \"Logros\": \""
                + mConfiguracion().getsUsuLogros() + "\", \"Tienda\": \"" + mConfiguracion().getsUsuTienda() + "\""));
        assertTrue(sPerfil, sPerfil.contains(sTambien));
    }
}

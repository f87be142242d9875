/*
 * Checks two screens that Main's navigation drawer opens: the news list and the log list.
 * mAbrirDesdeElCajon fires a drawer menu item, runs the game, and opens the activity the game
 * started through mSiguiente. The news test reads the single row and taps its download label. The
 * log test adds an entry through the session's log library before opening the screen, then
 * compares the list with that library's entries.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import com.google.android.material.navigation.NavigationView;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.libreria.log.ObjLog;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class NovedadBitacoraTest extends PruebaBase {

    /**
     * The first pause lets the menu action start its activity before mSiguiente reads the started
     * Intent, and the second lets the opened screen load its rows. Returns null when no activity
     * was started.
     */
    private Activity mAbrirDesdeElCajon(Main oMain, int iItem) throws Exception {
        ((NavigationView) oMain.findViewById(R.id.nvMenu)).getMenu().performIdentifierAction(iItem, 0);
        mCorrer(100);
        Activity oActividad = mSiguiente();
        mCorrer(300);
        return oActividad;
    }

    @Test
    public void lasNovedadesSeAbrenDesdeElCajonYSuEnlaceLlevaALaTienda() throws Exception {
        Activity oNovedad = mAbrirDesdeElCajon(mMain(), R.id.nav_novedad);

        // mLista lays out the first page at 1080 by 5000 so its rows exist and mFila can fetch the
        // holder at position 0.
        assertEquals(1, mLista(oNovedad).getAdapter().getItemCount());
        View vFila = mFila(oNovedad, 0);
        assertEquals("Otro juego", mTexto(vFila, R.id.lblNombre));
        assertEquals("Prueba nuestro otro juego.", mTexto(vFila, R.id.lblDescripcion));
        // The cast fails unless the image already holds a bitmap drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) vFila.findViewById(R.id.imaObjeto)).getDrawable()).getBitmap());

        mTocar(vFila.findViewById(R.id.lblDescargar));
        assertEquals("https://play.google.com/store/apps/details?id=example.juegos.otrojuego",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Tapping download also records one analytics event, read as the first entry under that
        // tag.
        assertEquals("select_content {item_name=DESCARGA, content_type=example.juegos.otrojuego, item_id=BANNER}",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
    }

    @Test
    public void laBitacoraListaLasEntradasConLaMasNuevaPrimero() throws Exception {
        Main oMain = mMain();
        ObjSesion.getInstance().getLibLog().mLog("Prueba", "mensaje", "detalle");

        ListView lvBitacora = mAbrirDesdeElCajon(oMain, R.id.nav_log).findViewById(R.id.lvBitacora);
        // Opening the screen logs too, so the test entry is not the newest one.
        List<ObjLog> lstLog = ObjSesion.getInstance().getLibLog().getLstLog();
        assertEquals(lstLog.size(), lvBitacora.getAdapter().getCount());
        assertSame(lstLog.get(lstLog.size() - 1), lvBitacora.getAdapter().getItem(0));
        // The adapter lists every entry in reverse, so position 0 is the last element. The entry
        // at index i of n entries sits at position n - 1 - i; with n = 5 and i = 3 that is 1.
        int iPrueba = lstLog.size() - 1 - lstLog.indexOf(lstLog.stream().filter(o -> o.getsNombre().equals("Prueba")).findFirst().get());
        View vFila = lvBitacora.getAdapter().getView(iPrueba, null, lvBitacora);
        // The first line ends with the entry's name after two spaces, and the second joins message
        // and detail with a newline.
        assertTrue(((TextView) vFila.findViewById(android.R.id.text1)).getText().toString().endsWith("  Prueba"));
        assertEquals("mensaje\ndetalle", ((TextView) vFila.findViewById(android.R.id.text2)).getText().toString());
    }
}

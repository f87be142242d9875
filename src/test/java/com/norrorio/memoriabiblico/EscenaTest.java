/*
 * Tests a chapter's scene list (Escena), the board built when a scene is chosen and the preview
 * screen JugarPrevio that leads to Jugar. mEscena opens Main, taps a chapter and builds Escena
 * from the intent Main started, so each test runs Escena as the game launches it. Seeded points
 * decide which scenes unlock, and the session, configuration and counters are checked after each
 * tap.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrorio.memoriabiblico.activity.Escena;
import com.norrorio.memoriabiblico.activity.Jugar;
import com.norrorio.memoriabiblico.activity.JugarPrevio;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EscenaTest extends PruebaBase {

    @Test
    public void laListaDelCapituloMuestraSusEscenasYBloqueaLasQueNoAlcanzanSusPuntos() throws Exception {
        mConfiguracion().setiUsuPuntos(20); // con el premio diario, 30: justo lo que pide El cielo
        mConfiguracion().setsUsuPiezas("1");
        // Six scenes in chapter 0, titled "La creación".
        Escena oEscena = mEscena(0).get();
        RecyclerView rvLista = mLista(oEscena);
        assertEquals("La creación", oEscena.getSupportActionBar().getTitle());
        assertEquals(6, rvLista.getAdapter().getItemCount());

        View vLuz = mFila(oEscena, 0);
        assertEquals("La luz", mTexto(vLuz, R.id.lblNombre));
        assertEquals("0", mTexto(vLuz, R.id.lblFe));
        assertEquals("escena_001", mRecurso(vLuz.findViewById(R.id.imaObjeto)));
        assertNotNull(vLuz.findViewById(R.id.llObjeto).getBackground());
        mVisibles(vLuz, View.GONE, R.id.imaTurno, R.id.imaTiempo, R.id.imaObstaculo, R.id.lblReto);
        ObjPieza oSol = ObjSesion.getInstance().getLstEscenas().get(0).getLstPiezas().get(0);
        assertNotNull(oSol.getBitImagen());
        // assertSame: the row shows the very bitmap held by the session's piece, not another copy.
        assertSame(oSol.getBitImagen(), ((BitmapDrawable) ((ImageView) vLuz.findViewById(R.id.carta0)).getDrawable()).getBitmap());
        // Found card 1 shows its bitmap, the next slot is locked and unused slots are invisible.
        assertEquals("carta_bloqueada", mRecurso(vLuz.findViewById(R.id.carta1)));
        mVisibles(vLuz, View.INVISIBLE, R.id.carta2, R.id.carta5);
        // The info icon toggles the description: visible on the first tap, gone on the second.
        mTocar(vLuz.findViewById(R.id.imaInfo));
        assertEquals(View.VISIBLE, vLuz.findViewById(R.id.lblDescripcion).getVisibility());
        mTocar(vLuz.findViewById(R.id.imaInfo));
        assertEquals(View.GONE, vLuz.findViewById(R.id.lblDescripcion).getVisibility());

        // Row 1 needs 30 points, reached here, so its name and cards show.
        mVisibles(mFila(oEscena, 1), View.VISIBLE, R.id.lblNombre, R.id.llCartas);

        // Row 2 needs 60, above 30: locked image, hidden name and cards, info does nothing, and a
        // tap starts no activity but shows "Escena bloqueada".
        View vMares = mFila(oEscena, 2);
        assertEquals("escena_bloqueado", mRecurso(vMares.findViewById(R.id.imaObjeto)));
        assertEquals("60", mTexto(vMares, R.id.lblFe));
        mVisibles(vMares, View.GONE, R.id.lblNombre, R.id.llCartas, R.id.imaTiempo);
        mVisibles(vMares, View.VISIBLE, R.id.imaTurno);
        mTocar(vMares.findViewById(R.id.imaInfo));
        assertEquals(View.GONE, vMares.findViewById(R.id.lblDescripcion).getVisibility());
        mTocar(vMares);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ArrayList<View> lstMensajes = new ArrayList<>();
        oEscena.getWindow().getDecorView().findViewsWithText(lstMensajes, "Escena bloqueada", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(lstMensajes.isEmpty());

        // The icons show each scene's kind: time on row 3, turns, challenge and obstacle on row 5.
        mVisibles(mFila(oEscena, 3), View.VISIBLE, R.id.imaTiempo);
        mVisibles(mFila(oEscena, 3), View.GONE, R.id.imaTurno);
        mVisibles(mFila(oEscena, 5), View.VISIBLE, R.id.lblReto, R.id.imaObstaculo, R.id.imaTurno);

        // Home finishes Escena.
        shadowOf(oEscena).clickMenuItem(android.R.id.home);
        assertTrue(oEscena.isFinishing());
    }

    @Test
    public void unToqueEnUnaEscenaArmaSuTableroConCadaCartaDosVecesYAbreElPrevio() throws Exception {
        mConfiguracion().setiUsuPuntos(290);
        mConfiguracion().setiUsuFondo(2);
        Escena oEscena = mEscena(1).get();
        int iPublicidad = mConfiguracion().getiPublicidad();
        mTocar(mFila(oEscena, 4)); // La paloma: 3 x 4, cartas 8 a 12, un obstaculo y un vacio

        List<ObjPieza> lstTablero = ObjSesion.getInstance().getoEscena().getoTablero().getLstPiezas();
        assertEquals(12, lstTablero.size());
        Map<Integer, Integer> mCuenta = new HashMap<>();
        for (ObjPieza oPieza : lstTablero) {
            // Obstacle pieces (estado 4) are counted under -1, every other piece under its id and
            // must carry a bitmap; the expected map totals 12 for the 3 x 4 board.
            int iClave = oPieza.getiEstado() == 4 ? -1 : oPieza.getiId();
            mCuenta.merge(iClave, 1, Integer::sum);
            if (iClave != -1) assertNotNull(oPieza.getBitImagen());
        }
        assertEquals(Map.of(8, 2, 9, 2, 10, 2, 11, 2, 12, 2, 601, 1, -1, 1), mCuenta);
        // The board uses the back chosen earlier, iUsuFondo 2.
        assertEquals(2, ObjSesion.getInstance().getoFondo().getiId());
        // iPublicidad advances by one per scene chosen and wraps at 7, so 6 becomes 0.
        assertEquals((iPublicidad + 1) % 7, mConfiguracion().getiPublicidad());

        Activity oPrevio = mSiguiente();
        assertTrue(oPrevio instanceof JugarPrevio);
        assertEquals("La paloma", ((TextView) oPrevio.findViewById(R.id.lblTitulo)).getText().toString());
        assertEquals("La paloma trae una rama.", ((TextView) oPrevio.findViewById(R.id.lblDescripcion)).getText().toString());
        assertEquals("escena_011", mRecurso(oPrevio.findViewById(R.id.imaObjeto)));
        assertNotNull(oPrevio.findViewById(R.id.imaObjeto).getBackground());
    }

    @Test
    public void elPrevioCompartePantallaYUnToqueAbreJugarYLaListaSeRefresca() throws Exception {
        mConfiguracion().setiUsuPuntos(15); // 25 con el premio diario: El cielo (30) sigue bloqueada
        ActivityController<Escena> cEscena = mEscena(0);
        mTocar(mFila(cEscena.get(), 0));
        Activity oPrevio = mSiguiente();
        // Escena is paused and stopped while the preview is in front, so its later resume must
        // refresh the list.
        cEscena.pause().stop();

        mTocar(oPrevio.findViewById(R.id.btnFlotante));
        Intent iElegir = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps a send intent whose stream Uri comes from the game's FileProvider
        // authority.
        Uri uImagen = iElegir.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("com.norrorio.memoriabiblico.providers.FileProvider", uImagen.getAuthority());
        assertEquals(1, ObjSesion.getInstance().getoContador().getiCompartidos());
        assertEquals(35, mConfiguracion().getiUsuPuntos()); // logro 6, nivel 1: 10 puntos

        // Tapping the image finishes the preview and opens Jugar.
        mTocar(oPrevio.findViewById(R.id.imaObjeto));
        assertTrue(oPrevio.isFinishing());
        assertTrue(mSiguiente() instanceof Jugar);

        // After resume, isbActualizar is cleared, the footer shows 35 and row 1, which needs 30,
        // is now unlocked by the share points.
        cEscena.start().resume();
        mCorrer(100);
        assertFalse(ObjSesion.getInstance().isbActualizar());
        assertEquals("35", ((TextView) cEscena.get().findViewById(R.id.lblPiePagina)).getText().toString());
        assertEquals(View.VISIBLE, mFila(cEscena.get(), 1).findViewById(R.id.llCartas).getVisibility());
    }

    /** Main y un toque en el capitulo de esa fila; Escena se abre desde la intencion del juego. */
    private ActivityController<Escena> mEscena(int iCapitulo) throws Exception {
        Main oMain = mMain();
        mTocar(((RecyclerView) ((ViewPager) oMain.findViewById(R.id.vpPagina)).getChildAt(0)).getChildAt(iCapitulo));
        Intent iEscena = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start, resume and visible; the controller is returned so a test can
        // pause and resume Escena itself.
        ActivityController<Escena> cEscena = Robolectric.buildActivity(Escena.class, iEscena).setup();
        mCorrer(100);
        return cEscena;
    }

    private String mRecurso(ImageView imaVista) {
        // Compares by resource entry name, so asserts read "escena_001"; needs a drawable inflated
        // from a resource.
        return imaVista.getResources().getResourceEntryName(shadowOf(imaVista.getDrawable()).getCreatedFromResId());
    }

    private void mVisibles(View vFila, int iVisibilidad, int... lstIds) {
        // The message is the view's entry name, so a failure tells which view had the wrong
        // visibility.
        for (int iId : lstIds)
            assertEquals(vFila.getResources().getResourceEntryName(iId), iVisibilidad, vFila.findViewById(iId).getVisibility());
    }
}

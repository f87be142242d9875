/*
 * Drives the drag-and-drop puzzle through its screens under Robolectric and reads the scene's
 * strip and board pieces from the ObjSesion singleton. mArrastrar replays a drag by hand. First
 * comes a touch on the piece, whose drag state the window keeps. Then started, location, drop and
 * ended events follow, each carrying that state and the last drag clip data. mVista scrolls before
 * it fetches a holder, so positions off screen still give a view. mEstado reads an ObjAudio player
 * by reflection to tell which sound started.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrorio.memoriabiblico.activity.JugarArrastra;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.objeto.ObjAudio;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import org.junit.Test;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class JugarArrastraTest extends PruebaBase {

    @Test
    public void elBotonDeMainAbreElPuzzleYLlenarTodasLasRanurasLoGanaYCierra() throws Exception {
        // 3000 points is enough for Main to show btnFlotante2, the puzzle button tapped next.
        mConfiguracion().setiUsuPuntos(3000);
        Main oMain = mMain();
        // The counter is read before the tap because starting the puzzle advances it by one modulo
        // 7; for example, 6 becomes 0.
        int iPublicidad = mConfiguracion().getiPublicidad();
        assertEquals(View.VISIBLE, oMain.findViewById(R.id.btnFlotante2).getVisibility());
        mTocar(oMain.findViewById(R.id.btnFlotante2));
        Activity oPuzzle = mSiguiente();
        assertTrue(oPuzzle instanceof JugarArrastra);
        assertEquals((iPublicidad + 1) % 7, mConfiguracion().getiPublicidad());

        // 11 escenas distintas en la tira; las 9 primeras sorteadas son las ranuras del tablero.
        List<ObjPieza> lstTira = ObjSesion.getInstance().getoEscena().getLstPiezas();
        // Board piece i is the target of board adapter position i, and the fill loop below relies
        // on that.
        List<ObjPieza> lstTablero = ObjSesion.getInstance().getoEscena().getoTablero().getLstPiezas();
        HashSet<String> lstNombres = new HashSet<>();
        for (ObjPieza oPieza : lstTira) lstNombres.add(oPieza.getsNombre());
        assertEquals(11, lstNombres.size());
        // There are nine slots and eleven strip pieces, so two strip pieces have no slot and are
        // never dragged.
        assertEquals(9, mTablero(oPuzzle).getAdapter().getItemCount());
        assertEquals(11, mTira(oPuzzle).getAdapter().getItemCount());
        for (int i = 0; i < lstTablero.size(); i++) {
            assertTrue(lstNombres.contains(lstTablero.get(i).getsNombre()));
            ImageView imaRanura = mVista(mTablero(oPuzzle), i);
            // An empty slot shows its scene image under a colour filter, which an accepted drop
            // clears, as the next test checks.
            assertNotNull(imaRanura.getColorFilter());
            // The resource name is escena_ plus the piece id padded to three digits, so id 7 gives
            // escena_007.
            assertEquals(String.format("escena_%03d", lstTablero.get(i).getiId()), oPuzzle.getResources()
                    .getResourceEntryName(shadowOf(imaRanura.getDrawable()).getCreatedFromResId()));
        }

        // Slots are filled in board order, and every drop has to be accepted.
        for (int i = 0; i < lstTablero.size(); i++)
            assertTrue(mArrastrar(mPieza(oPuzzle, lstTablero.get(i).getsNombre()), mVista(mTablero(oPuzzle), i)));

        // The victory sound starts once the last slot is filled.
        assertEquals(ShadowMediaPlayer.State.STARTED, mEstado("sVictoria"));
        View vDialogo = mDialogo(oPuzzle, "Fin").getDialog().getWindow().getDecorView();
        // The finish dialog shows 3 points, the same 3 that the chapter test expects to be added
        // to the total.
        assertEquals("3", ((TextView) vDialogo.findViewById(R.id.txtPuntos)).getText().toString());
        mTocar(vDialogo.findViewById(R.id.btnAceptar));
        assertTrue(oPuzzle.isFinishing());
    }

    @Test
    public void unaPiezaEntraSoloEnLaRanuraDeSuNombreYInicioPreguntaAntesDeSalir() throws Exception {
        Activity oPuzzle = mPuzzleDelCapitulo1();
        ImageView imaPieza = mPieza(oPuzzle, "La luz");
        // Slot 1 carries another piece's name, so it is the wrong target for this piece.
        ImageView imaAjena = mVista(mTablero(oPuzzle), 1);
        assertEquals("El cielo1", imaAjena.getTag());

        // A rejected drop returns false and plays sOpcion instead of sBoton, and neither the
        // slot's tint nor the piece's visibility changes.
        assertFalse(mArrastrar(imaPieza, imaAjena));
        assertEquals(ShadowMediaPlayer.State.STARTED, mEstado("sOpcion"));
        assertNotNull(imaAjena.getColorFilter());
        assertEquals(View.VISIBLE, imaPieza.getVisibility());
        assertTrue(mEstado("sBoton") != ShadowMediaPlayer.State.STARTED);

        ImageView imaRanura = mVista(mTablero(oPuzzle), 0);
        // Slot 0 carries this piece's name, so the drop is accepted: sBoton plays, the tint goes,
        // the image stays and the piece is set to GONE in the strip.
        assertTrue(mArrastrar(imaPieza, imaRanura));
        assertEquals(ShadowMediaPlayer.State.STARTED, mEstado("sBoton"));
        assertNull(imaRanura.getColorFilter());
        assertNotNull(imaRanura.getDrawable());
        assertEquals(View.GONE, imaPieza.getVisibility());

        // The home button asks first, and the 100 ms run lets the exit dialog be added before it
        // is looked up.
        shadowOf(oPuzzle).clickMenuItem(android.R.id.home);
        mCorrer(100);
        View vDialogo = mDialogo(oPuzzle, "Salir").getDialog().getWindow().getDecorView();
        assertEquals("¿Abandonar la partida?", ((TextView) vDialogo.findViewById(R.id.lblMensaje)).getText().toString());
        assertFalse(oPuzzle.isFinishing());
        mTocar(vDialogo.findViewById(R.id.btnAceptar));
        assertTrue(oPuzzle.isFinishing());
    }

    @Test
    public void elPuzzleDeUnCapituloSeGanaUnaSolaVezAlLlenarLaUltimaRanura() throws Exception {
        // 87 points plus the puzzle's 3 make 100, the total that grants the first level of
        // achievement 14.
        mConfiguracion().setiUsuPuntos(87);
        Activity oPuzzle = mPuzzleDelCapitulo1();
        // Totals are read after the puzzle has opened, so the sums below count only what the win
        // adds.
        int iPuntos = mConfiguracion().getiUsuPuntos(), iMonedas = mConfiguracion().getiUsuMonedas();
        int iEnergia = mConfiguracion().getiUsuEnergia();
        List<ObjPieza> lstTablero = ObjSesion.getInstance().getoEscena().getoTablero().getLstPiezas();
        for (int i = 0; i < lstTablero.size(); i++) {
            // The finish dialog must still be absent before each drop, so the win comes once, on
            // the last slot; drop results are not checked here.
            assertNull(mDialogo(oPuzzle, "Fin"));
            mArrastrar(mPieza(oPuzzle, lstTablero.get(i).getsNombre()), mVista(mTablero(oPuzzle), i));
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, mEstado("sVictoria"));
        assertNotNull(mDialogo(oPuzzle, "Fin"));
        // 3 puntos llevan a 100: el logro 14 de nivel 1 suma 10 puntos y 10 monedas.
        assertEquals(iPuntos + 3 + 10, mConfiguracion().getiUsuPuntos());
        // The win gives 1 coin and the achievement gives 10 coins, and energy rises by 1.
        assertEquals(iMonedas + 1 + 10, mConfiguracion().getiUsuMonedas());
        assertEquals(iEnergia + 1, mConfiguracion().getiUsuEnergia());
    }

    /** Main, toque en el icono de puzzle del capitulo 1 (6 escenas, tablero y tira en el mismo orden). */
    private Activity mPuzzleDelCapitulo1() throws Exception {
        Main oMain = mMain();
        // The first child of the ViewPager is the chapter list, and its first row is chapter 1.
        RecyclerView rvCapitulos = (RecyclerView) ((ViewPager) oMain.findViewById(R.id.vpPagina)).getChildAt(0);
        mTocar(rvCapitulos.getChildAt(0).findViewById(R.id.imaPuzzle));
        return mSiguiente();
    }

    /**
     * The board is the RecyclerView on the first page of the puzzle's ViewPager, and the strip is
     * rvLista.
     */
    private RecyclerView mTablero(Activity oPuzzle) {
        return (RecyclerView) ((ViewPager) oPuzzle.findViewById(R.id.vpPagina)).getChildAt(0);
    }

    private RecyclerView mTira(Activity oPuzzle) {
        return oPuzzle.findViewById(R.id.rvLista);
    }

    /**
     * Scrolling to the position and running 50 ms lets the holder be bound;
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, which
     * would end in a NullPointerException here.
     */
    private ImageView mVista(RecyclerView rvLista, int iPosicion) throws Exception {
        rvLista.scrollToPosition(iPosicion);
        mCorrer(50);
        return rvLista.findViewHolderForAdapterPosition(iPosicion).itemView.findViewById(R.id.imaObjeto);
    }

    /**
     * Position i in the session piece list is used as position i in the strip adapter, and an
     * unknown name fails with an AssertionError that carries the name.
     */
    private ImageView mPieza(Activity oPuzzle, String sNombre) throws Exception {
        ArrayList<ObjPieza> lstTira = ObjSesion.getInstance().getoEscena().getLstPiezas();
        for (int i = 0; i < lstTira.size(); i++)
            if (lstTira.get(i).getsNombre().equals(sNombre)) return mVista(mTira(oPuzzle), i);
        throw new AssertionError(sNombre);
    }

    /**
     * Un arrastre como lo entrega la plataforma: el toque en la pieza (EArrastreTouch llama a
     * startDrag y la ventana guarda la pieza como estado local), el inicio a toda la ventana, una
     * posicion sobre la ranura (la ventana le da ENTERED), la suelta y el fin a las vistas que
     * aceptaron el inicio.
     */
    private boolean mArrastrar(View vPieza, View vRanura) throws Exception {
        long lAhora = SystemClock.uptimeMillis();
        // The ACTION_DOWN at (1,1) has to be consumed, since that touch is what starts the drag.
        assertTrue(vPieza.dispatchTouchEvent(MotionEvent.obtain(lAhora, lAhora, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        // The parent of the root view is the view root implementation, whose private
        // mLocalDragState holds what startDrag left. It is read by reflection because the built
        // events need the same local state.
        Object oVentana = vPieza.getRootView().getParent();
        Field fEstado = oVentana.getClass().getDeclaredField("mLocalDragState");
        fEstado.setAccessible(true);
        Object oLocal = fEstado.get(oVentana);
        View vRaiz = vRanura.getRootView();
        // STARTED goes to the root so every view in the window can accept the drag, and ENDED
        // reaches those same views.
        vRaiz.dispatchDragEvent(mEvento(DragEvent.ACTION_DRAG_STARTED, oLocal, false));
        vRanura.dispatchDragEvent(mEvento(DragEvent.ACTION_DRAG_LOCATION, oLocal, false));
        // The drop result from the slot is returned and also passed to ENDED, so listeners learn
        // whether the drop succeeded.
        boolean bResultado = vRanura.dispatchDragEvent(mEvento(DragEvent.ACTION_DROP, oLocal, false));
        vRaiz.dispatchDragEvent(mEvento(DragEvent.ACTION_DRAG_ENDED, oLocal, bResultado));
        mCorrer(50);
        return bResultado;
    }

    /**
     * Each event carries the clip data of the last startDrag recorded by
     * ShadowWindowManagerGlobal, so listeners read the dragged piece's data.
     */
    private DragEvent mEvento(int iAccion, Object oLocal, boolean bResultado) {
        return DragEventBuilder.newBuilder().setAction(iAccion).setLocalState(oLocal)
                .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).setResult(bResultado).build();
    }

    /**
     * Reads the named private MediaPlayer of the session's ObjAudio by reflection; a wrong name
     * throws NoSuchFieldException.
     */
    private ShadowMediaPlayer.State mEstado(String sReproductor) throws Exception {
        Field fReproductor = ObjAudio.class.getDeclaredField(sReproductor);
        fReproductor.setAccessible(true);
        return shadowOf((MediaPlayer) fReproductor.get(ObjSesion.getInstance().getoAudio())).getState();
    }
}

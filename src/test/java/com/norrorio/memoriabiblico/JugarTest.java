/*
 * Plays the memory game, Jugar, through its real entry path under Robolectric and checks its
 * modes, dialogs, rewards, shop redirects, bag items and ad placements. mJugar opens Main, a
 * chapter, a scene and the preview screen. It sorts the session board by piece id before the game
 * starts, so equal cards sit side by side and the obstacle comes last, and every test indexes
 * cells on that fixed layout. State is read from the ObjSesion board and from ObjConfiguracion,
 * and mEsperar keeps running the app until background work meets a condition. An object counts as
 * bought when its shop id, such as 8001 for object 1, is in the shop string, and using it costs
 * energy.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.norrorio.memoriabiblico.activity.Jugar;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.activity.Tienda;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.*;
import com.norrorio.memoriabiblico.modelo.ModObjeto;
import com.norrorio.memoriabiblico.modelo.ModTienda;
import com.norrorio.memoriabiblico.objeto.ObjAudio;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

/** El juego de memoria (Jugar): sus modos, sus dialogos, la bolsa y los anuncios. */
public class JugarTest extends PruebaBase {

    @Test
    public void unaEscenaAbiertaDesdeMainSeJuegaHastaLaPuntuacion() throws Exception {
        // Chapter row 0 and scene row 0, starting from 0 points.
        Jugar j = mJugar(0, 0, 0);                          // escena 1: normal, 2 x 2, cartas 1 y 2
        ObjConfiguracion c = mConfiguracion();
        // Normal mode shows the objective part of the objective dialog but not the turns part.
        assertEquals(View.VISIBLE, mVista(j, "Objetivo", R.id.llObjetivo).getVisibility());
        assertEquals(View.GONE, mVista(j, "Objetivo", R.id.llTurnos).getVisibility());
        mTocar(mVista(j, "Objetivo", R.id.btnAceptar));
        // The 2 x 2 board has two columns, and all four cards start face down.
        assertEquals(2, ((GridLayoutManager) mLista(j).getLayoutManager()).getSpanCount());
        for (int i = 0; i < 4; i++)
            assertEquals(R.drawable.carta_cerrada_00, shadowOf(mImagen(j, i).getDrawable()).getCreatedFromResId());
        // The footer counts the pairs still to find: 2 at the start and 1 after the first pair.
        assertEquals("2", mTexto(j, R.id.lblPiePagina));
        assertEquals(View.GONE, j.findViewById(R.id.lblTurno).getVisibility());
        assertEquals(View.GONE, j.findViewById(R.id.lblTiempo).getVisibility());
        assertEquals(View.GONE, j.findViewById(R.id.lblObstaculo).getVisibility());
        assertTrue(mSonando("sAventura"));

        int iTurnos = mTablero().getiTurno(), iMonedas = c.getiUsuMonedas();
        mPareja(j, 0, 2);                                   // distintas: vuelven y gastan un turno
        // A mismatch costs a turn even in this mode, and the wait covers the delay before the
        // cards turn back.
        mEsperar(() -> mTablero().getiTurno() == iTurnos - 1);
        // Card states as used here are 0 face down, 1 shown and 2 matched.
        assertEquals(0, mTablero().getLstPiezas().get(2).getiEstado());
        // The board is unlocked again once the failed pair has turned back.
        assertFalse(ObjSesion.getInstance().isbBoqueado());
        shadowOf(j).clickMenuItem(android.R.id.home);       // salir pregunta antes
        mCorrer(100);
        mTocar(mVista(j, "Salir", R.id.btnCancelar));
        // Cancelling the exit question keeps the game running.
        assertFalse(j.isFinishing());

        mPareja(j, 0, 1);                                   // iguales y nueva: FDCartaEncontrada
        mEsperar(() -> mDialogo(j, "Carta nueva") != null);
        assertEquals(2, mTablero().getLstPiezas().get(0).getiEstado());
        assertEquals("1", mTexto(j, R.id.lblPiePagina));
        // A new card pays 2 coins at once, and its id is appended to sUsuPiezas joined by '#',
        // giving 1 and then 1#2 after the last pair.
        assertEquals("2 Monedas", ((TextView) mVista(j, "Carta nueva", R.id.lblMonedas)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) mVista(j, "Carta nueva", R.id.imaCarta)).getDrawable()).getBitmap());
        assertEquals(iMonedas + 2, c.getiUsuMonedas());
        assertEquals("1", c.getsUsuPiezas());
        mTocar(mVista(j, "Carta nueva", R.id.btnAceptar));

        mPareja(j, 2, 3);                                   // la ultima pareja: FDPuntuacion
        mEsperar(() -> mDialogo(j, "Fin") != null);
        assertTrue(mSonando("sVictoria"));
        // From 0 points the scene gives 30 points and no extra coins or energy, while the
        // over-limit test gets 1 of each.
        assertEquals("30", ((TextView) mVista(j, "Fin", R.id.txtPuntos)).getText().toString());
        assertEquals("0", ((TextView) mVista(j, "Fin", R.id.txtPtcMonedas)).getText().toString());
        assertEquals("0", ((TextView) mVista(j, "Fin", R.id.txtPtcEnergia)).getText().toString());
        assertEquals(30, c.getiUsuPuntos());
        assertEquals("1#2", c.getsUsuPiezas());
        mTocar(mVista(j, "Fin", R.id.btnCompartir));       // comparte la captura: logro 6
        // Sharing goes through a chooser whose inner intent carries the screenshot as
        // EXTRA_STREAM.
        Intent oCompartir = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(((Intent) oCompartir.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("4", c.getsUsuLogros());
        mTocar(mVista(j, "Fin", R.id.btnAceptar));
        assertTrue(j.isFinishing());
    }

    @Test
    public void enTurnosSeAcabanYSeSumanConElObjetoOElVideoOSeAbandona() throws Exception {
        // Chapter row 0 and scene row 2, with 500 points.
        Jugar j = mJugar(0, 2, 500);                        // escena 3: turnos, 3 x 2, cartas 2, 3 y 4
        ObjConfiguracion c = mConfiguracion();
        assertEquals(View.VISIBLE, mVista(j, "Objetivo", R.id.llTurnos).getVisibility());
        assertEquals(View.GONE, mVista(j, "Objetivo", R.id.llTiempo).getVisibility());
        assertEquals(View.VISIBLE, j.findViewById(R.id.lblTurno).getVisibility());
        assertEquals(View.GONE, j.findViewById(R.id.lblTiempo).getVisibility());
        mDialogo(j, "Objetivo").dismiss();

        // With one turn left, the next pair spends the last turn even though it is a matching new
        // card, and the Turnos dialog opens beside the card dialog.
        mTablero().setiTurno(1);
        mPareja(j, 0, 1);                                   // la carta nueva gasta el ultimo turno
        mEsperar(() -> mDialogo(j, "Carta nueva") != null);
        assertEquals("0", mTexto(j, R.id.lblTurno));
        assertNotNull(mDialogo(j, "Turnos"));
        mTocar(mVista(j, "Carta nueva", R.id.btnAceptar));

        // Object 1 is not bought yet, so the button opens the shop and closes the dialog.
        mTocar(mVista(j, "Turnos", R.id.btnObjeto));       // objeto 1 sin comprar: la tienda
        assertEquals(Tienda.class.getName(), mSiguienteClase());
        assertNull(mDialogo(j, "Turnos"));

        // 8001 makes object 1 owned, but 1 energy is less than its cost.
        c.setsUsuTienda("8001");
        c.setiUsuEnergia(1);
        // At 0 turns, tapping a cell reopens the Turnos dialog.
        mTocar(mCelda(j, 2));                              // el tablero bloqueado vuelve a pedir turnos
        mTocar(mVista(j, "Turnos", R.id.btnObjeto));       // sin energia no suma
        // Without enough energy nothing changes: turns stay at 0 and energy stays at 1.
        assertEquals(0, mTablero().getiTurno());
        assertEquals(1, c.getiUsuEnergia());
        // With 5 energy the object adds 1 turn at a cost of 2, so 5 becomes 3, and the board
        // unlocks.
        c.setiUsuEnergia(5);
        mTocar(mCelda(j, 2));
        mTocar(mVista(j, "Turnos", R.id.btnObjeto));
        assertEquals("1", mTexto(j, R.id.lblTurno));
        assertEquals(3, c.getiUsuEnergia());
        assertFalse(ObjSesion.getInstance().isbBoqueado());

        // Positions 2 and 4 hold different cards on the sorted board, so this mismatch spends the
        // only turn.
        mPareja(j, 2, 4);
        mEsperar(() -> mDialogo(j, "Turnos") != null);
        // The video adds 1 turn and closes the dialog.
        mTocar(mVista(j, "Turnos", R.id.btnVideo));        // el video: +1 turno
        assertEquals("1", mTexto(j, R.id.lblTurno));
        assertNull(mDialogo(j, "Turnos"));

        int iPuntos = c.getiUsuPuntos(), iMonedas = c.getiUsuMonedas();
        mPareja(j, 2, 4);
        mEsperar(() -> mDialogo(j, "Turnos") != null);
        // Giving up shows the finish dialog as failed with 0 points, and the totals stay as they
        // were.
        mTocar(mVista(j, "Turnos", R.id.btnCancelar));     // abandonar: puntuacion sin premio
        assertEquals("No superado", ((TextView) mVista(j, "Fin", R.id.lblTitulo)).getText().toString());
        assertEquals("0", ((TextView) mVista(j, "Fin", R.id.txtPuntos)).getText().toString());
        assertEquals(iPuntos, c.getiUsuPuntos());
        assertEquals(iMonedas, c.getiUsuMonedas());
    }

    @Test
    public void enTiempoYConObstaculoLaCuentaGuardaLoSumadoYSeDetieneAlSalir() throws Exception {
        // Chapter row 1 and scene row 0, with 500 points; the obstacle is the last of 9 cells, at
        // position 8.
        Jugar j = mJugar(1, 0, 500);                        // escena 7: tiempo y obstaculo 601 al final
        ObjConfiguracion c = mConfiguracion();
        assertEquals(View.VISIBLE, mVista(j, "Objetivo", R.id.llObstaculo).getVisibility());
        assertEquals(View.VISIBLE, mVista(j, "Objetivo", R.id.llTiempo).getVisibility());
        // The label shows one obstacle, and turns stay hidden in time mode.
        assertEquals("1", mTexto(j, R.id.lblObstaculo));
        assertEquals(View.GONE, j.findViewById(R.id.lblTurno).getVisibility());
        mDialogo(j, "Objetivo").dismiss();
        // Objects 2 and 7 are owned, and 2 energy pays for one use.
        c.setsUsuTienda("8002#8007");
        c.setiUsuEnergia(2);

        // Time is kept in milliseconds, so setting 1000 leaves one second and the Tiempo dialog
        // opens soon after.
        mTablero().setiTiempo(1000);
        mEsperar(() -> mDialogo(j, "Tiempo") != null);
        // Object 2 costs 2 energy, taking it from 2 to 0, and adds 10 s.
        mTocar(mVista(j, "Tiempo", R.id.btnObjeto));       // objeto 2: +10 s y la cuenta sigue
        assertEquals(0, c.getiUsuEnergia());
        // The wait passes only once the count ticks below 10000 after the 10 s were added, which
        // shows that it resumed.
        mEsperar(() -> mTablero().getiTiempo() < 10000);
        mTablero().setiTiempo(1000);
        mEsperar(() -> mDialogo(j, "Tiempo") != null);
        mTocar(mVista(j, "Tiempo", R.id.btnVideo));        // el video: +10 s y la cuenta sigue
        mEsperar(() -> mTablero().getiTiempo() < 10000);

        // A card is paired with the obstacle: the card turns back, the obstacle stays shown, the
        // Cartas dialog opens and the defeat sound plays.
        mPareja(j, 0, 8);                                   // una carta y el obstaculo
        mEsperar(() -> mDialogo(j, "Cartas") != null);
        assertEquals(0, mTablero().getLstPiezas().get(0).getiEstado());
        assertNotNull(((BitmapDrawable) mImagen(j, 8).getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) ((ImageView) mVista(j, "Cartas", R.id.imaCarta)).getDrawable()).getBitmap());
        assertTrue(mSonando("sDerrota"));
        int iTurnos = mTablero().getiTurno(), iTiempo = mTablero().getiTiempo();
        // The video adds 1 turn and 10 s. After 1100 ms the time is still at least 8000 above the
        // earlier value, so the running count kept the added time.
        mTocar(mVista(j, "Cartas", R.id.btnVideo));        // el video: +1 turno y +10 s que la cuenta guarda
        assertEquals(iTurnos + 1, mTablero().getiTurno());
        mCorrer(1100);
        assertTrue(mTablero().getiTiempo() >= iTiempo + 8000);
        assertFalse(ObjSesion.getInstance().isbBoqueado());

        // Each retry turns the obstacle face down and taps it again.
        mObstaculoOtraVez(j);
        // At 0 energy object 7 does nothing, and the dialog stays open.
        mTocar(mVista(j, "Cartas", R.id.btnObjeto));       // objeto 7 sin energia: sigue el dialogo
        assertNotNull(mDialogo(j, "Cartas"));
        c.setiUsuEnergia(3);
        // With 3 energy object 7 costs 2, taking energy from 3 to 1, then closes the dialog and
        // unlocks the board.
        mTocar(mVista(j, "Cartas", R.id.btnObjeto));
        assertEquals(1, c.getiUsuEnergia());
        assertNull(mDialogo(j, "Cartas"));
        assertFalse(ObjSesion.getInstance().isbBoqueado());

        c.setsUsuTienda("8002");
        mObstaculoOtraVez(j);
        // When object 7 is missing from the shop string, the button sends the player to the shop
        // and ends the game.
        mTocar(mVista(j, "Cartas", R.id.btnObjeto));       // objeto 7 sin comprar: tienda y fin del juego
        assertEquals(Tienda.class.getName(), mSiguienteClase());
        assertTrue(j.isFinishing());                        // y su cuenta se detiene
        // A first 1100 ms run lets any pending tick pass. After that the time has to stay the same
        // over the next 1100 ms, which shows the count stopped.
        mCorrer(1100);
        iTiempo = mTablero().getiTiempo();
        mCorrer(1100);
        assertEquals(iTiempo, mTablero().getiTiempo());
    }

    @Test
    public void enTiempoUnaParejaTocadaDeprisaCuentaMientrasCorreLaCuenta() throws Exception {
        Jugar j = mJugar(0, 3, 500);                        // escena 4: tiempo, cartas 3, 4 y 5
        mDialogo(j, "Objetivo").dismiss();
        // 300 ms of countdown run first, so the pair below is played while the clock ticks.
        mCorrer(300);
        int iObjetivo = mTablero().getiObjetivo();
        mPareja(j, 0, 1);                                   // los dos toques a 100 ms
        mEsperar(() -> mDialogo(j, "Carta nueva") != null);
        assertEquals("Estrella", ((TextView) mVista(j, "Carta nueva", R.id.lblNombre)).getText().toString());
        // The pair lowers the objective by one even though the clock ran between the taps.
        assertEquals(iObjetivo - 1, mTablero().getiObjetivo());
        j.finish();                                         // la cuenta se detiene antes de la prueba siguiente
        mCorrer(1100);
    }

    @Test
    public void laBolsaUsaSusObjetosYElPremioEsMenorPasadoElLimite() throws Exception {
        // Chapter row 0 and scene row 4, with 500 points.
        Jugar j = mJugar(0, 4, 500);                        // escena 5: obstaculo 601 al final, 3 x 3
        ObjConfiguracion c = mConfiguracion();
        mDialogo(j, "Objetivo").dismiss();

        // Bag button 1 opens the shop for an object that is not bought.
        mBolsa(j, R.id.btnObjeto1);                         // sin comprar: la tienda
        assertEquals(Tienda.class.getName(), mSiguienteClase());
        // Objects 3, 4 and 5 are owned, but with no energy object 5 sets no mark.
        c.setsUsuTienda("8003#8004#8005");
        mBolsa(j, R.id.btnObjeto3);                         // sin energia no marca
        assertFalse(ObjSesion.getInstance().isbMarca());

        // 3 energy pays for the three uses below at 1 each, leaving 0.
        c.setiUsuEnergia(3);
        mBolsa(j, R.id.btnObjeto3);                         // objeto 5: marca el obstaculo
        // Object 5 marks the obstacle cell, position 8, with the objeto_5 icon.
        assertEquals(View.VISIBLE, mMarca(j, 8).getVisibility());
        assertEquals(R.drawable.objeto_5, shadowOf(mMarca(j, 8).getDrawable()).getCreatedFromResId());
        mBolsa(j, R.id.btnObjeto2);                         // objeto 4: marca las vistas
        mBolsa(j, R.id.btnObjeto1);                         // objeto 3: muestra una carta un momento
        assertEquals(0, c.getiUsuEnergia());
        // Object 3 shows one card for a moment; its state of 1 finds it, and the wait catches it
        // turning back to 0.
        int iCarta = -1;
        for (int i = 0; i < 9; i++)
            if (mTablero().getLstPiezas().get(i).getiEstado() == 1) iCarta = i;
        assertTrue(iCarta >= 0);
        ObjPieza oCarta = mTablero().getLstPiezas().get(iCarta);
        mEsperar(() -> oCarta.getiEstado() == 0);
        // Object 4 marks the cards already seen, so the revealed card now carries the objeto_4
        // icon.
        assertEquals(R.drawable.objeto_4, shadowOf(mMarca(j, iCarta).getDrawable()).getCreatedFromResId());

        // Pairs (0,1), (2,3), (4,5) and (6,7) are the four pairs on the sorted board, and each is
        // awaited until the objective drops by one.
        for (int i = 0; i < 8; i += 2) {                   // 500 puntos pasan el limite (150): 1, 1 y 1
            int iObjetivo = mTablero().getiObjetivo();
            mPareja(j, i, i + 1);
            mEsperar(() -> mTablero().getiObjetivo() == iObjetivo - 1);
        }
        mEsperar(() -> mDialogo(j, "Fin") != null);
        assertEquals("1", ((TextView) mVista(j, "Fin", R.id.txtPuntos)).getText().toString());
        assertEquals("1", ((TextView) mVista(j, "Fin", R.id.txtPtcMonedas)).getText().toString());
        assertEquals("1", ((TextView) mVista(j, "Fin", R.id.txtPtcEnergia)).getText().toString());
        // Energy was 0 after the bag, so the reward's 1 is the whole total.
        assertEquals(1, c.getiUsuEnergia());
        assertEquals("13#10", c.getsUsuLogros());         // logros 19 (cuatro cartas) y 14 (puntos)
    }

    @Test
    public void elIntersticialSaleCadaSeptimoComienzoYCadaDialogoTraeSuBanner() throws Exception {
        Main oMain = mMain();
        mTocar(mFila(oMain, 0));
        Activity oEscena = mSiguiente();
        // Six scene starts, counted by the shared counter, show no interstitial yet.
        for (int i = 0; i < 6; i++) mTocar(mFila(oEscena, 0));
        assertEquals(0, mIntersticiales());
        // The seventh start comes from the puzzle icon and counts the same as a scene start.
        mTocar(mFila(oMain, 0).findViewById(R.id.imaPuzzle));  // el 7.o comienzo: el rompecabezas
        assertEquals(1, mIntersticiales());
        // Seven more starts, fourteen in all, show the second interstitial.
        for (int i = 0; i < 7; i++) mTocar(mFila(oEscena, 0));
        assertEquals(2, mIntersticiales());

        // The session gets a piece, an object and shop entry 3006 before the dialogs are shown.
        ObjSesion s = ObjSesion.getInstance();
        s.setoPieza(s.getoEscena().getLstPiezas().get(0));
        s.setoObjeto(ModObjeto.getInstance().mBuscarObjetoPorId(1));
        s.setoTienda(ModTienda.getInstance().mConsultarTienda(3006));
        // Every dialog class in the list has to hold exactly one AdView in flPublicidad, and the
        // class name labels any failure.
        for (FDialogo d : new FDialogo[]{new FDAjustes(), new FDBolsa(), new FDCarta(), new FDCartaEncontrada(),
                new FDComprar(), new FDConfirmar(), new FDMasMonedas(), new FDObjetivo(), new FDObstaculoEncontrado(),
                new FDPuntuacion(), new FDRecompensa(), new FDSinTiempo(), new FDSinTurnos()}) {
            d.show(oMain.getSupportFragmentManager(), "banner");
            // A 20 ms run lets the dialog be created before its view is read.
            mCorrer(20);
            FrameLayout fl = d.getDialog().findViewById(R.id.flPublicidad);
            assertEquals(d.getClass().getSimpleName(), 1, fl.getChildCount());
            assertTrue(fl.getChildAt(0) instanceof AdView);
            d.dismiss();
        }
    }

    /** Abre la escena como un usuario: Main, el capitulo, la escena y JugarPrevio; el tablero, ordenado. */
    private Jugar mJugar(int iCapitulo, int iEscena, int iPuntos) throws Exception {
        Main oMain = mMain();
        // Points are set after Main opens, since opening can add the daily reward's 10 points.
        mConfiguracion().setiUsuPuntos(iPuntos);
        mTocar(mFila(oMain, iCapitulo));
        Activity oEscena = mSiguiente();
        mTocar(mFila(oEscena, iEscena));
        Activity oPrevio = mSiguiente();
        // un tablero fijo: cada pareja junta, el obstaculo al final
        mTablero().getLstPiezas().sort(Comparator.comparingInt(ObjPieza::getiId));
        // The board was sorted before this tap, so the game reads it in id order.
        mTocar(oPrevio.findViewById(R.id.btnSiguiente));
        return (Jugar) mSiguiente();
    }

    /**
     * The board is read from the session on each call, so it follows the current scene.
     */
    private ObjTablero mTablero() {
        return ObjSesion.getInstance().getoEscena().getoTablero();
    }

    /**
     * A cell is row iPosicion of the game's list; imaObjeto is its card face and imaVisto is the
     * mark overlay.
     */
    private View mCelda(Jugar j, int iPosicion) {
        return mFila(j, iPosicion);
    }

    private ImageView mImagen(Jugar j, int iPosicion) {
        return mCelda(j, iPosicion).findViewById(R.id.imaObjeto);
    }

    private ImageView mMarca(Jugar j, int iPosicion) {
        return mCelda(j, iPosicion).findViewById(R.id.imaVisto);
    }

    private void mPareja(Jugar j, int iPrimera, int iSegunda) throws Exception {
        mTocar(mCelda(j, iPrimera));
        mTocar(mCelda(j, iSegunda));
    }

    /** Corre el juego hasta que se cumpla la condicion (las tareas de fondo esperan hasta 1 s). */
    private void mEsperar(BooleanSupplier bCondicion) throws Exception {
        // The loop makes at most 60 runs of 50 ms, 3 s in all, after which the condition has to
        // hold.
        for (int i = 0; i < 60 && !bCondicion.getAsBoolean(); i++) mCorrer(50);
        assertTrue(bCondicion.getAsBoolean());
    }

    /** El obstaculo (al final del tablero) vuelve a estar boca abajo y se toca. */
    private void mObstaculoOtraVez(Jugar j) throws Exception {
        // Setting the last piece back to state 0 turns the obstacle face down, so the tap reveals
        // it again.
        mTablero().getLstPiezas().get(mTablero().getLstPiezas().size() - 1).setiEstado(0);
        mTocar(mCelda(j, mTablero().getLstPiezas().size() - 1));
        mEsperar(() -> mDialogo(j, "Cartas") != null);
    }

    private void mBolsa(Jugar j, int iBoton) throws Exception {
        // The floating button opens the Bolsa dialog, and then its item button is tapped.
        mTocar(j.findViewById(R.id.btnFlotante));
        mTocar(mVista(j, "Bolsa", iBoton));
    }

    private View mVista(Activity a, String sDialogo, int iId) {
        // Throws a NullPointerException when the named dialog is not showing.
        return mDialogo(a, sDialogo).getDialog().findViewById(iId);
    }

    private String mTexto(Activity a, int iId) {
        return ((TextView) a.findViewById(iId)).getText().toString();
    }

    private String mSiguienteClase() {
        // Takes the next started activity, so each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private long mIntersticiales() {
        // Counts the log lines under InterstitialAd whose message marks an interstitial as shown.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.equals("intersticial mostrado")).count();
    }

    private boolean mSonando(String sReproductor) throws Exception {
        Field f = ObjAudio.class.getDeclaredField(sReproductor);
        f.setAccessible(true);
        MediaPlayer mp = (MediaPlayer) f.get(ObjSesion.getInstance().getoAudio());
        // True only while the named ObjAudio player is in the STARTED state.
        return shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED;
    }
}

/*
 * Exercises Main under Robolectric: its chapter rows, a discounted purchase, the daily reward and
 * session counter, the drawer, the options menu, the back key and the label refresh on resume.
 * Started screens are checked by taking the application's next started intent, so each mIntent or
 * mActividad call consumes one. State comes from ObjConfiguracion, ObjContador and the ObjSesion
 * language strings, which also name the dialogs. Expected totals include what opening Main grants
 * through the daily reward, 1 coin and 10 points, plus the 10 coins and 10 points of the
 * achievements reached here.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;
import com.norrorio.memoriabiblico.activity.App;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.modelo.dato.DatTienda;
import com.norrorio.memoriabiblico.objeto.ObjContador;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

public class MainTest extends PruebaBase {

    /**
     * Returns null when no activity was started since the last call.
     */
    private Intent mIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The short name is relative to the package, for example .activity.Escena.
     */
    private String mActividad() {
        return mIntent().getComponent().getShortClassName();
    }

    /**
     * Gives null for a hidden label, so one assert checks both visibility and text.
     */
    private String mTextoVisible(View v, int iId) {
        TextView lbl = v.findViewById(iId);
        return lbl.getVisibility() == View.VISIBLE ? lbl.getText().toString() : null;
    }

    /**
     * Runs the drawer item as a selection, then allows 100 ms for a dialog or intent to follow.
     */
    private void mCajon(Main oMain, int iItem) throws InterruptedException {
        ((NavigationView) oMain.findViewById(R.id.nvMenu)).getMenu().performIdentifierAction(iItem, 0);
        mCorrer(100);
    }

    private ObjLenguaje mLenguaje() {
        return ObjSesion.getInstance().getoLenguaje();
    }

    @Test
    public void losCapitulosMuestranSusDatosYAbrenSusEscenasOElRompecabezas() throws Exception {
        Main oMain = mMain();

        // Row 0 is the free first chapter, so it has no price label.
        View vLibre = mFila(oMain, 0);
        assertEquals("La creación", mTextoVisible(vLibre, R.id.lblNombre));
        assertEquals("Dios hace el cielo y la tierra.", mTextoVisible(vLibre, R.id.lblDescripcion));
        assertEquals(R.drawable.contenido_01, shadowOf(((ImageView) vLibre.findViewById(R.id.imaObjeto)).getDrawable()).getCreatedFromResId());
        assertNull(mTextoVisible(vLibre, R.id.lblMonedas));
        // Row 2 costs 100 coins with no discount and no puzzle icon, and the puzzle button is
        // hidden at the default points.
        View vPago = mFila(oMain, 2);
        assertEquals("100 Monedas", mTextoVisible(vPago, R.id.lblMonedas));
        assertNull(mTextoVisible(vPago, R.id.lblDescuento));
        assertEquals(View.GONE, vPago.findViewById(R.id.imaPuzzle).getVisibility());
        assertEquals(View.GONE, oMain.findViewById(R.id.btnFlotante2).getVisibility());

        mTocar(vLibre);
        assertEquals(".activity.Escena", mActividad());
        // Tapping a row stores its chapter in the session, which is id 1 here.
        assertEquals(1, ObjSesion.getInstance().getoContenido().getiId());
        mTocar(vLibre.findViewById(R.id.imaPuzzle));
        assertEquals(".activity.JugarArrastra", mActividad());
        // The puzzle icon opens JugarArrastra with the 6 pieces of chapter 1 in the session.
        assertEquals(6, ObjSesion.getInstance().getoEscena().getLstPiezas().size());
    }

    @Test
    public void comprarUnCapituloCobraElPrecioConDescuentoSoloSiAlcanzanLasMonedas() throws Exception {
        Main oMain = mMain();
        // Shop entry 3006 for product 6 costs 100 with 20% off, so 100 - 20 = 80 coins.
        ObjTienda oTienda = new ObjTienda();
        oTienda.setiId(3006); oTienda.setiIdTTP(3); oTienda.setiProducto(6); oTienda.setiCosto(100);
        oTienda.setiDescuento(20); oTienda.setiAppVersion(1); oTienda.setiActivo(1);
        new DatTienda().mGuardarTienda(oTienda);
        // mAjustes refreshes the rows so the saved entry is shown.
        oMain.mAjustes();
        assertEquals("-20%", mTextoVisible(mFila(oMain, 2), R.id.lblDescuento));
        assertEquals("80 Monedas", mTextoVisible(mFila(oMain, 2), R.id.lblMonedas));

        // 51 coins after the daily reward: 29 missing, nothing bought.
        mTocar(mFila(oMain, 2));
        // The purchase dialog, named by the getsDescargar string, shows the chapter image
        // contenido_06.
        ImageView imaCompra = mDialogo(oMain, mLenguaje().getsDescargar()).getDialog().findViewById(R.id.imaObjeto);
        assertEquals(R.drawable.contenido_06, shadowOf(imaCompra.getDrawable()).getCreatedFromResId());
        mTocar(mDialogo(oMain, mLenguaje().getsDescargar()).getDialog().findViewById(R.id.btnAceptar));
        // The missing amount is the last log line under the Main tag, and the coins and the shop
        // string stay unchanged.
        assertEquals("Monedas necesarias: 29", ShadowLog.getLogsForTag("Main").get(ShadowLog.getLogsForTag("Main").size() - 1).msg);
        assertEquals(51, mConfiguracion().getiUsuMonedas());
        assertEquals("", mConfiguracion().getsUsuTienda());

        mConfiguracion().setiUsuMonedas(100);
        mTocar(mFila(oMain, 2));
        mTocar(mDialogo(oMain, mLenguaje().getsDescargar()).getDialog().findViewById(R.id.btnAceptar));
        // 100 - 80, then 10 coins and 10 points of achievement 4's first level.
        assertEquals(30, mConfiguracion().getiUsuMonedas());
        assertEquals(20, mConfiguracion().getiUsuPuntos());
        // The shop string now holds 3006, the purchase counter is 1 and the coin label follows the
        // new total.
        assertEquals("3006", mConfiguracion().getsUsuTienda());
        assertEquals(1, ObjContador.getInstance(oMain).getiComprados());
        assertEquals("1", mConfiguracion().getsUsuLogros());
        assertEquals("30", ((TextView) oMain.findViewById(R.id.lblMoneda)).getText().toString());
        // Once the chapter is owned, the price is hidden and the row opens the chapter instead of
        // the purchase dialog.
        assertNull(mTextoVisible(mFila(oMain, 2), R.id.lblMonedas));
        mTocar(mFila(oMain, 2));
        assertEquals(".activity.Escena", mActividad());
    }

    @Test
    public void laRecompensaDiariaSeDaUnaVezPorFechaYCuentaLaSesion() throws Exception {
        // A stored update date other than the current one makes the reward due.
        mConfiguracion().setsFechaActualizado("2099-1-1");
        // The session count is 2, so this opening counts as the third and reaches achievement 7.
        ObjContador.getInstance(RuntimeEnvironment.getApplication()).setiSesion(2);

        Main oMain = mMain();
        View vRecompensa = mDialogo(oMain, mLenguaje().getsRecompensa()).getDialog().findViewById(R.id.lblMonedas);
        assertEquals("1 Monedas", ((TextView) vRecompensa).getText().toString());
        assertEquals(3, ObjContador.getInstance(oMain).getiSesion());
        // 50 + 1 coin and 10 points, then achievement 7 (three sessions): 10 coins and 10 points.
        assertEquals("7", mConfiguracion().getsUsuLogros());
        assertEquals(61, mConfiguracion().getiUsuMonedas());
        assertEquals(20, mConfiguracion().getiUsuPuntos());
        assertEquals("61", ((TextView) oMain.findViewById(R.id.lblMoneda)).getText().toString());

        // A second opening on the same date shows no reward and leaves the coins and the session
        // count as they were.
        oMain = mMain();
        assertNull(mDialogo(oMain, mLenguaje().getsRecompensa()));
        assertEquals(61, mConfiguracion().getiUsuMonedas());
        assertEquals(3, ObjContador.getInstance(oMain).getiSesion());
    }

    @Test
    public void elCajonMuestraAlUsuarioYCadaOpcionHaceLoSuyo() throws Exception {
        mConfiguracion().setsUsuNombre("Ana");
        mConfiguracion().setsUsuCorreo("ana@correo.example");
        Main oMain = mMain();
        // The header shows the stored user name, the app version and the stored e-mail.
        View vCabecera = ((NavigationView) oMain.findViewById(R.id.nvMenu)).getHeaderView(0);
        assertEquals("Ana", mTextoVisible(vCabecera, R.id.lblUsuario));
        assertEquals(ObjLenguaje.APP_VERSION, mTextoVisible(vCabecera, R.id.lblVersion));
        assertEquals("ana@correo.example", mTextoVisible(vCabecera, R.id.lblCorreo));
        // The avatar opens Perfil.
        mTocar(vCabecera.findViewById(R.id.imaUsuario));
        assertEquals(".activity.Perfil", mActividad());

        mCajon(oMain, R.id.nav_contacto);
        // Contact goes through a chooser of message/rfc822 intents, and sharing goes through a
        // chooser whose text ends with the store id.
        assertEquals("message/rfc822", ((Intent) mIntent().getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        mCajon(oMain, R.id.nav_compartir);
        assertTrue(((Intent) mIntent().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.norrorio.memoriabiblico"));
        mCajon(oMain, R.id.nav_mas);
        // More apps and rating open market links, and the policy item opens ObjLenguaje.POLITICA.
        assertEquals("market://dev?id=" + ObjLenguaje.ID_AUTOR, mIntent().getDataString());
        mCajon(oMain, R.id.nav_valorar);
        assertEquals("market://details?id=com.norrorio.memoriabiblico", mIntent().getDataString());
        mCajon(oMain, R.id.nav_politica);
        assertEquals(ObjLenguaje.POLITICA, mIntent().getDataString());
        mCajon(oMain, R.id.nav_log);
        assertEquals(".libreria.log.Bitacora", mActividad());

        // Seven taps on "about" show its text; the eighth opens the log.
        for (int i = 0; i < 7; i++) {
            mCajon(oMain, R.id.nav_acerca);
            TextView lblAcerca = mDialogo(oMain, mLenguaje().getsAcerca()).getDialog().findViewById(android.R.id.message);
            assertEquals(mLenguaje().getsTextoAcerca(), lblAcerca.getText().toString());
            mDialogo(oMain, mLenguaje().getsAcerca()).dismiss();
            // None of the first seven taps starts an activity.
            assertNull(mIntent());
        }
        mCajon(oMain, R.id.nav_acerca);
        assertEquals(".libreria.log.Bitacora", mActividad());

        // Back opens the exit question instead of finishing.
        oMain.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        mCorrer(100);
        TextView lblPregunta = mDialogo(oMain, mLenguaje().getsSalir()).getDialog().findViewById(R.id.lblMensaje);
        assertEquals(mLenguaje().getsPreguntaSalir(), lblPregunta.getText().toString());
        assertFalse(oMain.isFinishing());
        // las otras teclas, como el volumen, siguen al sistema
        assertFalse(oMain.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        mDialogo(oMain, mLenguaje().getsSalir()).dismiss();
        // The drawer's exit item opens the same question, and accepting it finishes Main.
        mCajon(oMain, R.id.nav_salir);
        mTocar(mDialogo(oMain, mLenguaje().getsSalir()).getDialog().findViewById(R.id.btnAceptar));
        assertTrue(oMain.isFinishing());
    }

    @Test
    public void elMenuYLosBotonesAbrenSusPantallasYLasEtiquetasSeRefrescan() throws Exception {
        // 2990 points and the daily 10 make 3000, where the puzzle button shows.
        mConfiguracion().setiUsuPuntos(2990);
        Main oMain = mMain();
        // At 3000 points the puzzle button shows and opens JugarArrastra, and the other floating
        // button opens the shop.
        assertEquals(View.VISIBLE, oMain.findViewById(R.id.btnFlotante2).getVisibility());
        mTocar(oMain.findViewById(R.id.btnFlotante2));
        assertEquals(".activity.JugarArrastra", mActividad());
        mTocar(oMain.findViewById(R.id.btnFlotante));
        assertEquals(".activity.Tienda", mActividad());

        // Each options item opens its screen, and settings opens a dialog that gets 100 ms to be
        // added.
        shadowOf(oMain).clickMenuItem(R.id.itmTienda);
        assertEquals(".activity.Tienda", mActividad());
        shadowOf(oMain).clickMenuItem(R.id.itmCatalago);
        assertEquals(".activity.Catalago", mActividad());
        shadowOf(oMain).clickMenuItem(R.id.itmAjustes);
        mCorrer(100);
        assertTrue(mDialogo(oMain, mLenguaje().getsAjustes()).isAdded());

        // Coins change before the drawer opens, and the coin label shows 77 once it is open.
        mConfiguracion().setiUsuMonedas(77);
        shadowOf(oMain).clickMenuItem(android.R.id.home);
        // The drawer slides in over the next frames: a second passes and a frame is drawn.
        DrawerLayout dlCaja = oMain.findViewById(R.id.dlCaja);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's slide so isDrawerOpen can report it.
        dlCaja.computeScroll();
        mCorrer(100);
        assertTrue(dlCaja.isDrawerOpen(oMain.findViewById(R.id.nvMenu)));
        assertEquals("77", ((TextView) oMain.findViewById(R.id.lblMoneda)).getText().toString());

        // Back from another screen the labels and the puzzle button follow the kept points and coins.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(oMain);
        // 2999, one below 3000, hides the puzzle button on resume.
        mConfiguracion().setiUsuPuntos(2999);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(oMain);
        assertEquals(View.GONE, oMain.findViewById(R.id.btnFlotante2).getVisibility());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(oMain);
        // On resume the labels show 4000 points and 88 coins, and the puzzle button is back.
        mConfiguracion().setiUsuPuntos(4000);
        mConfiguracion().setiUsuMonedas(88);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(oMain);
        assertEquals("4000", ((TextView) oMain.findViewById(R.id.lblPiePagina)).getText().toString());
        assertEquals("88", ((TextView) oMain.findViewById(R.id.lblMoneda)).getText().toString());
        assertEquals(View.VISIBLE, oMain.findViewById(R.id.btnFlotante2).getVisibility());
        // la voz sigue lista despues de la pausa
        Field fVoz = App.class.getDeclaredField("ttsAudio");
        fVoz.setAccessible(true);
        assertFalse(shadowOf((TextToSpeech) fVoz.get(oMain)).isShutdown());
    }
}

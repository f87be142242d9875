/*
 * Checks the settings dialog and the game's audio under Robolectric: the sound switch, the chosen
 * card back, upgrades paid from the balance, and how each screen's music player is paused,
 * replaced and released. The tests read ObjAudio's private MediaPlayer fields by reflection and
 * take their state from the Robolectric shadow, so they depend on the field names passed as
 * strings. The dialog is opened through the Main menu item itmAjustes, and every saved value is
 * read back through mConfiguracion() after the action that should change it.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.navigation.NavigationView;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.objeto.ObjAudio;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;

public class AjustesSonidoTest extends PruebaBase {

    /** El reproductor sCampo de oAudio y su estado. */
    private static MediaPlayer mReproductor(ObjAudio oAudio, String sCampo) throws Exception {
        // getDeclaredField throws NoSuchFieldException when ObjAudio no longer has a field of that
        // name, so a renamed player makes the test fail here rather than assert a wrong state.
        Field f = ObjAudio.class.getDeclaredField(sCampo);
        // The players are private fields, so access must be opened before reading; the cast fails
        // with ClassCastException if the field holds anything but a MediaPlayer.
        f.setAccessible(true);
        return (MediaPlayer) f.get(oAudio);
    }

    private static State mEstado(ObjAudio oAudio, String sCampo) throws Exception {
        // getState is the lifecycle state the shadow tracks (STARTED, PAUSED, END and so on),
        // which works only for players created under Robolectric.
        return shadowOf(mReproductor(oAudio, sCampo)).getState();
    }

    private static State mEstado(String sCampo) throws Exception {
        // Reads the field from the instance getInstance returns for the test application.
        return mEstado(ObjAudio.getInstance(RuntimeEnvironment.getApplication()), sCampo);
    }

    private static int mRecurso(Drawable d) {
        // Gives the resource id the drawable was inflated from, so backgrounds and images are
        // compared against R.drawable ids rather than pixels.
        return shadowOf(d).getCreatedFromResId();
    }

    private static String mTexto(Dialog d, int iId) {
        // Assumes iId is a TextView inside the dialog; a missing view gives a NullPointerException
        // instead of a failed assertion.
        return ((TextView) d.findViewById(iId)).getText().toString();
    }

    private Dialog mAjustes(Main oMain) throws Exception {
        // Opens the settings as a user would, through the options menu; the dialog is then found
        // by its tag "Ajustes".
        shadowOf(oMain).clickMenuItem(R.id.itmAjustes);
        mCorrer(100);
        return mDialogo(oMain, "Ajustes").getDialog();
    }

    @Test
    public void sonidoApagadoSeGuardaYNoVuelveLaMusica() throws Exception {
        Main oMain = mMain();
        // Precondition: Main already plays the background music, so the later PAUSED proves the
        // switch paused it.
        assertEquals(State.STARTED, mEstado("sFondo"));
        Dialog dAjustes = mAjustes(oMain);
        View vSi = dAjustes.findViewById(R.id.imaAudioSi), vNo = dAjustes.findViewById(R.id.imaAudioNo);
        // The highlighted button marks the current setting: fondo_btn_seleccion on "Si" means
        // sound starts on.
        assertEquals(R.drawable.fondo_btn_seleccion, mRecurso(vSi.getBackground()));

        mTocar(vNo);
        // The tap stores iSonido 1 at once, without Aceptar; 0 means sound on, as the later check
        // after tapping "Si" shows.
        assertEquals(1, mConfiguracion().getiSonido());
        assertEquals(R.drawable.fondo_btn_seleccion, mRecurso(vNo.getBackground()));
        assertEquals(State.PAUSED, mEstado("sFondo"));
        // Moving to the catalogue screen must not restart the music while sound is off.
        shadowOf(oMain).clickMenuItem(R.id.itmCatalago);
        mSiguiente();
        assertEquals(State.PAUSED, mEstado("sFondo"));

        // Turning sound back on stores 0 and starts the same background player again.
        mTocar(vSi);
        assertEquals(0, mConfiguracion().getiSonido());
        assertEquals(R.drawable.fondo_btn_seleccion, mRecurso(vSi.getBackground()));
        assertEquals(State.STARTED, mEstado("sFondo"));
    }

    @Test
    public void sinSonidoNingunaMusicaNiEfectoSuena() throws Exception {
        // Sound is off before ObjAudio is asked for anything, so every play call below runs with
        // iSonido 1.
        mConfiguracion().setiSonido(1);
        ObjAudio oAudio = ObjAudio.getInstance(RuntimeEnvironment.getApplication());
        oAudio.mReproduceFondo();
        oAudio.mReproduceCapitulo();
        oAudio.mReproduceAventura();
        oAudio.mReproduceVictoria();
        oAudio.mReproduceBoton();
        oAudio.mReproduceOpcion();
        oAudio.mReproduceObstaculo();
        // mStart is included as well; with sound off it must not start any player either.
        oAudio.mStart();
        // mReproduceObstaculo is checked through the field sDerrota; asserting "not STARTED"
        // accepts any other state, including a player that was never prepared.
        for (String sCampo : new String[]{"sFondo", "sCapitulo", "sAventura", "sVictoria", "sBoton", "sOpcion", "sDerrota"})
            assertFalse(sCampo, mEstado(sCampo) == State.STARTED);
    }

    @Test
    public void reversoElegidoSeGuardaYLoUsaLaSiguienteEscena() throws Exception {
        // Two owned store items separated by #; with "Normal" the spinner holds three entries, and
        // iUsuFondo 3 preselects "Fondo 3" with carta_cerrada_03 as preview.
        mConfiguracion().setsUsuTienda("1001#1003");
        mConfiguracion().setiUsuFondo(3);
        Main oMain = mMain();
        Dialog dAjustes = mAjustes(oMain);
        Spinner cbxFondo = dAjustes.findViewById(R.id.cbxFondo);
        assertEquals(3, cbxFondo.getCount());
        assertEquals("Normal", cbxFondo.getItemAtPosition(0));
        assertEquals("Fondo 3", cbxFondo.getSelectedItem());
        ImageView imaFondo = dAjustes.findViewById(R.id.imaFondo);
        assertEquals(R.drawable.carta_cerrada_03, mRecurso(imaFondo.getDrawable()));

        // The preview changes right after the selection, but the setting changes only on Aceptar,
        // as the next asserts check.
        cbxFondo.setSelection(1);
        mCorrer(100);
        assertEquals(R.drawable.carta_cerrada_01, mRecurso(imaFondo.getDrawable()));
        mTocar(dAjustes.findViewById(R.id.btnAceptar));
        assertEquals(1, mConfiguracion().getiUsuFondo());
        // Aceptar also dismisses the dialog, so no fragment with that tag remains.
        assertNull(mDialogo(oMain, "Ajustes"));

        // Chapter 0 and then its first scene: the session's back image must be the resource chosen
        // in the dialog, proving the value reaches the next game.
        mTocar(mLista(oMain).getChildAt(0));
        mTocar(mLista(mSiguiente()).getChildAt(0));
        assertEquals(R.drawable.carta_cerrada_01, ObjSesion.getInstance().getoFondo().getIdResImagen());
    }

    @Test
    public void mejorasGastanDelSaldoYSoloAceptarLasGuarda() throws Exception {
        // Worked numbers: 120 bills; the level step costs 100, leaving 20; the amulet needs 30,
        // more than 20, so it is refused with a snackbar and stays 0; the time step leaves 10 and
        // shows 0.1.
        mConfiguracion().setiBilletes(120);
        Main oMain = mMain();
        Dialog dAjustes = mAjustes(oMain);
        assertEquals("120", mTexto(dAjustes, R.id.lblDisponible));
        mTocar(dAjustes.findViewById(R.id.imaAgregar0));
        assertEquals("2", mTexto(dAjustes, R.id.lblNivel));
        assertEquals("20", mTexto(dAjustes, R.id.lblDisponible));
        mTocar(dAjustes.findViewById(R.id.imaAgregar4));
        assertEquals("0", mTexto(dAjustes, R.id.lblAmuleto));
        assertEquals("Saldo insuficiente 30", ((TextView) oMain.findViewById(R.id.snackbar_text)).getText().toString());
        mTocar(dAjustes.findViewById(R.id.imaAgregar3));
        assertEquals("0.1", mTexto(dAjustes, R.id.lblTiempo));
        // Only Aceptar writes: level 2, extra time 0.1, amulet 0 and balance 10 are checked as
        // saved together.
        mTocar(dAjustes.findViewById(R.id.btnAceptar));
        assertEquals(2, mConfiguracion().getiUsuNivel());
        assertEquals(0.1f, mConfiguracion().getfTiempoExtra(), 0.001f);
        assertEquals(0, mConfiguracion().getiAmuletoExtra());
        assertEquals(10, mConfiguracion().getiBilletes());

        // Reopening shows the saved balance of 10; the energy step is shown but Cancelar discards
        // it, leaving energy 0 and the balance unchanged.
        dAjustes = mAjustes(oMain);
        assertEquals("10", mTexto(dAjustes, R.id.lblDisponible));
        mTocar(dAjustes.findViewById(R.id.imaAgregar1));
        assertEquals("1", mTexto(dAjustes, R.id.lblEnergia));
        mTocar(dAjustes.findViewById(R.id.btnCancelar));
        assertEquals(0, mConfiguracion().getiEnergiaExtra());
        assertEquals(10, mConfiguracion().getiBilletes());
    }

    @Test
    public void musicaDeCadaPantallaSePausaAlSalirDelJuegoYSeDetieneAlCerrar() throws Exception {
        Main oMain = mMain();
        ObjAudio oAudio = ObjAudio.getInstance(RuntimeEnvironment.getApplication());
        // References to the players are kept before each screen change because the fields get new
        // players; the old references let the test see that replaced players reach END.
        MediaPlayer mpFondo = mReproductor(oAudio, "sFondo");
        mTocar(mLista(oMain).getChildAt(0));
        mSiguiente();
        MediaPlayer mpCapitulo = mReproductor(oAudio, "sCapitulo");
        // de vuelta en Main y otra vez en el capitulo: cada musica reemplazada se libera
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(oMain);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(oMain);
        // mpFondo still holds the first background player, so END shows it was released rather
        // than reused after Main paused and resumed.
        assertEquals(State.END, shadowOf(mpFondo).getState());
        mTocar(mLista(oMain).getChildAt(0));
        Activity oEscena = mSiguiente();
        assertEquals(State.END, shadowOf(mpCapitulo).getState());
        // Inside a chapter its music plays while the background waits paused; in the preview the
        // adventure music plays and the chapter music pauses.
        assertEquals(State.STARTED, mEstado("sCapitulo"));
        assertEquals(State.PAUSED, mEstado("sFondo"));
        mTocar(mLista(oEscena).getChildAt(0));
        Activity oPrevio = mSiguiente();
        assertEquals(State.STARTED, mEstado("sAventura"));
        assertEquals(State.PAUSED, mEstado("sCapitulo"));

        // The user leaving from the preview pauses the adventure music.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(oPrevio);
        assertEquals(State.PAUSED, mEstado("sAventura"));

        ((NavigationView) oMain.findViewById(R.id.nvMenu)).getMenu().performIdentifierAction(R.id.nav_salir, 0);
        mCorrer(100);
        mTocar(mDialogo(oMain, "Salir").getDialog().findViewById(R.id.btnAceptar));
        for (String sCampo : new String[]{"sFondo", "sCapitulo", "sAventura", "sVictoria", "sBoton", "sOpcion", "sDerrota"}) {
            assertEquals(sCampo, State.END, mEstado(oAudio, sCampo));
            // como en un dispositivo, un reproductor liberado ya no se puede usar
            shadowOf(mReproductor(oAudio, sCampo)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        }

        // el juego abierto otra vez suena con reproductores nuevos
        mMain();
        assertEquals(State.STARTED, mEstado("sFondo"));
    }
}

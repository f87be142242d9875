/*
 * Covers the card catalogue, achievements and the user profile. Each test seeds the configuration
 * or the ObjContador counters before mMain, drives the screens and checks the saved results:
 * earned achievements kept as #-separated ids, coins, points and counters. Rows that may lie off
 * screen are bound directly through the adapter by mFila.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.objeto.ObjContador;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class CatalogoPerfilLogroTest extends PruebaBase {

    private static RecyclerView mLista(Activity oActividad, int iPagina) {
        // Assumes the pager's child at iPagina is that page's RecyclerView; any other view there
        // fails the cast.
        return (RecyclerView) ((ViewPager) oActividad.findViewById(R.id.vpPagina)).getChildAt(iPagina);
    }

    /** La fila iFila de la lista, enlazada por su adaptador aunque no quepa en la pantalla. */
    private static View mFila(RecyclerView rvLista, int iFila) {
        // Creating and binding a holder by hand yields the row without a layout pass; view type 0
        // is assumed for every row.
        RecyclerView.ViewHolder h = rvLista.getAdapter().createViewHolder(rvLista, 0);
        rvLista.getAdapter().bindViewHolder(h, iFila);
        return h.itemView;
    }

    private ObjContador mContador() {
        return ObjContador.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void catalogoAbreLaCartaEncontradaYCompartirlaCuentaYDaElLogro() throws Exception {
        // Only card 1 is found, so row 0 opens its detail while row 1 stays locked.
        mConfiguracion().setsUsuPiezas("1");
        Main oMain = mMain();
        int iMonedas = mConfiguracion().getiUsuMonedas();
        shadowOf(oMain).clickMenuItem(R.id.itmCatalago);
        Activity oCatalogo = mSiguiente();
        RecyclerView rvLista = mLista(oCatalogo, 0);
        // Worked example: 19 cards laid out in a grid of 4 columns.
        assertEquals(19, rvLista.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) rvLista.getLayoutManager()).getSpanCount());

        View vBloqueada = rvLista.getChildAt(1);
        assertEquals(View.GONE, vBloqueada.findViewById(R.id.lblNombre).getVisibility());
        assertEquals(R.drawable.carta_bloqueada, shadowOf(((ImageView) vBloqueada.findViewById(R.id.imaObjeto)).getDrawable()).getCreatedFromResId());
        mTocar(vBloqueada);
        // A locked card opens no dialog, so the tag lookup gives null.
        assertNull(mDialogo(oCatalogo, "Cartas"));

        assertEquals("Sol", mTexto(rvLista.getChildAt(0), R.id.lblNombre));
        mTocar(rvLista.getChildAt(0));
        Dialog dCarta = mDialogo(oCatalogo, "Cartas").getDialog();
        assertEquals("Sol", mTexto(dCarta.getWindow().getDecorView(), R.id.lblTitulo));
        assertEquals("Alumbra el día.", mTexto(dCarta.getWindow().getDecorView(), R.id.lblDescripcion));
        assertTrue(((ImageView) dCarta.findViewById(R.id.imaObjeto)).getDrawable() instanceof BitmapDrawable);

        // Sharing starts a chooser around an ACTION_SEND with a stream, writes imagenes/imagen.png
        // in the cache directory, counts one share and, as the first share, earns achievement 4
        // with 10 coins.
        mTocar(dCarta.findViewById(R.id.btnCompartir));
        Intent oEnviar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, oEnviar.getAction());
        assertTrue(oEnviar.hasExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(oCatalogo.getCacheDir(), "imagenes/imagen.png").length() > 0);
        assertEquals(1, mContador().getiCompartidos());
        assertEquals("4", mConfiguracion().getsUsuLogros());
        assertEquals(iMonedas + 10, mConfiguracion().getiUsuMonedas());
    }

    @Test
    public void logroSeAlcanzaEnSuObjetivoYLaListaPasaAlSiguienteNivel() throws Exception {
        // Tercer dia de juego: el arranque alcanza "Visitante" (sesiones, objetivo 3).
        mContador().setiSesion(2);
        Main oMain = mMain();
        // "7" is the id stored for the session achievement reached on start.
        assertEquals("7", mConfiguracion().getsUsuLogros());
        int iPuntos = mConfiguracion().getiUsuPuntos(), iMonedas = mConfiguracion().getiUsuMonedas();

        // Progress 0 earns nothing; 1 reaches the first level, stored as id 4, with 10 points, 10
        // coins and a toast; 2 falls short of the next target; 3 reaches id 5 with 20 more coins,
        // +30 in all.
        oMain.mValidarLogro(6, 0);
        assertEquals("7", mConfiguracion().getsUsuLogros());
        oMain.mValidarLogro(6, 1);
        assertEquals("7#4", mConfiguracion().getsUsuLogros());
        assertEquals(iPuntos + 10, mConfiguracion().getiUsuPuntos());
        assertEquals(iMonedas + 10, mConfiguracion().getiUsuMonedas());
        assertEquals("10 Monedas", mTexto(ShadowToast.getLatestToast().getView(), R.id.lblMonedas));
        // After the first level the achievement's name reads "Buen amigo".
        assertEquals("Buen amigo", ObjSesion.getInstance().getoLogro(6).getsNombre());

        oMain.mValidarLogro(6, 2);
        assertEquals("7#4", mConfiguracion().getsUsuLogros());
        oMain.mValidarLogro(6, 3);
        assertEquals("7#4#5", mConfiguracion().getsUsuLogros());
        assertEquals(iMonedas + 30, mConfiguracion().getiUsuMonedas());
    }

    @Test
    public void perfilMuestraNivelContadoresYProgresoDeLosLogros() throws Exception {
        // Worked numbers: 1234 seeded points become 1244 after start, shown against 1500 with
        // level 2.
        mConfiguracion().setiUsuPuntos(1234);
        mConfiguracion().setsUsuTienda("1001");
        mConfiguracion().setsUsuLogros("1");
        mContador().setiComprados(1);
        Main oMain = mMain();   // la recompensa del dia suma 10 puntos y la primera sesion
        mTocar(((NavigationView) oMain.findViewById(R.id.nvMenu)).getHeaderView(0).findViewById(R.id.imaUsuario));
        AppCompatActivity oPerfil = (AppCompatActivity) mSiguiente();
        assertEquals("Perfil Usuario X", oPerfil.getSupportActionBar().getTitle());

        RecyclerView rvContadores = mLista(oPerfil, 0);
        assertEquals("2", mTexto(rvContadores.getChildAt(0), R.id.lblNumero));
        assertEquals("1244/1500", mTexto(rvContadores.getChildAt(0), R.id.lblDescripcion));
        assertEquals(2, mConfiguracion().getiUsuNivel());
        // Expected descriptions of the rows after the level row: the current coins, then three
        // counters each at 1.
        String[] lstEsperados = {"" + mConfiguracion().getiUsuMonedas(), "1", "1", "1"};
        for (int i = 0; i < lstEsperados.length; i++)
            assertEquals(lstEsperados[i], mTexto(mFila(rvContadores, i + 1), R.id.lblDescripcion));

        // The first achievement row: id 1 earned gives "Buen cliente" at level N2, and the single
        // purchase gives progress 1 of 3 on both the label and the bar.
        View vLogro = mFila(mLista(oPerfil, 1), 0);
        assertEquals("Buen cliente", mTexto(vLogro, R.id.lblNombre));
        assertEquals("N2", mTexto(vLogro, R.id.lblNumero));
        assertEquals(R.drawable.logro_n2, shadowOf(((ImageView) vLogro.findViewById(R.id.imaObjeto)).getDrawable()).getCreatedFromResId());
        assertEquals("1/3", mTexto(vLogro, R.id.lblProgreso));
        ProgressBar pbProgreso = vLogro.findViewById(R.id.pbProgreso);
        assertEquals(3, pbProgreso.getMax());
        assertEquals(1, pbProgreso.getProgress());
    }
}

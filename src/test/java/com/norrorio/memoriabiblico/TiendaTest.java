/*
 * Exercises the store screen the way a player reaches it, through Main's floating button, keeping
 * Main for later checks. mPagina selects a tab and lays out the window so that tab's list has
 * rows. mFila searches those rows by text, and mTexto flattens the visible TextViews into
 * bracketed text that the assertions match. The tests buy with coins, get paid for an installed
 * app, and turn energy or a video into coins. They check the stored coins, bought ids,
 * achievements, footer and remaining rows.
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
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.activity.Tienda;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** La tienda, abierta desde Main como la abre el jugador. */
public class TiendaTest extends PruebaBase {

    /**
     * Set by mTienda; the first test resumes this Main after the store closes to check its chapter
     * list and coin label.
     */
    private Main oMain;

    private Tienda mTienda() throws Exception {
        oMain = mMain();
        mTocar(oMain.findViewById(R.id.btnFlotante));
        return (Tienda) mSiguiente();
    }

    /** La lista de la pestaña, medida para que muestre sus filas. */
    static RecyclerView mPagina(Activity a, int iPestana) throws Exception {
        ViewPager vp = a.findViewById(R.id.vpPagina);
        // Selecting the tab and then laying out the whole window at 1080 by 4000 gives that tab's
        // list its laid-out children.
        vp.setCurrentItem(iPestana);
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        // The fragment the adapter returns for the tab must have a RecyclerView as its root view,
        // or the cast fails.
        return (RecyclerView) ((FragmentPagerAdapter) vp.getAdapter()).getItem(iPestana).getView();
    }

    /** La fila cuyo texto contiene sTexto, o null. */
    static View mFila(RecyclerView rv, String sTexto) {
        // Only rows that are currently children of the list are searched, and the first one whose
        // text contains sTexto is returned.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (mTexto(rv.getChildAt(i)).contains(sTexto)) return rv.getChildAt(i);
        return null;
    }

    /** Los textos visibles de la vista, entre corchetes. */
    static String mTexto(View v) {
        StringBuilder s = new StringBuilder();
        // Hidden TextViews add nothing, and groups are walked depth first in child order. A row
        // showing a price and a discount therefore gives text such as [27 Monedas][-10%].
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) s.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(mTexto(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private View mBoton(Activity a, String sDialogo, int iId) {
        return mDialogo(a, sDialogo).getDialog().findViewById(iId);
    }

    private String mPie(Activity a) {
        return ((TextView) a.findViewById(R.id.lblPiePagina)).getText().toString();
    }

    /** Lo que dijeron las barras de mensaje (Snackbar) de la pantalla. */
    private String mMensajes(Activity a) {
        // The pager's root view is the window's top view, so message bars shown anywhere in the
        // window are included.
        return mTexto(a.getWindow().getDecorView().findViewById(R.id.vpPagina).getRootView());
    }

    @Test
    public void comprarUnCapituloDesdeElBotonDeMain() throws Exception {
        Tienda a = mTienda();
        TabLayout tl = a.findViewById(R.id.tlPestanas);
        String sPestanas = "";
        for (int i = 0; i < tl.getTabCount(); i++) sPestanas += tl.getTabAt(i).getText() + " ";
        assertEquals("Fondos Capítulos Objetos Monedas ", sPestanas);
        // A fresh install starts with 51 coins.
        assertEquals("51 Monedas", mPie(a));
        for (int i = 0; i < 4; i++)
            assertNotNull(((ImageView) mPagina(a, i).getChildAt(0).findViewById(R.id.imaObjeto)).getDrawable());

        View vFila = mFila(mPagina(a, 1), "David y Goliat");
        assertTrue(mTexto(vFila).contains("[Un pastor frente a un gigante.][100 Monedas]"));
        mTocar(vFila);
        mTocar(mBoton(a, "Descargar", R.id.btnAceptar));
        // Buying the 100-coin chapter with 51 coins fails with the shortfall, 100 - 51 = 49, and
        // takes nothing.
        assertTrue(mMensajes(a).contains("Monedas necesarias: 49"));
        assertEquals(51, mConfiguracion().getiUsuMonedas());

        mConfiguracion().setiUsuMonedas(200);
        mTocar(mFila(mPagina(a, 1), "David y Goliat"));
        mTocar(mBoton(a, "Descargar", R.id.btnAceptar));
        // 200 - 100, y 10 del logro 4 de la primera compra
        assertEquals(110, mConfiguracion().getiUsuMonedas());
        assertEquals("110 Monedas", mPie(a));
        // The bought id is stored, the achievements string becomes 1, and the chapter leaves the
        // tab's list.
        assertEquals("3006", mConfiguracion().getsUsuTienda());
        assertEquals("1", mConfiguracion().getsUsuLogros());
        assertEquals(0, mPagina(a, 1).getChildCount());

        // arriba cierra la tienda y Main, al volver, muestra el capitulo abierto
        Toolbar tb = a.findViewById(R.id.tbHerramientas);
        // Every ImageButton in the toolbar is tapped, which covers the up arrow; the store must
        // then be finishing.
        for (int i = 0; i < tb.getChildCount(); i++)
            if (tb.getChildAt(i) instanceof ImageButton) mTocar(tb.getChildAt(i));
        assertTrue(a.isFinishing());
        // Main is resumed by hand after the store finishes, so the chapter row and coin label
        // below show the purchase.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(oMain);
        mCorrer(100);
        RecyclerView rvCapitulos = (RecyclerView) ((ViewPager) oMain.findViewById(R.id.vpPagina)).getChildAt(0);
        assertFalse(mTexto(mFila(rvCapitulos, "David y Goliat")).contains("Monedas"));
        assertEquals("110", ((TextView) oMain.findViewById(R.id.lblMoneda)).getText().toString());
    }

    @Test
    public void comprarUnFondoConDescuentoUnObjetoYMonedasDeUnaAplicacion() throws Exception {
        Tienda a = mTienda();
        mConfiguracion().setiUsuMonedas(100);
        View vFila = mFila(mPagina(a, 0), "Fondo 2");
        assertTrue(mTexto(vFila).contains("[27 Monedas][-10%]"));
        mTocar(vFila);
        mTocar(mBoton(a, "Descargar", R.id.btnAceptar));
        // The row's 10%-discounted price is 27, and the first-purchase reward adds 10, so 100 - 27
        // + 10 = 83.
        assertEquals(100 - 27 + 10, mConfiguracion().getiUsuMonedas());
        assertNull(mFila(mPagina(a, 0), "Fondo 2"));

        mTocar(mFila(mPagina(a, 2), "Cambio"));
        mTocar(mBoton(a, "Descargar", R.id.btnAceptar));
        // sin descuento; el logro 4 siguiente pide tres compras
        assertEquals(83 - 20, mConfiguracion().getiUsuMonedas());
        // Bought ids are joined with # in purchase order.
        assertEquals("1002#8006", mConfiguracion().getsUsuTienda());
        assertNull(mFila(mPagina(a, 2), "Cambio"));
        assertEquals("63 Monedas", mPie(a));

        // una aplicacion sin instalar abre su enlace; instalada, la misma fila paga sus monedas
        ShadowLog.clear();
        vFila = mFila(mPagina(a, 3), "Otro juego");
        assertTrue(mTexto(vFila).contains("[20 Monedas][Descargar]"));
        mTocar(vFila);
        mTocar(mBoton(a, "Descargar", R.id.btnAceptar));
        Intent oIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=example.juegos.otrojuego", oIntent.getDataString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("DESCARGA"));
        assertEquals(63, mConfiguracion().getiUsuMonedas());

        PackageInfo oPaquete = new PackageInfo();
        oPaquete.packageName = "example.juegos.otrojuego";
        // Registering the package makes the app count as installed. A single tap on the same row
        // then pays its 20 coins (63 + 20 = 83) and stores its id.
        shadowOf(a.getPackageManager()).installPackage(oPaquete);
        mTocar(mFila(mPagina(a, 3), "Otro juego"));
        assertEquals(83, mConfiguracion().getiUsuMonedas());
        assertEquals("1002#8006#5001", mConfiguracion().getsUsuTienda());
        assertEquals("83 Monedas", mPie(a));
        assertEquals(0, mPagina(a, 3).getChildCount());
    }

    @Test
    public void masMonedasPorEnergiaOPorVideo() throws Exception {
        Tienda a = mTienda();
        mTocar(a.findViewById(R.id.btnFlotante));
        assertEquals("Comprar", ((TextView) mBoton(a, "Turnos", R.id.btnObjeto)).getText().toString());
        // Without item 8006 bought, the energy button only reports the missing item and closes the
        // Turnos dialog.
        mTocar(mBoton(a, "Turnos", R.id.btnObjeto));
        assertTrue(mMensajes(a).contains("Objeto no comprado"));
        assertNull(mDialogo(a, "Turnos"));

        mConfiguracion().setsUsuTienda("8006");
        mConfiguracion().setiUsuEnergia(45);
        mTocar(a.findViewById(R.id.btnFlotante));
        mTocar(mBoton(a, "Turnos", R.id.btnObjeto));
        // With 8006 owned and 45 energy, one press turns 30 energy into 1 coin: 51 + 1 = 52 and 45
        // - 30 = 15.
        assertEquals(52, mConfiguracion().getiUsuMonedas());
        assertEquals(15, mConfiguracion().getiUsuEnergia());
        assertEquals("52 Monedas", mPie(a));
        mTocar(mBoton(a, "Turnos", R.id.btnObjeto));
        // A second press with only 15 energy reports the 15 still missing of the 30 needed and
        // changes nothing.
        assertTrue(mMensajes(a).contains("Energía necesaria: 15"));
        assertEquals(52, mConfiguracion().getiUsuMonedas());

        mTocar(mBoton(a, "Turnos", R.id.btnVideo));
        // The video button opens the Monedas dialog. Accepting it pays 1 coin, closes it, and
        // leaves the Más monedas dialog showing the reward.
        mTocar(mBoton(a, "Monedas", R.id.btnAceptar));
        assertEquals(53, mConfiguracion().getiUsuMonedas());
        assertEquals("53 Monedas", mPie(a));
        assertTrue(mTexto(mDialogo(a, "Más monedas").getDialog().getWindow().getDecorView()).contains("[1 moneda]"));
        assertNull(mDialogo(a, "Monedas"));

        // el menu ofrece el mismo video
        ((Toolbar) a.findViewById(R.id.tbHerramientas)).getMenu().performIdentifierAction(R.id.itmMonedas, 0);
        // The toolbar menu item opens the same Monedas dialog, which pays one more coin.
        mCorrer(100);
        mTocar(mBoton(a, "Monedas", R.id.btnAceptar));
        assertEquals(54, mConfiguracion().getiUsuMonedas());
    }
}

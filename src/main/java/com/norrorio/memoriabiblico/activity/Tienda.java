/*
 * Runs a shop screen where the player spends coins on items grouped into tabs, trades energy for
 * coins, and earns coins by watching a rewarded video ad. On creation the shop list is loaded into
 * the session and an ad is requested, then a tab is added only for each category that has entries.
 * Dialog callbacks are routed by comparing the dialog against the held dialog fields or the
 * fragment found under the download tag. A purchase reads the selected item from the session,
 * changes the coin total in the configuration, refreshes the footer and the matching tab, then
 * clears the selection.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.FMensaje;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDConfirmar;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDMasMonedas;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLTiendaFondo;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLTiendaLista;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLTiendaMoneda;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLTiendaObjeto;
import com.norrorio.memoriabiblico.modelo.ModContenido;
import com.norrorio.memoriabiblico.modelo.ModObjeto;
import com.norrorio.memoriabiblico.modelo.ModPerfil;
import com.norrorio.memoriabiblico.modelo.ModTienda;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;

public class Tienda extends App implements RewardedVideoAdListener {

    private static final String TAG = "Tienda";
    /**
     * Kept so the dialog callbacks can recognise this dialog by reference.
     */
    private FDMasMonedas dMasMonedas;
    /**
     * Rebuilt each time the video offer is shown, from the menu or the coins dialog's neutral
     * button, so only the latest instance matches in onDialogPositiveClick.
     */
    private FDConfirmar dVideo;
    /**
     * A single ad instance, loaded in mDatosIniciales and reloaded each time a video closes; its
     * lifecycle follows the activity's resume, pause and destroy.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * All four tab fragments are created and kept, even when their tab is not added, so mRefrescar
     * can call them by type.
     */
    private FLTiendaFondo flTiendaFondo;
    private FLTiendaLista flTiendaLista;
    private FLTiendaMoneda flTiendaMoneda;
    private FLTiendaObjeto flTiendaObjeto;
    private ModTienda modTienda;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_tienda);
        setiResImagenBoton(R.drawable.moneda);
        // Must run before addComponentes, because the tab checks count entries in the session shop
        // list filled here.
        mDatosIniciales();
        addComponentes();

    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();

        modTienda = ModTienda.getInstance();
        oSesion.setLstTienda(modTienda.mConsultarTienda());

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loading runs in the background; onDialogPositiveClick checks isLoaded before showing the
        // video.
        mRewardedVideoAd.loadAd(ObjLenguaje.PUB_BONIFICADO_ADMOB, new AdRequest.Builder().build());
    }

    @Override
    public void addComponentes() {
        super.addComponentes();

        getSupportActionBar().setTitle(oLenguaje.getsTienda());

        flTiendaFondo = new FLTiendaFondo();
        flTiendaLista = new FLTiendaLista();
        flTiendaMoneda = new FLTiendaMoneda();
        flTiendaObjeto = new FLTiendaObjeto();

        // A tab appears only when its category has at least one entry, and the order of these
        // checks sets the tab order.
        if (oSesion.mTotalTienda(ObjConstante.TIENDA_FONDO) > 0)
            adapter.addFragment(flTiendaFondo, oLenguaje.getsFondos());
        if (oSesion.mTotalTienda(ObjConstante.TIENDA_LISTA) > 0)
            adapter.addFragment(flTiendaLista, oLenguaje.getsCapitulos());
        if (oSesion.mTotalTienda(ObjConstante.TIENDA_OBJETO) > 0)
            adapter.addFragment(flTiendaObjeto, oLenguaje.getsObjetos());
        if (oSesion.mTotalTienda(ObjConstante.TIENDA_MONEDA) > 0)
            adapter.addFragment(flTiendaMoneda, oLenguaje.getsMonedas());

        vpPagina.setAdapter(adapter);
        tlPestanas.setupWithViewPager(vpPagina);
        // The footer shows the coin total; the same text is rebuilt after every coin change.
        lblPiePagina.setText(oConfiguracion.getiUsuMonedas()+" "+oLenguaje.getsMonedas());
        btnFlotante.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnFlotante) {
            oSesion.setoObjeto(ModObjeto.getInstance().mBuscarObjetoPorId(6));
            dMasMonedas = new FDMasMonedas();
            dMasMonedas.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsTurnos());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only item added is the one from onCreateOptionsMenu; any other item, such as the up
        // button, closes the screen.
        if (item.getItemId() == R.id.itmMonedas) {
            dVideo = new FDConfirmar();
            dVideo.setsTitulo(oLenguaje.getsMasMonedas());
            dVideo.setsMensaje(oLenguaje.getsVerVideoPregunta());
            dVideo.show(getSupportFragmentManager(), oLenguaje.getsMonedas());
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        if (dialog == dMasMonedas) {
            if (dMasMonedas.isbComprado()) {
                // Energy is traded at 30 for one coin: with 45 energy the player gets one coin and
                // keeps 15; with 20 the message reports 10 still needed.
                if (oConfiguracion.getiUsuEnergia() >= 30) {
                    oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas()+1);
                    oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia()-30);
                    lblPiePagina.setText(oConfiguracion.getiUsuMonedas()+" "+oLenguaje.getsMonedas());
                    mMensaje("Tienda", oLenguaje.getsMonedasAgregadas());
                    // The dialog stays open after a trade, so the player can trade again.
                    dMasMonedas.mAcutalizarEnergia();
                } else {
                    mMensaje("Tienda", oLenguaje.getsEnergiaNecesaria()+": "+(30-oConfiguracion.getiUsuEnergia()));
                }
            }
            else {
                mMensaje("Tienda", oLenguaje.getsObjetoNoComprado());
                dMasMonedas.dismiss();
            }
        } else if (dialog == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsDescargar())) {
            try {
                // The discounted cost is the price for coin-priced and slot-priced types; type 5
                // credits getiCosto instead.
                int iCosto = oSesion.getoTienda().getiCostoConDescuento();
                switch (oSesion.getoTienda().getiIdTTP()) {
                    // These types are paid in coins: with 7 coins and a cost of 10 the message
                    // reports 3 more coins needed.
                    case 1: case 2: case 3: case 4: case 8:
                        if (oConfiguracion.getiUsuMonedas() >= iCosto) {
                            mDescargarProducto();
                        } else {
                            mMensaje("Tienda", oLenguaje.getsMonedasNecesarias()+": "+(iCosto-oConfiguracion.getiUsuMonedas()));
                        }
                        break;
                    case 5: //Moneda
                        mDescargarMoneda();
                        break;
                    case 6: //Limite
                        // Type 6 is checked against the player's spaces rather than coins.
                        if (oConfiguracion.getiUsuEspacios() >= iCosto) {
                            mDescargarLimite();
                        } else {
                            mMensaje("Tienda", oLenguaje.getsEspaciosNecesarias()+": "+(iCosto-oConfiguracion.getiUsuEspacios()));
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception clears the selected item and shows its message; the dialog is
                // dismissed whether or not the purchase failed.
                oSesion.setoTienda(null);
                mMensaje("Tienda", e.getMessage());
            }
            dialog.dismiss();
        } else {
            if (dialog == dVideo) {
                // If no ad is loaded yet the confirm dialog stays open, so the player can try
                // again.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                    dVideo.dismiss();
                } else {
                    mMensaje("Tienda", oLenguaje.getsNoHayPublicidad());
                }
            }
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        if (dialog == dMasMonedas) {
            dMasMonedas.dismiss();
        }
    }

    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        if (dialog == dMasMonedas) {
            // The coins dialog's neutral button swaps to the same video offer the menu shows.
            dVideo = new FDConfirmar();
            dVideo.setsTitulo(oLenguaje.getsMasMonedas());
            dVideo.setsMensaje(oLenguaje.getsVerVideoPregunta());
            dVideo.show(getSupportFragmentManager(), oLenguaje.getsMonedas());
            dMasMonedas.dismiss();
        }
    }

    private void mDescargarProducto() {
        // A result above zero counts as success; only then are coins deducted and the purchase
        // counted.
        long lResultado = modTienda.mGuardarUsuarioTienda(oSesion.getoTienda().getiId());
        if (lResultado > 0) {

            oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas()-oSesion.getoTienda().getiCostoConDescuento());
            oContador.setiComprados(oContador.getiComprados()+1);
            // The achievement check gets the running purchase count, already including this
            // purchase.
            mValidarLogro(ObjConstante.LOGRO_TIENDA, oContador.getiComprados());

            ModPerfil.getInstance().mGuardarRespaldoPerfilWS();
            mMensaje(TAG, "Producto descargado");
            // mRefrescar reads the selected item's type, so it must run before the selection is
            // cleared below.
            mRefrescar();
            oSesion.setbActualizar(true);

        } else {
            mMensaje(TAG, oLenguaje.getsError());
        }
        oSesion.setoTienda(null);
    }

    private void mDescargarMoneda() {
        // An installed product credits its cost as coins once recorded; otherwise its link is
        // opened and no coins are given.
        if (oSesion.getoTienda().getoProducto().isInstalado()) {
            long lResultado = modTienda.mGuardarUsuarioTienda(oSesion.getoTienda().getiId());
            if (lResultado > 0) {
                oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas()+oSesion.getoTienda().getiCosto());
                ModPerfil.getInstance().mGuardarRespaldoPerfilWS();
                mMensaje(TAG, oLenguaje.getsProductoDescargado());
                mRefrescar();
                oSesion.setbActualizar(true);
            } else {
                mMensaje(TAG, oLenguaje.getsError());
            }

        } else {
            nAplicacion.mDescargar(oSesion.getoTienda().getoProducto().getsLink());
            oSesion.setbActualizar(true);
        }
        oSesion.setoTienda(null);
    }

    private void mDescargarLimite() {

    }

    @Override
    public void mRefrescar() {
        // Reloads the shop list so the tabs show the new ownership state.
        oSesion.setLstTienda(modTienda.mConsultarTienda());
        lblPiePagina.setText(oConfiguracion.getiUsuMonedas()+" "+oLenguaje.getsMonedas());

        // Only the tab for the bought item's type is updated; the chapter type also reloads
        // contents and sets the update flag.
        switch (oSesion.getoTienda().getiIdTTP()) {
            case ObjConstante.TIENDA_FONDO:
                flTiendaFondo.mActualizar();
                break;
            case ObjConstante.TIENDA_LISTA:
                oSesion.setbActualizar(true);
                ModContenido.getInstance().mConsultarContenidos();
                flTiendaLista.mActualizar();
                break;
            case ObjConstante.TIENDA_MONEDA:
                flTiendaMoneda.mActualizar();
                break;
            case ObjConstante.TIENDA_OBJETO:
                flTiendaObjeto.mActualizar();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The ad is resumed before, and paused and destroyed before, the matching superclass call.
        mRewardedVideoAd.resume(this);
        super.onResume();
        oSesion.getoAudio().mStart();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next video as soon as one closes, so the offer can be taken again.
        mRewardedVideoAd.loadAd(ObjLenguaje.PUB_BONIFICADO_ADMOB, new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The reward amount is shown with its type in a dialog and a message, then added to the
        // coin total and the footer.
        int iResultado = rewardItem.getAmount();
        String sResultado = rewardItem.getType();
        FMensaje mensaje = new FMensaje();
        mensaje.setsTitulo(oLenguaje.getsRecompensa());
        mensaje.setsMensaje(iResultado+" "+sResultado);
        mensaje.show(getSupportFragmentManager(), oLenguaje.getsMasMonedas());
        mMensaje("Tienda", oLenguaje.getsRecompensa()+": "+iResultado+" "+sResultado);

        oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas()+rewardItem.getAmount());
        lblPiePagina.setText(oConfiguracion.getiUsuMonedas()+" "+oLenguaje.getsMonedas());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Its id is the one onOptionsItemSelected checks to open the video offer.
        menu.add(Menu.NONE, R.id.itmMonedas, Menu.NONE, oLenguaje.getsMasMonedas());
        return true;
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}

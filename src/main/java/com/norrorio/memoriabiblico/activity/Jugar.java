/*
 * Runs one round of the memory board for the scene held in the session, with turn, time or
 * obstacle rules picked by the scene's game type. onCreate resets the session flags, loads a
 * rewarded ad, builds the board page and counters, sizes the turn and time budget, starts a
 * countdown for time types and shows the goal dialog. Each mRefrescar call updates the counters
 * and, when turns or time run out, locks the board and opens a dialog. The dialog callbacks then
 * spend energy, open the shop, play the ad or end the round. The board object belongs to the
 * session scene and is changed in place.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDBolsa;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDConfirmar;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDObjetivo;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDObstaculoEncontrado;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDPuntuacion;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDSinTiempo;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDSinTurnos;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLTableroPieza;
import com.norrorio.memoriabiblico.modelo.ModObjeto;
import com.norrorio.memoriabiblico.modelo.hilo.HiloTiempo;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

public class Jugar extends App implements RewardedVideoAdListener {

    private static final String TAG = "Jugar";
    // Objetos
    private ObjEscena oObjeto;
    /**
     * Board of the session scene; turns, time in milliseconds and the remaining goal are all read
     * and written on this one object.
     */
    private ObjTablero oTablero;
    // Fragmentos
    private FLTableroPieza listaCartas;
    // Dialogos
    private FDConfirmar dSalir;
    /**
     * Kept in fields so onDialogPositiveClick can match these dialogs by reference; each is
     * replaced by a new instance every time it is shown.
     */
    private FDSinTurnos dSinTurnos;
    private FDSinTiempo dSinTiempo;
    // Controles UI
    private ImageView imaPiePagina, imaObstaculo, imaTurno, imaTiempo;
    private TextView lblObstaculo, lblTurno, lblTiempo;
    /**
     * Loaded in mDatosIniciales, loaded again after each close, shown from onDialogNeutralClick
     * and released in onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_jugar);
        setiResImagenBoton(R.drawable.bolsa);
        // The order matters: addComponentes reads oObjeto and oTablero set by mDatosIniciales,
        // mConfigurarJuego writes into labels found by addComponentes, and mTiempo starts the
        // countdown from the time mConfigurarJuego has just set.
        mDatosIniciales();              // Inicializar datos
        addComponentes();               // Agregar componentes a la ventana
        mConfigurarJuego();
        mTiempo();
        mObjetivo();
    }

    /**
     * Shown at the end of onCreate, on top of the board, once the counters are in place.
     */
    private void mObjetivo() {
        FDObjetivo objetivo = new FDObjetivo();
        objetivo.show(getSupportFragmentManager(), oLenguaje.getsObjetivo());
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
        // The lock, seen and mark flags live in the session, so they are cleared here before a new
        // round begins.
        oSesion.setbBoqueado(false);
        oSesion.setbVisto(false);
        oSesion.setbMarca(false);
        // Tablero
        oObjeto = oSesion.getoEscena();
        oTablero = oObjeto.getoTablero();
        // The goal starts at the piece count and mAjustes takes one from it per call; with 6
        // pieces the footer counts 6, 5 and so on down to 0.
        oTablero.setiObjetivo(oTablero.getiPieza());
        // Video Anucio
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        mRewardedVideoAd.loadAd(ObjLenguaje.PUB_BONIFICADO_ADMOB, new AdRequest.Builder().build());
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        getSupportActionBar().setTitle(oObjeto.getsNombre());
        listaCartas = new FLTableroPieza();
        // The board is the only page, so the tab strip is hidden just below.
        adapter.addFragment(listaCartas, "Jugar");
        vpPagina.setAdapter(adapter);
        tlPestanas.setVisibility(View.GONE);
        lblPiePagina.setText("" + oTablero.getiObjetivo());
        imaPiePagina = findViewById(R.id.imaPiePagina);
        imaObstaculo = findViewById(R.id.imaObstaculo);
        imaTurno = findViewById(R.id.imaTurno);
        imaTiempo = findViewById(R.id.imaTiempo);
        lblObstaculo = findViewById(R.id.lblObstaculo);
        lblTurno = findViewById(R.id.lblTurno);
        lblTiempo = findViewById(R.id.lblTiempo);
        // Eventos
        btnFlotante.setOnClickListener(this);
    }

    // Mecanica especial del juego
    public void mConfigurarJuego() {
        // Math.random() is in [0,1), so iRandom lies between 0 and pieces minus 1, or is 0 for an
        // empty board. Turns are twice the pieces plus iRandom and time is (pieces + iRandom) ×
        // 5000 ms: with 6 pieces and iRandom 2 that gives 14 turns and 40000 ms, shown as 40.
        int iRandom = (int) (Math.random() * oTablero.getiPieza());
        oTablero.setiTurno(oTablero.getiPieza() * 2 + iRandom);
        oTablero.setiTiempo((oTablero.getiPieza() + iRandom) * 5000);
        // Actualizar UI
        lblObstaculo.setText("" + oTablero.getiObstaculo());
        lblTurno.setText("" + oTablero.getiTurno());
        lblTiempo.setText("" + oTablero.getiTiempo()/1000);
        // Ocultar controles que no intervienen
        switch (oObjeto.getiIdJTi()) {
            case ObjConstante.JUEGO_NORMAL:
                imaObstaculo.setVisibility(View.GONE);
                lblObstaculo.setVisibility(View.GONE);
            case ObjConstante.JUEGO_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_OBSTACULOS:
            case ObjConstante.JUEGO_BUSQUEDA:
                imaTurno.setVisibility(View.GONE);
                lblTurno.setVisibility(View.GONE);
                imaTiempo.setVisibility(View.GONE);
                lblTiempo.setVisibility(View.GONE);
                break;
            case ObjConstante.JUEGO_TURNOS:
                imaObstaculo.setVisibility(View.GONE);
                lblObstaculo.setVisibility(View.GONE);
            case ObjConstante.JUEGO_TURNOS_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_TURNOS:
            case ObjConstante.JUEGO_BUSQUEDA_TURNOS:
            case ObjConstante.JUEGO_BUSQUEDA_TURNOS_OBTACULOS:
                imaTiempo.setVisibility(View.GONE);
                lblTiempo.setVisibility(View.GONE);
                break;
            case ObjConstante.JUEGO_TIEMPO:
                imaObstaculo.setVisibility(View.GONE);
                lblObstaculo.setVisibility(View.GONE);
            case ObjConstante.JUEGO_TIEMPO_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_TIEMPO:
            case ObjConstante.JUEGO_BUSQUEDA_TIEMPO:
            case ObjConstante.JUEGO_BUSQUEDA_TIEMPO_OBTACULOS:
                imaTurno.setVisibility(View.GONE);
                lblTurno.setVisibility(View.GONE);
                break;
        }
    }

    // Mecanica especial del juego
    private void mTiempo() {
        // Only the five time types start a countdown; HiloTiempo gets the label and the starting
        // milliseconds and runs on the shared thread pool rather than queuing behind other tasks
        // on the serial executor.
        int iId = oObjeto.getiIdJTi();
        if(iId == ObjConstante.JUEGO_TIEMPO || iId == ObjConstante.JUEGO_TIEMPO_OBSTACULOS
                || iId == ObjConstante.JUEGO_INFINITO_TIEMPO || iId == ObjConstante.JUEGO_BUSQUEDA_TIEMPO
                || iId == ObjConstante.JUEGO_BUSQUEDA_TIEMPO_OBTACULOS) {
            // Exceucata clases para mantener tiempo
            HiloTiempo hiloTiempo = new HiloTiempo(lblTiempo, oTablero.getiTiempo());
            hiloTiempo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onClick(View view) {
        // The floating button carries the bag icon set in onCreate and opens the bag dialog.
        if( view == btnFlotante) {
            FDBolsa bolsa = new FDBolsa();
            bolsa.show(getSupportFragmentManager(), oLenguaje.getsBolsa());
        }
    }

    // Barra de herramientas
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button does not leave at once: it shows a confirmation tagged with the exit
            // string, and onDialogPositiveClick finds it by that tag before finishing.
            case android.R.id.home:
                // Dialogo de confirmacion
                dSalir = new FDConfirmar();
                dSalir.setsMensaje(oLenguaje.getsPreguntaSalirJugar());
                dSalir.show(getSupportFragmentManager(), oLenguaje.getsSalir());
                break;
            case R.id.itmBolsa:
                // The bag menu item only shows a message; the floating button is what opens
                // FDBolsa.
                mMensaje(TAG, "bolsa");
                break;
        }
        return true;
    }

    @Override
    public void mAjustes() {
        // Quitar a objetivo una pieza
        oTablero.setiObjetivo(oTablero.getiObjetivo() - 1);
        lblPiePagina.setText("" + oTablero.getiObjetivo());
    }

    /**
     * Synchronized so overlapping calls update the title, list and counters one at a time. The
     * board is unlocked first, and mTurnoFin or mTiempoFin locks it again if the budget is used
     * up, so the lock follows the latest counts.
     */
    @Override
    public synchronized void mRefrescar() {
        getSupportActionBar().setTitle(oSesion.getoEscena().getsNombre());
        // Refrescar Lista
        listaCartas.mActualizar();
        oSesion.setbBoqueado(false);
        // Mecanica especial del juego
        switch (oObjeto.getiIdJTi()) {
            case ObjConstante.JUEGO_TURNOS:
            case ObjConstante.JUEGO_TURNOS_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_TURNOS:
            case ObjConstante.JUEGO_BUSQUEDA_TURNOS:
            case ObjConstante.JUEGO_BUSQUEDA_TURNOS_OBTACULOS:
                // Actualizar Numero de turnos
                lblTurno.setText("" + oTablero.getiTurno());
                mTurnoFin();
                break;
            case ObjConstante.JUEGO_TIEMPO:
            case ObjConstante.JUEGO_TIEMPO_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_TIEMPO:
            case ObjConstante.JUEGO_BUSQUEDA_TIEMPO:
            case ObjConstante.JUEGO_BUSQUEDA_TIEMPO_OBTACULOS:
                // Actualizar tiempo
                lblTiempo.setText( "" + oTablero.getiTiempo()/1000);
                mTiempoFin();
                break;
        }
    }

    public void mTurnoFin() {
        // Zero or less counts as out of turns. The session object becomes the purchase item with
        // id 1, whose energy cost onDialogPositiveClick reads when the user buys a turn.
        if(oTablero.getiTurno() <= 0){
            oSesion.setbBoqueado(true);
            // Configurar el objeto de compra de turnos
            oSesion.setoObjeto(ModObjeto.getInstance().mBuscarObjetoPorId(1));
            dSinTurnos = new FDSinTurnos();
            dSinTurnos.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsTurnos());
        }
    }

    public void mTiempoFin() {
        // Same check for time, using the item with id 2. The dialog is tagged with the time
        // string, which onDialogNegativeClick matches by tag.
        if(oTablero.getiTiempo() <= 0){
            oSesion.setbBoqueado(true);
            // Configurar el objeto de compra de tiempo
            oSesion.setoObjeto(ModObjeto.getInstance().mBuscarObjetoPorId(2));
            dSinTiempo = new FDSinTiempo();
            dSinTiempo.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsTiempo());
        }
    }

    @Override
    public void onDialogPositiveClick(DialogFragment oDialogo) {
        // The exit confirmation and the dialogs not kept in fields are matched by the tag they were
        // shown with, so those tags must match the oLenguaje strings used in show. The other
        // dialogs kept in fields are matched by reference.
        if(oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsSalir())) {
            oSesion.getoAudio().mPausarAudios();
            finish();
        } else if( oDialogo == dSinTurnos ) {
            // A purchase needs the energy of the item set in mTurnoFin: with 5 energy and a cost
            // of 3 the user gets one more turn and keeps 2, while with 2 energy the message shows
            // 1 still needed and the board stays locked. Without a purchase the shop opens. The
            // dialog is dismissed in every case.
            if (dSinTurnos.isbComprado()) {
                // Se debe restar la energia por el valor del objeto
                if(oConfiguracion.getiUsuEnergia() >= oSesion.getoObjeto().getiEnergia()) {
                    // Sumar un turno
                    oTablero.setiTurno(1 + oTablero.getiTurno());
                    oSesion.setbBoqueado(false);
                    // Quitar al usuario la enegia requerida
                    oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() - oSesion.getoObjeto().getiEnergia());
                    lblTurno.setText("" + oTablero.getiTurno());
                } else {
                    mMensaje(TAG, oLenguaje.getsEnergiaNecesaria() + " " + (oSesion.getoObjeto().getiEnergia() - oConfiguracion.getiUsuEnergia()));
                }
            } else {
                nAplicacion.mIrActivity(Tienda.class);
            }
            dSinTurnos.dismiss();
        } else if(oDialogo == dSinTiempo) {
            // Same energy rule as for turns, but a purchase adds 10000 ms and starts a new
            // HiloTiempo from the new total.
            if (dSinTiempo.isbComprado()) {
                // Se debe restar la energia por el valor del objeto
                if(oConfiguracion.getiUsuEnergia() >= oSesion.getoObjeto().getiEnergia()) {
                    // Sumar tiempo
                    oTablero.setiTiempo(10000 + oTablero.getiTiempo());
                    oSesion.setbBoqueado(false);
                    // Quitar al usuario la enegia requerida
                    oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() - oSesion.getoObjeto().getiEnergia());
                    // Exceucata clases para mantener tiempo
                    HiloTiempo hiloTiempo = new HiloTiempo(lblTiempo, oTablero.getiTiempo());
                    hiloTiempo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mMensaje(TAG, oLenguaje.getsEnergiaNecesaria() + " " + (oSesion.getoObjeto().getiEnergia() - oConfiguracion.getiUsuEnergia()));
                }
            } else {
                nAplicacion.mIrActivity(Tienda.class);
            }
            dSinTiempo.dismiss();
        } else if (oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsFin())) {
            oSesion.getoAudio().mPausarAudios();
            finish();
        } else if(oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsCartaNueva())) {
            oDialogo.dismiss();
        } else if (oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsCartas())) {
            // The dialog tagged with the cards string must be an FDObstaculoEncontrado, or the
            // cast throws. Its cost comes from oSesion.getoObjeto() as for the other purchases.
            // With too little energy it stays open; declining the purchase opens the shop and also
            // closes this activity.
            FDObstaculoEncontrado obstaculoEncontrado = (FDObstaculoEncontrado)oDialogo;
            if (obstaculoEncontrado.isbComprado()) {
                // Se debe restar la energia por el valor del objeto
                if(oConfiguracion.getiUsuEnergia() >= oSesion.getoObjeto().getiEnergia()) {
                    oSesion.setbBoqueado(false);
                    // Quitar al usuario la enegia requerida
                    oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() - oSesion.getoObjeto().getiEnergia());
                    oDialogo.dismiss();
                } else {
                    mMensaje(TAG, oLenguaje.getsEnergiaNecesaria() + " " + (oSesion.getoObjeto().getiEnergia() - oConfiguracion.getiUsuEnergia()));
                }
            } else {
                nAplicacion.mIrActivity(Tienda.class);
                oDialogo.dismiss();
                finish();
            }
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment oDialogo) {
        // Declining any of the three out-of-budget dialogs ends the round as failed; the time
        // dialog is matched by its tag rather than by the dSinTiempo field.
        if (oDialogo == dSinTurnos) {
            mDialogoFin();
            oDialogo.dismiss();
        } else if(oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsTiempo())) {
            mDialogoFin();
            oDialogo.dismiss();
        } else if (oDialogo == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsCartas())) {
            mDialogoFin();
            oDialogo.dismiss();
        }
    }

    @Override
    public void onDialogNeutralClick(DialogFragment dialog) {
        // Any dialog's neutral button plays the rewarded ad if one is loaded, and the reward
        // itself arrives later in onRewarded. Without a loaded ad the board is locked, a message
        // is shown and the dialog stays open.
        if(mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
            dialog.dismiss();
        } else {
            oSesion.setbBoqueado(true);
            mMensaje(TAG, oLenguaje.getsNoHayPublicidad());
        }
    }

    private void mDialogoFin() {
        // Shows the score dialog with the failed title and no prize, coins or energy. Its end tag
        // sends its positive button to the branch that pauses audio and finishes.
        oSesion.setbBoqueado(true);
        // Abrir dialogo de puntuacion
        FDPuntuacion fdPuntuacion = new FDPuntuacion();
        fdPuntuacion.setsTitulo(oLenguaje.getsNoSuperado());
        fdPuntuacion.setiPremio(0);
        fdPuntuacion.setiMonedas(0);
        fdPuntuacion.setiEnergia(0);
        fdPuntuacion.show(oSesion.getoActivity().getSupportFragmentManager(), oSesion.getoLenguaje().getsFin());
    }


    @Override
    protected void onResume() {
        // Starts the adventure music on every return to this screen; the exit paths pause it
        // before finish.
        super.onResume();
        oSesion.getoAudio().mReproduceAventura();
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity is torn down.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are added here; returning true still lets the menu be shown.
        return true;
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
        // A rewarded ad must be loaded again after it has been shown, so a new request goes out as
        // soon as it closes.
        mRewardedVideoAd.loadAd(ObjLenguaje.PUB_BONIFICADO_ADMOB, new AdRequest.Builder().build());
    }
    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewardItem.getAmount();
        // Reward the user.
        oSesion.setbBoqueado(false);
        // Both counters grow, by one turn and 10000 ms, whatever the game type, and the board is
        // unlocked; only the counter of the active type is shown and announced below.
        oTablero.setiTurno(oTablero.getiTurno() + 1);
        oTablero.setiTiempo(oTablero.getiTiempo() + 10000);
        // Mecanica especial del juego
        switch (oObjeto.getiIdJTi()) {
            case ObjConstante.JUEGO_TURNOS:
            case ObjConstante.JUEGO_TURNOS_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_TURNOS:
            case ObjConstante.JUEGO_BUSQUEDA_TURNOS:
            case ObjConstante.JUEGO_BUSQUEDA_TURNOS_OBTACULOS:
                // Actualizar Numero de turnos
                lblTurno.setText("" + oTablero.getiTurno());
                mMensaje(TAG, oLenguaje.getsTurnos() + " + 1");
                break;
            case ObjConstante.JUEGO_TIEMPO:
            case ObjConstante.JUEGO_TIEMPO_OBSTACULOS:
            case ObjConstante.JUEGO_INFINITO_TIEMPO:
            case ObjConstante.JUEGO_BUSQUEDA_TIEMPO:
            case ObjConstante.JUEGO_BUSQUEDA_TIEMPO_OBTACULOS:
                // Actualizar tiempo
                lblTiempo.setText( "" + oTablero.getiTiempo()/1000);
                // At 0 the countdown had stopped (FDSinTiempo): it goes on with the time won.
                if (oTablero.getiTiempo() <= 10000) new HiloTiempo(lblTiempo, oTablero.getiTiempo()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Shows the seconds added, as the turn case shows the turn added.
                mMensaje(TAG, oLenguaje.getsTiempo() + " + " + 10);
                break;
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
}

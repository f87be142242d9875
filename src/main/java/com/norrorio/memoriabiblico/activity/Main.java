/*
 * Runs the home screen: onCreate loads session data and contents, builds the drawer header, the
 * tab pager and the labels, wires the listeners, grants the daily reward and starts a HiloBuscar
 * task. Shared state lives in the inherited session, configuration and counter objects (oSesion,
 * oConfiguracion, oContador), which the drawer, the settings dialog, the store purchase and the
 * puzzle launcher all read and write. mAjustes refreshes the contents list, the points and coin
 * labels and the puzzle button, and runs on every onResume and after a successful purchase. Dialog
 * results come back through onDialogPositiveClick, which tells the exit, settings and download
 * dialogs apart.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.fragmento.FMensaje;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDAjustes;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDConfirmar;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDRecompensa;
import com.norrorio.memoriabiblico.activity.fragmento.lista.FLContenido;
import com.norrorio.memoriabiblico.modelo.ModContenido;
import com.norrorio.memoriabiblico.modelo.ModEscena;
import com.norrorio.memoriabiblico.modelo.ModFondo;
import com.norrorio.memoriabiblico.modelo.ModLogro;
import com.norrorio.memoriabiblico.modelo.ModPerfil;
import com.norrorio.memoriabiblico.modelo.ModTienda;
import com.norrorio.memoriabiblico.modelo.hilo.HiloBuscar;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

import java.util.ArrayList;

public class Main extends App implements NavigationView.OnNavigationItemSelectedListener {

    private final static String TAG = "Main";
    /**
     * Points needed before the second floating button, which starts the drag puzzle, is shown;
     * mAjustes compares with >=, so 3000 points shows it and 2999 hides it.
     */
    private static final int PUNTOS_DESBLOQUEO_PUZZLE = 3000;
    private FloatingActionButton btnFlotante2;
    private FLContenido flContenidos;
    private FDAjustes dAjustes;
    private FDConfirmar dSalir;
    private ImageView imaUsuario;
    private TextView lblBillete;
    private TextView lblMoneda;
    private ModContenido modContenido;
    private ModEscena modEscena;
    /**
     * Counts how many times the about dialog has been opened; it is never reset, so once it
     * reaches 7 every later about tap opens the log screen.
     */
    private int iVerLog = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: mDatosIniciales sets the layout that addComponentes searches for views,
        // and addEventos needs those views to attach its listeners.
        mDatosIniciales();
        addComponentes();
        addEventos();
        mRecompensa();
        new HiloBuscar().execute();
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();

        setContentView(R.layout.a_main);
        setiResMenu(R.menu.m_main);
        setiResImagenBoton(R.drawable.tienda);

        // Clears any search text left in the session.
        oSesion.setsBuscar("");

        oSesion.getoAnuncio().setActivity(Main.this);
        modContenido = ModContenido.getInstance();
        modEscena = ModEscena.getInstance();
        // Loads the contents into the session; the size check below reads that list.
        modContenido.mConsultarContenidos();

        // When contents are present, the stored database version is set to the current VERSION_BD
        // constant.
        if (oSesion.getLstContenidos().size() > 0)
            oSesion.getoConfiguracion().setiVersionBD(ObjLenguaje.VERSION_BD);
    }

    @Override
    public void addComponentes() {
        super.addComponentes();

        // Header views are filled inside a try, so a failure shows a message instead of stopping
        // the screen.
        try {
            View vHeader = nvNavegacion.getHeaderView(0);
            TextView lblUsuario = vHeader.findViewById(R.id.lblUsuario);
            TextView lblVersion = vHeader.findViewById(R.id.lblVersion);
            TextView lblCorreo = vHeader.findViewById(R.id.lblCorreo);
            imaUsuario = vHeader.findViewById(R.id.imaUsuario);
            lblBillete = vHeader.findViewById(R.id.lblBillete);
            lblBillete.setText(oConfiguracion.getiBilletes()+"");
            // The bill count is written, but the label stays hidden.
            lblBillete.setVisibility(View.GONE);
            lblUsuario.setText(oUsuario.getsNombre());
            lblVersion.setText(ObjLenguaje.APP_VERSION);
            lblCorreo.setText(oUsuario.getsCorreo());
        } catch (Exception e) {
            mMensaje(TAG, e.getMessage());
        }

        flContenidos = new FLContenido();

        adapter.addFragment(flContenidos, oLenguaje.getsCapitulos());

        vpPagina.setAdapter(adapter);
        tlPestanas.setupWithViewPager(vpPagina);
        // Main has a single tab, so the tab strip is hidden.
        tlPestanas.setVisibility(View.GONE);
        lblPiePagina.setText(oConfiguracion.getiUsuPuntos() + "");

        lblMoneda = findViewById(R.id.lblMoneda);
        lblMoneda.setText(oConfiguracion.getiUsuMonedas()+"");

        btnFlotante2 = findViewById(R.id.btnFlotante2);
    }

    @Override
    public void addEventos() {
        nvNavegacion.setNavigationItemSelectedListener(Main.this);
        btnFlotante.setOnClickListener(this);
        btnFlotante2.setOnClickListener(this);
        imaUsuario.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The store button check is a separate if, so it is tested on every click before the
        // puzzle and avatar branches.
        if (v == btnFlotante)
            nAplicacion.mIrActivity(Tienda.class);
        if(v == btnFlotante2)
            mJugarArrastrar();
        else if(v == imaUsuario)
            oSesion.getModelo().mIrActivity(Perfil.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Coins are re-read right before the drawer opens, so the label shows the current
                // balance.
                lblMoneda.setText("" + oConfiguracion.getiUsuMonedas());
                dlCaja.openDrawer(Gravity.START);
                break;
            case R.id.itmAjustes:
                dAjustes = new FDAjustes();
                dAjustes.show(getSupportFragmentManager(), oLenguaje.getsAjustes());
                break;
            case R.id.itmCatalago:
                nAplicacion.mIrActivity(Catalago.class);
                break;
            case R.id.itmTienda:
                nAplicacion.mIrActivity(Tienda.class);
                break;
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        // Dialogs are told apart by fragment tag; the exit dialog is shown under the getsSalir tag
        // both from the drawer and from Back, so this one check covers both.
        if (dialog == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsSalir())) {
            oSesion.getoAudio().mDetenerAudio();
            finish();
        } else if (dialog == dAjustes) {
            // Copies every value from the settings dialog into the configuration, then closes the
            // dialog.
            oConfiguracion.setiUsuNivel(dAjustes.getiNivel());
            oConfiguracion.setiEnergiaExtra(dAjustes.getiEnergiaExtra());
            oConfiguracion.setiTurnoExtra(dAjustes.getiTurnoExtra());
            oConfiguracion.setfTiempoExtra(dAjustes.getfTiempoExtra());
            oConfiguracion.setiAmuletoExtra(dAjustes.getiAmuleto());
            oConfiguracion.setfFortuna(dAjustes.getfFortuna());
            oConfiguracion.setiUsuFondo(dAjustes.getiFondo());
            dAjustes.dismiss();
        }else if(dialog == getSupportFragmentManager().findFragmentByTag(oLenguaje.getsDescargar())){
            try {
                int iCosto = oSesion.getoTienda().getiCostoConDescuento();

                // Example: a cost of 50 with 30 coins shows a message asking for 20 more; with 50
                // or more coins the purchase goes ahead.
                if (oConfiguracion.getiUsuMonedas() >= iCosto)
                    mDescargarProducto();
                else
                    mMensaje(TAG, oLenguaje.getsMonedasNecesarias() + ": " + (iCosto - oConfiguracion.getiUsuMonedas()));

            } catch (Exception e) {
                // On any error the pending store item is dropped, so it is not reused.
                oSesion.setoTienda(null);
                mMensaje(TAG, e.getMessage());
            }
            dialog.dismiss();
        }
    }

    /**
     * Coins are charged only when saving the purchase returns a positive result. After that the
     * purchase count is checked against achievement 4, the profile is backed up and the labels are
     * refreshed. The pending item is cleared either way.
     */
    private void mDescargarProducto() {

        ModTienda modelo = ModTienda.getInstance();

        if (modelo.mGuardarUsuarioTienda(oSesion.getoTienda().getiId()) > 0) {
            oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas() - oSesion.getoTienda().getiCostoConDescuento());
            oSesion.setbActualizar(true);
            oContador.setiComprados(oContador.getiComprados() + 1);
            mValidarLogro(ObjConstante.LOGRO_TIENDA, oContador.getiComprados());
            ModPerfil mPerfil = ModPerfil.getInstance();
            mPerfil.mGuardarRespaldoPerfilWS();
            mAjustes();
        } else
            mMensaje(TAG, oLenguaje.getsError());

        oSesion.setoTienda(null);
    }

    /**
     * Builds a drag puzzle from the scenes unlocked by the user's points and opens JugarArrastra.
     * The session piece list is replaced with one piece per unlocked scene, then 11 pieces are
     * drawn at random without repetition, so after the call that session list holds only the
     * undrawn pieces.
     */
    private void mJugarArrastrar(){
        int iTitulo = 0;

        oSesion.setLstPiezas(new ArrayList<ObjPieza>());

        for(ObjEscena itEscena : modEscena.mConsultarEscenasPorPuntos(oConfiguracion.getiUsuPuntos())){
            ObjPieza itPieza = new ObjPieza();
            itPieza.setiId(itEscena.getiId());
            itPieza.setsNombre(itEscena.getsNombre());
            oSesion.getLstPiezas().add(itPieza);
        }

        ObjEscena oEscena = new ObjEscena();
        oEscena.setsNombre(ObjLenguaje.APP_NAME);

        ObjTablero oTablero = new ObjTablero();
        // A board of 3 columns by 9 rows; the row count, 9, also caps how many drawn pieces go
        // onto the board, so pieces 0 to 8 are placed there and pieces 9 and 10 appear only in the
        // scene list.
        oTablero.setiColumna(3);
        oTablero.setiFila(9);

        oEscena.setoTablero(oTablero);
        oEscena.getoTablero().setLstPiezas(new ArrayList<ObjPieza>());
        oEscena.setLstPiezas(new ArrayList<ObjPieza>());

        int iTopTablero = oTablero.getiFila();
        ArrayList<ObjPieza> lstPiezas = oSesion.getLstPiezas();

        // Picks random pieces: the first rows go on the board, all are inserted shuffled into the scene
        for (int i = 0; i < 11; i++) {
            // Random index into the pieces still left; for example, with 20 left and Math.random()
            // at 0.53 it is 10.
            int iPos = (int) (Math.random() * lstPiezas.size());

            ObjPieza itPieza = new ObjPieza();
            itPieza.setiId(lstPiezas.get(iPos).getiId());
            itPieza.setsNombre(lstPiezas.get(iPos).getsNombre());
            // Copies the id, name and state into a new piece, which the board list and the scene
            // list then both hold.
            itPieza.setiEstado(lstPiezas.get(iPos).getiEstado());

            if (i < iTopTablero) {
                oEscena.getoTablero().getLstPiezas().add(itPieza);
            }

            // With iTitulo at 0, the first piece is appended and each later one goes in at a
            // random index below the current size. As a result, the first piece always stays last.
            if (i > iTitulo) {
                oEscena.getLstPiezas().add((int) (Math.random() * oEscena.getLstPiezas().size()), itPieza);
            } else {
                oEscena.getLstPiezas().add(itPieza);
            }

            // Removing the drawn piece keeps later draws from repeating it.
            lstPiezas.remove(iPos);

        }

        oSesion.setoEscena(oEscena);
        // The background is taken from the session background list at the index the user chose in
        // the configuration.
        oSesion.setoFondo(oSesion.getLstFondos().get(oSesion.getoConfiguracion().getiUsuFondo()));

        // The ad is requested before the switch to the puzzle screen.
        oSesion.getoAnuncio().mMuestraPublicidad();
        oSesion.getModelo().mIrActivity(JugarArrastra.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.m_main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        int id = item.getItemId();
        FMensaje dMensaje;
        item.setChecked(false);

        switch (id){
            case R.id.nav_acerca:
                // After several taps on "about", the log screen is opened instead
                if(iVerLog==7)
                    oSesion.getLibLog().mIrActivityLog();
                else{
                    // Example: taps one to seven show the about dialog and raise the counter to 7,
                    // and the eighth tap opens the log.
                    iVerLog++;
                    dMensaje = new FMensaje();
                    dMensaje.setsTitulo(oLenguaje.getsAcerca());
                    dMensaje.setsMensaje(oLenguaje.getsTextoAcerca());
                    dMensaje.show(getSupportFragmentManager(), oLenguaje.getsAcerca());
                }
                break;
            case R.id.nav_contacto:
                nAplicacion.mEnviarEmail();
                break;
            case R.id.nav_compartir:
                nAplicacion.mCompartir();
                break;
            case R.id.nav_mas:
                nAplicacion.mPerfilGooglePlay();
                break;
            case R.id.nav_valorar:
                nAplicacion.mValorarAplicacion();
                break;
            case R.id.nav_politica:
                nAplicacion.mVerPolitica();
                break;
            case R.id.nav_salir:
                // The exit dialog is shown under the getsSalir tag, which onDialogPositiveClick
                // uses to stop the audio and finish.
                dSalir = new FDConfirmar();
                dSalir.setsTitulo("");
                dSalir.setsMensaje(oLenguaje.getsPreguntaSalir());
                dSalir.show(getSupportFragmentManager(), oLenguaje.getsSalir());
                break;
            case R.id.nav_log:
                oSesion.getLibLog().mIrActivityLog();
                break;
            case R.id.nav_novedad:
                nAplicacion.mIrActivity(Novedad.class);
                break;
        }

        item.setChecked(false);
        // Closes the drawer whichever item was chosen.
        dlCaja.closeDrawers();

        return true;
    }

    /**
     * Reloads achievements, backgrounds and contents through their models and stores the full
     * scene list in the session.
     */
    @Override
    public void mBuscar() {
        ModLogro modLogro = ModLogro.getInstance();
        ModFondo modFondo = ModFondo.getInstance();
        modLogro.mConsultarLogros();
        modFondo.mConsultarFondos();
        modContenido.mConsultarContenidos();
        oSesion.setLstEscenas(modEscena.mConsultarEscenas());
    }

    /**
     * Refreshes the contents list and the points and coin labels from the configuration, and shows
     * the puzzle button only at or above PUNTOS_DESBLOQUEO_PUZZLE points.
     */
    @Override
    public void mAjustes() {
        flContenidos.mActualizar();
        lblPiePagina.setText(oConfiguracion.getiUsuPuntos() + "");
        lblMoneda.setText(oConfiguracion.getiUsuMonedas()+"");

        if(oConfiguracion.getiUsuPuntos() >= PUNTOS_DESBLOQUEO_PUZZLE)
            btnFlotante2.setVisibility(View.VISIBLE);
        else
            btnFlotante2.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds the ad helper to this activity each time it comes back to the foreground.
        oSesion.getoAnuncio().setActivity(Main.this);
        // Refreshes the list, the labels and the puzzle button after returning from other screens.
        mAjustes();
        oSesion.getoAudio().mReproduceFondo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back pauses the audio and asks to confirm the exit; the audio is stopped and the
            // activity finished only on a positive answer.
            oSesion.getoAudio().mPausarAudios();
            dSalir = new FDConfirmar();
            dSalir.setsMensaje(oLenguaje.getsPreguntaSalir());
            dSalir.show(getSupportFragmentManager(), oLenguaje.getsSalir());
        }

        // Only Back is consumed here; other keys, such as volume, go on to the system.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Grants a daily reward once per date. When the configuration's current date differs from the
     * stored session date, it shows the reward dialog, adds 1 coin and 10 points, and stores the
     * new date so the reward is not repeated until mFecha returns another value. It also counts
     * one more session and checks the session achievement.
     */
    private void mRecompensa(){
        try{
        String fecha = oConfiguracion.mFecha();

        if(!fecha.equals(oConfiguracion.getsFechaSesion())){
            int iRecompensa = 1;
            FDRecompensa dMensaje = new FDRecompensa();
            dMensaje.setiNumero(iRecompensa);
            dMensaje.show(getSupportFragmentManager(), oLenguaje.getsRecompensa());
            oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas()+iRecompensa);
            oConfiguracion.setiUsuPuntos(oConfiguracion.getiUsuPuntos()+10);
            oConfiguracion.setsFechaSesion(fecha);
            oContador.setiSesion(oContador.getiSesion()+1);
            // The achievements are loaded here, since HiloBuscar has not loaded them yet at start.
            ModLogro.getInstance().mConsultarLogros();
            mValidarLogro(ObjConstante.LOGRO_SESION, oContador.getiSesion());
        }

        }catch (Exception e){
            mMensaje(TAG, e.getMessage());
        }
    }
}

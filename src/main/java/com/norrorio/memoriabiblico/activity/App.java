/*
 * The base activity for every screen. A subclass sets its layout, then calls mDatosIniciales, then
 * addComponentes. mDatosIniciales fills the shared ObjSesion singleton with the other singletons
 * and copies their references into protected fields. addComponentes looks up every optional view
 * in its own try block, so a layout that lacks a view only loses that part. The class also offers
 * message helpers, achievement checks and logging through the session's LibLog. Its lifecycle
 * hooks keep the session's current activity up to date and stop or release text-to-speech. The
 * empty methods are hooks for subclasses to override.
 */
package com.norrorio.memoriabiblico.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.configuracion.IDialogListener;
import com.norrorio.memoriabiblico.activity.configuracion.IDialogListenerLista;
import com.norrorio.memoriabiblico.activity.fragmento.FPagerAdapter;
import com.norrorio.memoriabiblico.libreria.log.LibLog;
import com.norrorio.memoriabiblico.modelo.ModLogro;
import com.norrorio.memoriabiblico.modelo.Modelo;
import com.norrorio.memoriabiblico.objeto.ObjAnuncio;
import com.norrorio.memoriabiblico.objeto.ObjAudio;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjContador;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjLimitador;
import com.norrorio.memoriabiblico.objeto.ObjLogro;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjUsuario;

import java.util.Locale;

public class App extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener, ViewPager.OnPageChangeListener, IDialogListenerLista, IDialogListener {
    private static final String TAG = "App";
    /**
     * Values for setVisibility.
     */
    protected final static int VISIBLE = View.VISIBLE;
    protected final static int GONE = View.GONE;
    protected final static int SI = 0;
    protected final static int NO = 1;
    /**
     * A menu resource id; 0 means no menu, because onCreateOptionsMenu inflates only when the id
     * is greater than 0.
     */
    private int iResMenu;
    private int iResImagenBoton;
    private int iResImagenMenu;

    protected TextToSpeech ttsAudio;
    protected Toolbar tbHerramientas;
    protected ActionBar supportActionBar;
    protected DrawerLayout dlCaja;
    protected NavigationView nvNavegacion;
    protected ViewPager vpPagina;
    protected FloatingActionButton btnFlotante;
    protected TabLayout tlPestanas;
    protected TextView lblPiePagina;

    protected Modelo nAplicacion;
    protected ObjConfiguracion oConfiguracion;
    protected ObjContador oContador;
    protected ObjLimitador oLimitador;
    protected ObjLenguaje oLenguaje;
    protected LibLog libLog;
    protected ObjSesion oSesion;
    protected ObjUsuario oUsuario;
    /**
     * Static, so all screens share it; each addComponentes call replaces it with an adapter tied
     * to its own fragment manager.
     */
    protected static FPagerAdapter adapter;
    protected ProgressBar pbProgreso;
    protected LinearLayout llAyuda;

    @Override
    public void onCreate(Bundle savedInstanceState){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // These defaults are written during onCreate, so a subclass must call the image setters
        // after App.onCreate and before addComponentes, or its values are lost or never applied.
        iResImagenBoton = R.drawable.buscar;
        iResImagenMenu = R.drawable.menu;
    }

    /**
     * Order matters: oConfiguracion must be assigned before mObtenerUsuario reads it. The
     * session's ad object must be set before setActivity is called on it. Any exception skips
     * every later step and is logged with Log.d, since libLog may not be set yet.
     */
    public void mDatosIniciales() {
        try {
            oSesion = ObjSesion.getInstance();
            oSesion.setoConfiguracion(ObjConfiguracion.getInstance(this));
            oSesion.setoContador(ObjContador.getInstance(this));
            oSesion.setoLimitador(ObjLimitador.getInstance(this));
            oSesion.setoLenguaje(ObjLenguaje.getInstance(this));
            oSesion.setoAnuncio(ObjAnuncio.getInstance(this));
            oSesion.setoAudio(ObjAudio.getInstance(this));
            oSesion.getoAnuncio().setActivity(this);
            oSesion.setLibLog(LibLog.getInstance(this));
            oSesion.setModelo(new Modelo());
            oSesion.setoActivity(this);
            oConfiguracion = oSesion.getoConfiguracion();
            oContador = oSesion.getoContador();
            oLimitador= oSesion.getoLimitador();
            oLenguaje = oSesion.getoLenguaje();
            nAplicacion = oSesion.getModelo();
            libLog = oSesion.getLibLog();
            oUsuario=mObtenerUsuario();
            oSesion.setoUsuario(oUsuario);
            oUsuario = oSesion.getoUsuario();
        }catch (Exception e){
            Log.d (TAG, "mDatosIniciales: " + e.getMessage());
        }
    }

    public void setiResMenu(int iResMenu) {
        this.iResMenu = iResMenu;
    }

    public void setiResImagenBoton(int iImagenBoton) {
        this.iResImagenBoton = iImagenBoton;
    }

    public void setiResImagenMenu(int iImagenMenu) {
        this.iResImagenMenu = iImagenMenu;
    }

    /**
     * Builds the user from the stored configuration values and also stores it in the session, so
     * the caller's later setoUsuario stores the same object again.
     */
    private ObjUsuario mObtenerUsuario() {
        ObjUsuario oReturn=new ObjUsuario();
        oReturn.setiId(oConfiguracion.getiUsuId());
        oReturn.setsNombre(oConfiguracion.getsUsuNombre());
        oReturn.setsClave(oConfiguracion.getsUsuClave());
        oReturn.setsDispositivo(oConfiguracion.getsUsuDispositivo());
        oReturn.setsCorreo(oConfiguracion.getsUsuCorreo());
        oSesion.setoUsuario(oReturn);
        return oReturn;
    }

    public void mAsignarIdioma(){
    }

    /**
     * findViewById returns null when the layout lacks an id and does not throw. A catch below
     * therefore fires only when a later call in the same block uses the null view, such as
     * setTabMode or setVisibility.
     */
    public void addComponentes() {
        ttsAudio = new TextToSpeech(getApplicationContext(),this);

        try{
            // Makes the toolbar the action bar and shows the up button; the later block stores the
            // same toolbar in tbHerramientas.
            setSupportActionBar(findViewById(R.id.tbHerramientas));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            libLog.mLog(TAG,"Toolbar: " + e.getMessage());
        }

        try {
            adapter = new FPagerAdapter(getSupportFragmentManager());
        } catch (Exception e) {
            libLog.mLog(TAG, "adapter : " + e.getMessage());
        }

        try {
            dlCaja = findViewById(R.id.dlCaja);
        } catch (Exception e) {
            libLog.mLog(TAG, "dlCaja : " + e.getMessage());
        }

        try {
            nvNavegacion = findViewById(R.id.nvMenu);
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG,"nvNavegacion: " + e.getMessage());
        }

        try {
            vpPagina = findViewById(R.id.vpPagina);
        }catch (Exception e){
            libLog.mLog(TAG,"vpPagina: " + e.getMessage());
        }

        try {
            tlPestanas = findViewById(R.id.tlPestanas);
            tlPestanas.setTabMode(TabLayout.MODE_FIXED);
        }catch (Exception e){
            libLog.mLog(TAG,"tlPestanas: " + e.getMessage());
        }

        try {
            btnFlotante = findViewById(R.id.btnFlotante);
            btnFlotante.setImageResource(iResImagenBoton);
        }catch (Exception e){
            libLog.mLog(TAG,"btnFlotante: " + e.getMessage());
        }

        try{
            pbProgreso = findViewById(R.id.pbProgreso);
        }catch (Exception e){
            libLog.mLog(TAG,"pbProgreso: " + e.getMessage());
        }

        try {
            tbHerramientas = findViewById(R.id.tbHerramientas);
            setSupportActionBar(tbHerramientas);
        }catch (Exception e){
            libLog.mLog(TAG,"tbHerramientas: " + e.getMessage());
        }

        try{
            lblPiePagina = findViewById(R.id.lblPiePagina);
        }catch (Exception e){
            Log.d(TAG,"lblPiePagina: " + e.getMessage());
        }

        try {
            llAyuda = findViewById(R.id.llAyuda);
            llAyuda.setVisibility(View.GONE);
        }catch (Exception e){
            libLog.mLog(TAG,"llAyuda: " + e.getMessage());
        }

        try {
            // The up arrow is swapped for the menu icon only when the layout has a drawer; the up
            // button is enabled in both cases.
            if (getSupportActionBar() != null && dlCaja != null ) {
                Drawable toolbarIcon = VectorDrawableCompat.create(getResources(), iResImagenMenu, getTheme());
                getSupportActionBar().setHomeAsUpIndicator(toolbarIcon);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            libLog.mLog(TAG,getLocalClassName() + ": " + e.getMessage());
        }
    }

    public void addEventos() {
    }

    /**
     * Snackbar.make needs a view, so on a screen without vpPagina the message is only logged and
     * the resulting exception is logged as well.
     */
    public void mMensaje(String sTag,String sMensaje) {
        try {
            mLog(sTag, sMensaje);
            Snackbar.make(vpPagina, sMensaje, Snackbar.LENGTH_SHORT).show();
        }catch (Exception e){
            mLog(TAG,e.getMessage());
        }
    }

    public void mMensaje(String sMensaje,int iDuracion) {
        try {
            mLog(sMensaje);
            Snackbar.make(vpPagina, sMensaje, iDuracion).show();
        }catch (Exception e){
            mLog(TAG,e.getMessage());
        }
    }

    /**
     * Puts the icon to the left of the snackbar text with md_keylines padding; unlike the other
     * variants, this one does not log the message.
     */
    public void mMensaje(int iIcono,String sMensaje,int iDuracion) {
        try {
            Snackbar snackbar = Snackbar.make(vpPagina, sMensaje, iDuracion);
            TextView tvMensaje = snackbar.getView().findViewById(R.id.snackbar_text);
            tvMensaje.setCompoundDrawablesWithIntrinsicBounds(iIcono, 0, 0, 0);
            tvMensaje.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.md_keylines));
            snackbar.show();
        }catch (Exception e){
            mLog(TAG,e.getMessage());
        }
    }

    /**
     * Checks whether a score reaches an achievement's goal and, if so, saves it and rewards the
     * user. Example: with goal 100, 50 points and level 3, a score of 120 whose save returns a
     * positive result adds 50 points and 30 coins and shows the toast. A save result of 0 or less
     * shows the error text. A score of 90, or an unknown id, does nothing.
     */
    public void mValidarLogro(int iLogroId, int iPuntajeConseguido){
        try {
            ObjLogro oLogro = oSesion.getoLogro(iLogroId);
            if(oLogro!=null && iPuntajeConseguido >= oLogro.getiObjetivo()) {
                ModLogro nLogro = ModLogro.getInstance();
                if(nLogro.mGuardarUsuarioLogro(oLogro.getiId())>0) {
                    oConfiguracion.setiUsuPuntos(oConfiguracion.getiUsuPuntos() + oLogro.getiPuntos());
                    oConfiguracion.setiUsuMonedas(oConfiguracion.getiUsuMonedas() + (oLogro.getiNivel() * 10));
                    mMensajeLogro(oLogro);
                }else
                    mMensaje(TAG,oLenguaje.getsError());
            }
        }catch (Exception e){
            mLog(TAG,e.getMessage());
        }
    }

    public void mMensajeLogro(ObjLogro objLogro){
        try {
            // The coin amount is computed as level times 10, as in mValidarLogro; both must change
            // together to keep the toast accurate.
            String sDescripcion=objLogro.getsNombre() + "\n" + objLogro.getiPuntos() + " " + oLenguaje.getsFe();
            String sMonedas=(objLogro.getiNivel() * 10) + " " + oLenguaje.getsMonedas();
            mLog(oLenguaje.getsLogroAlcanzado());
            Toast toast = new Toast(this);
            View view=getLayoutInflater().inflate(R.layout.toast_logro, findViewById(R.id.rlToast));
            TextView lblDescripcion = view.findViewById(R.id.lblDescripcion);
            TextView lblMonedas = view.findViewById(R.id.lblMonedas);
            lblDescripcion.setText(sDescripcion);
            lblMonedas.setText(sMonedas);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            // Reloads the achievements after the toast is shown.
            ModLogro.getInstance().mConsultarLogros();
        }catch (Exception e){
            mLog(TAG, e.getMessage());
        }
    }

    /**
     * All three variants go through oSesion, which is null until mDatosIniciales runs, so calling
     * them earlier throws.
     */
    public void mLog(String sMensaje){
        oSesion.getLibLog().mLog(sMensaje);
    }

    public void mLog(String sTag, String sMensaje){
        oSesion.getLibLog().mLog(sTag,sMensaje);
    }

    public void mLog(String sTag, String sMensaje, String sDetalle){
        oSesion.getLibLog().mLog(sTag,sMensaje,sDetalle);
    }

    /**
     * Passing true hides the pager and the floating button and shows the progress bar; passing
     * false does the reverse. Each view is in its own try block, so a missing one does not stop
     * the others.
     */
    public void mMostrarBarraProgreso(boolean bMostrar) {
        try {
            vpPagina.setVisibility(bMostrar ? GONE : VISIBLE);
        }catch (Exception e){
            libLog.mLog(TAG,"vpPagina: " + e.getMessage());
        }
        try {
            btnFlotante.setVisibility(bMostrar ? GONE : VISIBLE);
        }catch (Exception e){
            libLog.mLog(TAG,"btnFlotante: " + e.getMessage());
        }
        try {
            pbProgreso.setVisibility(bMostrar ? VISIBLE : GONE);
        }catch (Exception e){
            libLog.mLog(TAG,"pbProgreso: " + e.getMessage());
        }
    }

    public void mRefrescar(){
    }

    @Override
    public void onClick(View v) {
    }

    public void mGuardar(){
    }

    public void mEliminar(){

    }

    public void mBuscar(){
    }

    public void mAjustes(){
    }

    @Override
    public boolean onCreateOptionsMenu(Menu objMenu) {
        if (this.iResMenu > 0) {
            getMenuInflater().inflate(this.iResMenu, objMenu);
        }
        return super.onCreateOptionsMenu(objMenu);
    }

    /**
     * Any item, including the toolbar's up button, clears the search text and closes the screen;
     * returning true marks the event as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try{
            item.getItemId();
            oSesion.setsBuscar("");
            finish();
        }catch (Exception e){
            mLog(TAG,e.getMessage());
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the visible screen so code that reaches it through oSesion.getoActivity acts
        // on the one in front.
        oSesion.setoActivity(this);
    }

    @Override
    protected void onPause() {
        // Stops the speech engine on every pause; it is released when the screen is destroyed.
        if(ttsAudio!=null) {
            ttsAudio.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(ttsAudio!=null) {
            // shutdown releases the speech engine; after this call the instance can no longer be
            // used.
            ttsAudio.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        // Called when the user leaves the app by their own action, such as pressing Home; it
        // pauses all audio.
        oSesion.getoAudio().mPausarAudios();
        super.onUserLeaveHint();
    }

    @Override
        public void onInit(int i) {
            // On successful initialization, speech uses the device's default locale.
            if(i != TextToSpeech.ERROR)
                ttsAudio.setLanguage(Locale.getDefault());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onDialogPositiveClick(DialogFragment dialogFragment) {
        }

        @Override
        public void onDialogNegativeClick(DialogFragment dialogFragment) {
        }

        @Override
        public void onDialogNeutralClick(DialogFragment dialogFragment) {
        }

        @Override
        public void onDialogItemClick(DialogFragment dialogFragment, int iPosicion) {
        }
    }

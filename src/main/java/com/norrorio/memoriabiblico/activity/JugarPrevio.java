/*
 * Shows a full-screen preview of the session scene, with its name, description and image on a
 * colored background, before play begins. Tapping any of those views or the next button opens
 * Jugar and closes the preview. The floating button shares a capture of the preview layout and
 * counts the share toward an achievement.
 */
package com.norrorio.memoriabiblico.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjEscena;

public class JugarPrevio extends App {

    private static final String TAG = "JugarPrevio";
    // Objetos
    private ObjEscena oObjeto;
    // Controles UI
    private Button btnSiguiente;
    private TextView lblTitulo;
    private TextView lblDescripcion;
    private ImageView imaObjeto;
    private FrameLayout flPrevio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate and setContentView, since
        // requesting a feature after content is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_previo_juego);
        setiResImagenBoton(R.drawable.compartir);
        mDatosIniciales();              // Inicializar datos
        addComponentes();               // Agregar componentes a la ventana
        addEventos();                   // Agrear eventos
    }

    @Override
    public void mDatosIniciales() {
        super.mDatosIniciales();
        oObjeto = oSesion.getoEscena();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        lblTitulo = findViewById(R.id.lblTitulo);
        lblDescripcion = findViewById(R.id.lblDescripcion);
        imaObjeto = findViewById(R.id.imaObjeto);
        btnSiguiente = findViewById(R.id.btnSiguiente);
        flPrevio = findViewById(R.id.flPrevio);
        lblTitulo.setText(oObjeto.getsNombre());
        lblDescripcion.setText(oObjeto.getsDescripcion());
        imaObjeto.setImageResource(oObjeto.getIdResImagen());
        // The background is built by the session model from this image view and the scene's
        // background color.
        imaObjeto.setBackground(oSesion.getModelo().mCrearFondo(imaObjeto, oObjeto.getoColorFondo() ));
    }

    @Override
    public void addEventos() {
        lblTitulo.setOnClickListener(this);
        lblDescripcion.setOnClickListener(this);
        imaObjeto.setOnClickListener(this);
        btnSiguiente.setOnClickListener(this);
        btnFlotante.setOnClickListener(this);
    }

    /**
     * Every listened view other than the floating button starts the game, so a listener added in
     * addEventos also makes that view open Jugar.
     */
    @Override
    public void onClick(View view) {
        if (view == btnFlotante) {
            mCompartir();
        } else {
            nAplicacion.mIrActivity(Jugar.class);
            finish();
        }
    }

    // Compartir captura de la pantalla previa
    private void mCompartir() {
        try {
            // The drawing cache of flPrevio serves as the screenshot. If building or sharing the
            // capture throws, the share counter is not raised, and any exception is only logged by
            // its message.
            flPrevio.buildDrawingCache();
            Bitmap bitmap = flPrevio.getDrawingCache();
            // Compartir
            oSesion.getModelo().mCompartir(bitmap);
            // Actualizar Logro
            oSesion.setbActualizar(true);
            oSesion.getoContador().setiCompartidos(oSesion.getoContador().getiCompartidos() + 1);
            oSesion.getoActivity().mValidarLogro(ObjConstante.LOGRO_COMPARTIR, oSesion.getoContador().getiCompartidos());
        } catch (Exception e){
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        oSesion.getoAudio().mReproduceAventura();
    }
}

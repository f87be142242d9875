/*
 * A full-screen splash screen that shows the author name. Each time it resumes, it waits 500 ms,
 * then opens Actualizar and finishes. Pausing cancels the pending timer, so leaving before the
 * delay ends stops the move to the next screen.
 */
package com.norrorio.memoriabiblico.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;

import java.util.Timer;
import java.util.TimerTask;

public class Bienvenida extends App {
    private static final String TAG = "Bienvenida";
    /**
     * The delay in milliseconds before the next screen opens.
     */
    private static final long TIEMPO_ESPERA = 500L;
    private TextView lblTitulo;
    private Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bienvenida);
        mDatosIniciales();
        addComponentes();
    }

    @Override
    public void addComponentes() {
        super.addComponentes();
        lblTitulo=findViewById(R.id.lblTitulo);
        lblTitulo.setText(ObjLenguaje.APP_AUTOR);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The task runs on the Timer's background thread, not the UI thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                oSesion.getModelo().mIrActivity(Actualizar.class);
                finish();
            }
        };
        // A new Timer is made on each resume, because a Timer that has been cancelled cannot
        // schedule tasks again.
        timer = new Timer();
        timer.schedule(timerTask,TIEMPO_ESPERA);
    }

    @Override
    protected void onPause() {
        // The wait starts again on the next resume.
        timer.cancel();
        super.onPause();
    }
}

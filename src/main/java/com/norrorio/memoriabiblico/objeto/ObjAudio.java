package com.norrorio.memoriabiblico.objeto;

import android.content.Context;
import android.media.MediaPlayer;

import com.norrorio.memoriabiblico.R;

/**
 * Clase para manejar la reproduccion de los sonidos
 */
public class ObjAudio {
    /**
     * Shared instance. The application context of the first call is kept for every later call and
     * is reused to rebuild the background players.
     */
    private static ObjAudio oAudio ;
    private static ObjConfiguracion oConfiguracion;
    private static Context context ;

    private MediaPlayer sOpcion ;
    private MediaPlayer sBoton ;
    private MediaPlayer sFondo;
    private MediaPlayer sCapitulo ;
    private MediaPlayer sAventura;
    private MediaPlayer sVictoria ;
    private MediaPlayer sDerrota ;

    public static ObjAudio getInstance(Context context) {
        if (oAudio == null) {
            oAudio = new ObjAudio(context) ;
        }
        return oAudio ;
    }

    /**
     * Every player is created up front so pause and stop can be called before any play method.
     */
    private ObjAudio(Context contexto) {
        context=contexto.getApplicationContext() ;
        oConfiguracion=ObjConfiguracion.getInstance(contexto) ;
        sOpcion = MediaPlayer.create(contexto, R.raw.opcion);
        sBoton = MediaPlayer.create(contexto, R.raw.pulsar);
        sFondo = MediaPlayer.create(contexto, R.raw.fondo_1);
        sCapitulo = MediaPlayer.create(contexto, R.raw.fondo_2);
        sAventura = MediaPlayer.create(contexto, R.raw.fondo_3);
        sVictoria = MediaPlayer.create(contexto, R.raw.victoria);
        sDerrota = MediaPlayer.create(contexto, R.raw.derrota);
    }

    public void mReproduceOpcion() {
        // Sound plays only when getiSonido() returns SI; any other value keeps it silent.
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            sOpcion.start();
        }
    }

    public void mReproduceBoton() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            sBoton.start();
        }
    }

    /**
     * The other background tracks are paused first so only one loops. The old player is released
     * and a fresh one is created on every call.
     */
    public void mReproduceFondo() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            mPausarAudios();
            sFondo.release();
            sFondo = MediaPlayer.create(context, R.raw.fondo_1);
            sFondo.setLooping(true);
            sFondo.start();
        }
    }

    public void mReproduceCapitulo() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            mPausarAudios();
            sCapitulo.release();
            // Rebuilt from fondo_3, while the constructor first loaded fondo_2 into sCapitulo.
            sCapitulo = MediaPlayer.create(context, R.raw.fondo_3);
            sCapitulo.setLooping(true);
            sCapitulo.start();
        }
    }

    public void mReproduceAventura() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            mPausarAudios();
            sAventura.release();
            // Rebuilt from fondo_2, while the constructor first loaded fondo_3 into sAventura.
            sAventura = MediaPlayer.create(context, R.raw.fondo_2);
            sAventura.setLooping(true);
            sAventura.start();
        }
    }

    public void mReproduceVictoria() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            mPausarAudios();
            sVictoria.release();
            sVictoria = MediaPlayer.create(context, R.raw.victoria);
            sVictoria.setLooping(false);
            sVictoria.start();
        }
    }

    public void mReproduceObstaculo() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            sDerrota.start();
        }
    }

    /**
     * Only the four background tracks are paused. Button, option and obstacle effects keep
     * playing.
     */
    public void mPausarAudios() {
        sFondo.pause();
        sCapitulo.pause();
        sAventura.pause();
        sVictoria.pause();
    }

    public void mStart() {
        if (oConfiguracion.getiSonido() == ObjConstante.SI) {
            sFondo.start();
        }
    }

    /**
     * Background players are stopped if playing at this moment; every player is released, and the
     * next getInstance builds new ones. Any exception ends the remaining steps without a report.
     */
    public void mDetenerAudio() {
        oAudio = null;
        try {
            if(sFondo.isPlaying()) {
                sFondo.stop();
            }
            sFondo.release();

            if(sCapitulo.isPlaying()) {
                sCapitulo.stop();
            }
            sCapitulo.release();

            if(sAventura.isPlaying()) {
                sAventura.stop();
            }
            sAventura.release();

            if(sVictoria.isPlaying()) {
                sVictoria.stop();
            }
            sVictoria.release();

            sBoton.stop();
            sOpcion.stop();
            sDerrota.stop();

            sBoton.release();
            sOpcion.release();
            sDerrota.release();
        } catch (Exception e) {

        }
    }

}

/*
 * El arranque del juego en su anfitrion, Robolectric: no es una prueba. Hace solo la parte del
 * dispositivo: abre la actividad lanzadora del manifiesto, entrega las intenciones que el juego
 * inicia, corre el looper principal y las tareas de fondo y da a MediaPlayer los sonidos de raw.
 * Todo lo demas lo hace el codigo del juego (Bienvenida -> Actualizar -> Main). Al final imprime
 * lo que muestra Main y guarda una captura PNG.
 * Uso: mvn -B test -Dtest=Arranque [-Dmemoria.servidor=http://127.0.0.1:8089/]
 */
package com.norrorio.memoriabiblico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.activity.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class Arranque {
    /** Las actividades abiertas, en orden. */
    public static final List<String> lstAbiertas = new ArrayList<>();

    @Test
    public void arrancar() throws Exception {
        Activity oActividad = mArrancar();

        View vRaiz = oActividad.getWindow().getDecorView();
        mMedir(vRaiz);
        System.out.println("== Main: " + ((androidx.appcompat.app.AppCompatActivity) oActividad)
                .getSupportActionBar().getTitle());
        RecyclerView rvLista = mBuscar(vRaiz, RecyclerView.class);
        for (int i = 0; rvLista != null && i < rvLista.getChildCount(); i++)
            System.out.println("   capitulo " + (i + 1) + ": " + mTextos(rvLista.getChildAt(i)));
        System.out.println("   puntos: " + ((TextView) oActividad.findViewById(R.id.lblPiePagina)).getText()
                + "  monedas: " + ((TextView) oActividad.findViewById(R.id.lblMoneda)).getText());

        Bitmap bitCaptura = Bitmap.createBitmap(vRaiz.getWidth(), vRaiz.getHeight(), Bitmap.Config.ARGB_8888);
        vRaiz.draw(new Canvas(bitCaptura));
        File fCaptura = new File("target/arranque/main.png").getAbsoluteFile();
        fCaptura.getParentFile().mkdirs();
        try (FileOutputStream oSalida = new FileOutputStream(fCaptura)) {
            bitCaptura.compress(Bitmap.CompressFormat.PNG, 100, oSalida);
        }
        System.out.println("== captura de Main: " + fCaptura);
    }

    /**
     * Abre la actividad lanzadora del manifiesto y entrega cada intencion que el juego inicia hasta
     * que Main esta en pantalla y quieta. Un dispositivo decodifica los sonidos; aqui se le dice a
     * MediaPlayer cuanto duran.
     */
    public static Main mArrancar() throws Exception {
        lstAbiertas.clear();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10_000, 0));

        Intent iLanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> lstLanzadores = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(iLanzador, 0);
        Activity oActividad = mAbrir(new Intent().setClassName(
                RuntimeEnvironment.getApplication(), lstLanzadores.get(0).activityInfo.name));

        long lFin = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < lFin) {
            mCorrer(200);
            Intent oSiguiente = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (oSiguiente != null) {
                oActividad = mAbrir(oSiguiente);
            } else if (oActividad instanceof Main) {
                mCorrer(1000);
                return (Main) oActividad;
            }
        }
        throw new IllegalStateException("Main no se abrio; en pantalla: " + oActividad);
    }

    public static Activity mAbrir(Intent oIntent) throws ClassNotFoundException {
        System.out.println("== abre " + oIntent.getComponent().getShortClassName());
        lstAbiertas.add(oIntent.getComponent().getShortClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cClase = (Class<? extends Activity>) Class.forName(oIntent.getComponent().getClassName());
        return Robolectric.buildActivity(cClase, oIntent).setup().get();
    }

    /** Corre el looper principal mientras las tareas de fondo trabajan en sus hilos. */
    public static void mCorrer(long lMilisegundos) throws InterruptedException {
        long lFin = System.currentTimeMillis() + lMilisegundos;
        while (System.currentTimeMillis() < lFin) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void mMedir(View vRaiz) {
        vRaiz.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        vRaiz.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T mBuscar(View v, Class<T> cTipo) {
        if (cTipo.isInstance(v) && v.isShown()) return cTipo.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = mBuscar(((ViewGroup) v).getChildAt(i), cTipo);
                if (t != null) return t;
            }
        return null;
    }

    private static List<String> mTextos(View v) {
        List<String> lst = new ArrayList<>();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
            lst.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                lst.addAll(mTextos(((ViewGroup) v).getChildAt(i)));
        return lst;
    }
}

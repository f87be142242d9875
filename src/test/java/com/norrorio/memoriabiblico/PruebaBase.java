package com.norrorio.memoriabiblico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norrorio.memoriabiblico.activity.Main;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Base de las pruebas: cada prueba empieza con el juego recien instalado. Robolectric reusa las
 * clases del juego entre pruebas, asi que se vacian sus campos estaticos (singletons, conexion).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaBase {

    @Before
    public void mLimpiar() throws Exception {
        Path pRaiz = Paths.get("target/classes");
        List<Path> lstClases;
        try (Stream<Path> sArchivos = Files.walk(pRaiz.resolve("com/norrorio/memoriabiblico"))) {
            lstClases = sArchivos.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path pClase : lstClases) {
            String sNombre = pRaiz.relativize(pClase).toString().replace('/', '.').replaceAll("\\.class$", "");
            for (Field f : Class.forName(sNombre, false, getClass().getClassLoader()).getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // FileProvider guarda las carpetas de la primera prueba; cada prueba tiene otra cache.
        Field fCarpetas = FileProvider.class.getDeclaredField("sCache");
        fCarpetas.setAccessible(true);
        ((Map<?, ?>) fCarpetas.get(null)).clear();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    /** El juego arrancado como lo abre un usuario: Bienvenida, Actualizar y Main. */
    protected Main mMain() throws Exception {
        return Arranque.mArrancar();
    }

    /** Abre la siguiente actividad que el juego inicio, o null si no inicio ninguna. */
    protected Activity mSiguiente() throws Exception {
        Intent oIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return oIntent == null || oIntent.getComponent() == null ? null : Arranque.mAbrir(oIntent);
    }

    /** Corre el looper principal y las tareas de fondo durante ese tiempo. */
    protected void mCorrer(long lMilisegundos) throws InterruptedException {
        Arranque.mCorrer(lMilisegundos);
    }

    /** Un toque en la vista, como lo entrega la plataforma, y lo que el juego hace despues. */
    protected void mTocar(View v) throws InterruptedException {
        v.performClick();
        mCorrer(100);
    }

    protected DialogFragment mDialogo(Activity oActividad, String sEtiqueta) {
        return (DialogFragment) ((FragmentActivity) oActividad).getSupportFragmentManager().findFragmentByTag(sEtiqueta);
    }

    protected ObjConfiguracion mConfiguracion() {
        return ObjConfiguracion.getInstance(RuntimeEnvironment.getApplication());
    }

    /** La lista de la primera pagina de la pantalla, medida para que muestre todas sus filas. */
    protected RecyclerView mLista(Activity oActividad) {
        RecyclerView rvLista = (RecyclerView) ((ViewPager) oActividad.findViewById(R.id.vpPagina)).getChildAt(0);
        rvLista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rvLista.layout(0, 0, 1080, 5000);
        return rvLista;
    }

    protected View mFila(Activity oActividad, int iPosicion) {
        return mLista(oActividad).findViewHolderForAdapterPosition(iPosicion).itemView;
    }

    protected String mTexto(View v, int iId) {
        return ((TextView) v.findViewById(iId)).getText().toString();
    }
}

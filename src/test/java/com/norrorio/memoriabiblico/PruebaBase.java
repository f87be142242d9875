package com.norrorio.memoriabiblico;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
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
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }
}

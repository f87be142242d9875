/*
 * Launches the game through Arranque.mArrancar and checks that Bienvenida, Actualizar and Main
 * open in that order and that Main lists three chapters.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;

import com.norrorio.memoriabiblico.activity.Main;

import org.junit.Test;

import java.util.Arrays;

public class ArranqueTest extends PruebaBase {

    @Test
    public void elLanzadorAbreBienvenidaActualizarYMainConLosCapitulos() throws Exception {
        Main oMain = Arranque.mArrancar();

        assertEquals(Arrays.asList(".activity.Bienvenida", ".activity.Actualizar", ".activity.Main"), Arranque.lstAbiertas);
        assertEquals(3, mLista(oMain).getAdapter().getItemCount());
    }
}

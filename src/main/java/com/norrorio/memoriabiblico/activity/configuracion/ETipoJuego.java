/*
 * Four game-type constants: AVENTURA, RETO, TIEMPO and RAPIDO.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum ETipoJuego {
    AVENTURA, RETO, TIEMPO, RAPIDO
}

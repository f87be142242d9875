/*
 * Fixed set of eight image constants, from PIEZA to PERSONAJE.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum EImagen {
    PIEZA, OBJETO, CAPITULO, PROMOCION, AVENTURA, RETO, RAPIDO, PERSONAJE
}

/*
 * Fixed set of nine category constants, from INICIO to BANNER.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum ECategoria {
    INICIO, CAPITULO, AVENTURA, PROMOCION, TIENDA, LOGROS, JUEGO, RETO, BANNER
}

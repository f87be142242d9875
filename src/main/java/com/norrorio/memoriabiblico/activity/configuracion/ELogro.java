/*
 * Six constants, Capitulo through Personaje, written in mixed case.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum ELogro {
    Capitulo, Aventura, Reto, Objeto, Punto, Personaje
}

/*
 * Fixed set of four constants: TEXTO, AUDIO, IMAGEN and VIDEO.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum ECompatir {
    TEXTO, AUDIO, IMAGEN, VIDEO
}

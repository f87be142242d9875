/*
 * Enum with a single constant, NegAplicacion, whose name() returns that identifier.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum EEtiqueta {
    NegAplicacion
}

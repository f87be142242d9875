/*
 * Fixed set of three constants: VISITA, DESCARGA and CONSULTA.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum EAccion {
    VISITA, DESCARGA, CONSULTA
}

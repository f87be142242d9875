/*
 * Fixed set of five constants, from PROMOCION through CAPITULO.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public enum EClaseObjeto {
    PROMOCION, CONSEJO, CATEGORIA, LISTA, CAPITULO
}

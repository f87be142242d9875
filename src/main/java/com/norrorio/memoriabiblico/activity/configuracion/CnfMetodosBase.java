/*
 * Declares setup steps an implementer provides: components, events, language and initial data.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

public interface CnfMetodosBase {

    public void addComponentes();

    public void addEventos();

    public void mAsignarIdioma();

    public void mDatosIniciales();
}

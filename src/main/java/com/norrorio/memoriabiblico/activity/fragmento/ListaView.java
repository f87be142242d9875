/*
 * Base RecyclerView row holder that gathers the app singletons and a new Modelo, looks up the
 * optional image views of its row, then registers itself as click listener. The constructor runs
 * addComponentes before addEventos because listeners are attached only to views already found.
 * onClick is empty here, so taps on the registered views do nothing unless a subclass overrides
 * it.
 */
package com.norrorio.memoriabiblico.activity.fragmento;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.modelo.Modelo;
import com.norrorio.memoriabiblico.objeto.ObjAnuncio;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class ListaView extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Singletons and helpers are fetched once per holder, using the row view's context where one
     * is needed.
     */
    protected ObjSesion oSesion;
    protected ObjLenguaje oLenguaje;
    protected ObjConfiguracion oConfiguracion;
    protected Modelo nAplicacion;
    protected ObjAnuncio oAnuncio;

    /**
     * This class assigns only imaImagen and imaFondo; the other view fields start as null here.
     */
    protected TextView lblNombre;
    protected TextView lblArticulo;
    protected TextView lblDescripcion;
    protected TextView lblComentario;
    protected TextView lblContenido;
    protected TextView lblSeccion;
    protected TextView lblRecompensa;
    protected TextView lblNumero;
    protected TextView lblVerMas;
    protected TextView lblSeleccionar;
    protected TextView lblDescargar;

    protected ImageView imaImagen;
    protected ImageView imaFondo;
    protected ImageView imaEliminar;
    protected ImageView imaGuardar;
    protected ImageView imaFavorito;

    protected EditText txtMiComentario;

    public ListaView(View itemView) {
        super(itemView);
        this.oSesion = ObjSesion.getInstance();
        this.oLenguaje = ObjLenguaje.getInstance(itemView.getContext());
        this.oConfiguracion = ObjConfiguracion.getInstance(itemView.getContext());
        this.nAplicacion = new Modelo();
        this.oAnuncio = ObjAnuncio.getInstance(null);
        this.addComponentes();
        this.addEventos();
    }

    /**
     * A row layout without one of these ids leaves the field null, which addEventos checks before
     * use.
     */
    private void addComponentes(){
        try{
            this.imaImagen = itemView.findViewById(R.id.imaObjeto);
        }catch (Exception e){}
        try{
            this.imaFondo = itemView.findViewById(R.id.imaFondo);
        }catch (Exception e){}
    }

    /**
     * Given the construction order, of the fields checked here only itemView and imaImagen can be
     * non-null at this point; the rest get no listener.
     */
    private void addEventos() {
        if(itemView != null){
            itemView.setOnClickListener(this);
        }
        if(imaImagen != null){
            imaImagen.setOnClickListener(this);
        }
        if(imaEliminar != null){
            imaEliminar.setOnClickListener(this);
        }
        if(lblNumero != null){
            lblNumero.setOnClickListener(this);
        }
        if(imaGuardar != null){
            imaGuardar.setOnClickListener(this);
        }
        if(lblDescargar != null){
            lblDescargar.setOnClickListener(this);
        }
        if(lblRecompensa != null){
            lblRecompensa.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {

    }
}

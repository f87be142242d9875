/*
 * Shows one achievement row: a level badge, name, description and progress toward its objective.
 * mAgregar stores the achievement, sets the level label and image, and resets the bar with the
 * objective as its maximum. mProgreso then picks which count to show by the achievement's type id,
 * reading either the session counter object taken when the holder is built or the session
 * configuration.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjContador;
import com.norrorio.memoriabiblico.objeto.ObjLogro;

import java.util.StringTokenizer;

public class HLogro extends HItem{

    private static final String                                       TAG="HLogro";
    private ObjLogro oObjeto;
    /**
     * Taken once in the constructor; its counts are read again on every bind.
     */
    private ObjContador oContador;
    private TextView lblNumero, lblProgreso;
    private ProgressBar pbProgreso;
    private ImageView imaImagen;

    public HLogro(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_logro);
        oContador = oSesion.getoContador();
        addComponentes();
    }

    private void addComponentes(){
        // Lookup failures are only logged and shown to no one, so a missing view surfaces later as
        // an exception in mAgregar.
        try{
            lblNumero = itemView.findViewById(R.id.lblNumero);
            imaImagen = itemView.findViewById(R.id.imaObjeto);

            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblProgreso = itemView.findViewById(R.id.lblProgreso);
            pbProgreso = itemView.findViewById(R.id.pbProgreso);
        }catch (Exception e){
            mLog(TAG, e.getMessage());
        }
    }

    public void mAgregar(ObjLogro oObjeto){
        this.oObjeto = oObjeto;

        // The level label is "N" followed by the level, for example "N2".
        lblNumero.setText("N"+oObjeto.getiNivel());

        // Levels other than 1 and 2, including values below 1 and above 3, use the level-3 image.
        switch (oObjeto.getiNivel()){
            case 1:
                imaImagen.setImageResource(R.drawable.logro_n1);
                break;
            case 2:
                imaImagen.setImageResource(R.drawable.logro_n2);
                break;
            case 3:
                imaImagen.setImageResource(R.drawable.logro_n3);
                break;
            default:
                imaImagen.setImageResource(R.drawable.logro_n3);
        }

        lblNombre.setText(oObjeto.getsNombre());
        lblDescripcion.setText(oObjeto.getsDescripcion());

        // Max is set before progress so the bar scales to the objective. Progress and its label are
        // reset so a recycled holder does not keep its previous values.
        pbProgreso.setMax(oObjeto.getiObjetivo());
        pbProgreso.setProgress(0);
        lblProgreso.setText("");
        mProgreso();
    }

    private void mProgreso(){
        // Types not listed leave the bar at 0 and lblProgreso empty.
        // ProgressBar clamps progress to max, so 12 of 10 shows a full bar with the text "12/10".
        switch (oObjeto.getiIdLTi()){
            case 1: // BUSCADOS
                lblProgreso.setText(oContador.getiBuscados()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiBuscados());
                break;
            case 2: // VISTOS
                lblProgreso.setText(oContador.getiVistos()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiVistos());
                break;
            case 3: // MARCADOS
                lblProgreso.setText(oContador.getiMarcados()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiMarcados());
                break;
            case 4: // COMPRADOS
                lblProgreso.setText(oContador.getiComprados()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiComprados());
                break;
            case 5: // LISTAS
                lblProgreso.setText(oContador.getiCrearListas()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiCrearListas());
                break;
            case 6: // COMPARTIDOS
                lblProgreso.setText(oContador.getiCompartidos()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiCompartidos());
                break;
            case 7: // SESIONES
                lblProgreso.setText(oContador.getiSesion()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiSesion());
                break;
            case 8: // COMENTARIOS
                lblProgreso.setText(oContador.getiComentados()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiComentados());
                break;
            case 9: // OPINADOS
                lblProgreso.setText(oContador.getiOpinados()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiOpinados());
                break;
            case 10: // GRUPOS
                lblProgreso.setText(oContador.getiGrupos()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiGrupos());
                break;
            case 11: // CREACIONES
                lblProgreso.setText(oContador.getiCreaciones()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oContador.getiCreaciones());
                break;
            case 14:
                // Type 14 measures the user's points from the configuration rather than from the
                // counter object.
                lblProgreso.setText(oSesion.getoConfiguracion().getiUsuPuntos()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(oSesion.getoConfiguracion().getiUsuPuntos());
                break;
            case 19: // PIEZAS DEL USUARIO SEPARADAS POR #
                // StringTokenizer skips empty tokens, so "a#b##c" counts 3 and an empty string
                // counts 0; countTokens does not consume tokens, so both calls below return the
                // same count.
                StringTokenizer stPiezas = new StringTokenizer(oSesion.getoConfiguracion().getsUsuPiezas(), "#");
                lblProgreso.setText(stPiezas.countTokens()+"/"+oObjeto.getiObjetivo());
                pbProgreso.setProgress(stPiezas.countTokens());
                break;
        }
    }
}

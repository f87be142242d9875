package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.Escena;
import com.norrorio.memoriabiblico.activity.JugarArrastra;
import com.norrorio.memoriabiblico.activity.fragmento.dialogo.FDComprar;
import com.norrorio.memoriabiblico.modelo.ModTienda;
import com.norrorio.memoriabiblico.objeto.ObjContenido;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjTablero;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.util.ArrayList;
import java.util.Locale;

/**
 * <p><b>Descripci&oacute;n clase</b></p>
 * Almacena el contenido de cada elemento de la lista de contenidos
 */
public class HContenido extends HItem {
    private static final String TAG = "HContenido";
    
    // ---> COMPONENTES
    public ImageView imaObjeto;
    public TextView lblNombre;
    public RelativeLayout rlFondo;


    private ImageView imaPuzzle;
    private TextView lblDescuento;
    private TextView lblMonedas;

    // ---> OBJETO MODELO
    private ObjContenido oObjeto;

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Constructor de la clase
     */
    public HContenido(LayoutInflater oInflater, ViewGroup oViewGroup) {
        // ---> ASIGNAR VALORES
        super(oInflater, oViewGroup, R.layout.i_contenido);
        // ---> ASIGNA EL CONTENIDO
        addComponentes();
        // ---> ASIGNAR LOS EVENTOS A LOS COMPONENTES
        itemView.setOnClickListener(this);
        // This relies on addComponentes having found imaPuzzle. If that lookup failed, this call
        // throws from the constructor.
        imaPuzzle.setOnClickListener(this);
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * A&ntilde;ade el contenido por defecto
     */
    private void addComponentes() {
        try {
            // ---> IMAGEN CONTENIDO
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
            // ---> NOMBRE DEL CONTENIDO
            lblNombre = itemView.findViewById(R.id.lblNombre);
            // ---> DESCRIPCION DEL CONTENIDO
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            // ---> RELATIVELAYOUT DE FONDO DEL CONTENIDO
            rlFondo = itemView.findViewById(R.id.rlFondo);

            lblDescuento = itemView.findViewById(R.id.lblDescuento);
            lblMonedas = itemView.findViewById(R.id.lblMonedas);

            imaPuzzle = itemView.findViewById(R.id.imaPuzzle);

            // ---> ESTABLECER TAMAÑO DE LOS TEXTVIEW
            lblNombre.setTextSize(oSesion.getoConfiguracion().getiLetraT());
            // Text sizes come from the user configuration. setTextSize with one argument takes
            // scaled pixels.
            lblDescripcion.setTextSize(oSesion.getoConfiguracion().getiLetraD());

        } catch (Exception ex) {
            mMensaje(TAG, ex.getMessage());
        }
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Evento click en la imagen o el itemView
     */
    @Override
    public void onClick(View v) {
        // ---> SI SE TOCA EL PUZZLE
        if (v == imaPuzzle) {
            // Paid content (iIdPro 3) that is not yet bought opens the purchase dialog instead of
            // the game. The shop entry is put in the session first for the dialog, and the
            // localized download text is used as the fragment tag.
            if (this.oObjeto.getiIdPro() == 3 && !ModTienda.getInstance().isComprado(this.oObjeto.getiIdTie())) {
                oSesion.setoTienda(ModTienda.getInstance().mConsultarTienda(this.oObjeto.getiIdTie()));

                FDComprar oDialogo = new FDComprar();
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsDescargar());
            } else {
                // ---> LIMPIAR LAS PIEZAS
                oSesion.setLstPiezas(new ArrayList<>());
                // ---> RECORRER LAS ESCENAS
                for (ObjEscena oEscena : oSesion.getLstEscenas()) {
                    // ---> SI EL IDENTIFICADOR DEL CONTENIDO COINCIDE
                    if (oEscena.getiIdCon() == this.oObjeto.getiId()) {
                        // ---> CREAR UNA PIEZA
                        ObjPieza oPieza = new ObjPieza();
                        // ---> AÑADIR DATOS
                        oPieza.setiId(oEscena.getiId());
                        // Each scene of this content becomes one piece with the scene's id and
                        // name. The session list is replaced just before, so pieces from an
                        // earlier content are dropped.
                        oPieza.setsNombre(oEscena.getsNombre());
                        // ---> AÑADIR PIEZA
                        oSesion.getLstPiezas().add(oPieza);
                    }
                }

                // ---> CREAR UNA ESCENA
                ObjEscena oEscena = new ObjEscena();

                // ---> AÑADIR DATOS
                oEscena.setiId(this.oObjeto.getiId());
                // The scene built here takes the content's id and name, not those of an entry in
                // the scene list.
                oEscena.setsNombre(this.oObjeto.getsNombre());

                // ---> CREAR UN TABLERO
                ObjTablero oTablero = new ObjTablero();
                // ---> AÑADIR DATOS
                oTablero.setiColumna(oSesion.getLstPiezas().size() <= 4 ? 2 : 3);
                // The column count depends on the piece count: up to 4 pieces gives 2 columns, 5
                // or more gives 3 (6 pieces gives 3 columns). Rows are always 9. The session, the
                // board and the scene then share one piece list instance.
                oTablero.setiFila(9);

                // ---> AÑADIR TABLERO A LA ESCENA
                oEscena.setoTablero(oTablero);

                // ---> AÑADIR PIEZAS VALIDAS AL TABLERO
                oEscena.getoTablero().setLstPiezas(oSesion.getLstPiezas());
                // ---> AÑADIR PIEZAS VALIDAS A LA ESCENA
                oEscena.setLstPiezas(oSesion.getLstPiezas());

                // ---> ASIGNAR A LA SESION
                oSesion.setoEscena(oEscena);

                // ---> AÑADIR FONDO
                oSesion.setoFondo(oSesion.getLstFondos().get(oSesion.getoConfiguracion().getiUsuFondo()));

                // The background above is taken from the session list at the user's configured
                // index. onClick has no try block, so a bad index throws out of the handler. The ad
                // call runs before navigating.
                oSesion.getoAnuncio().mMuestraPublicidad();

                // ---> IR A LA ACTIVIDAD SELECCIONADA
                oSesion.getModelo().mIrActivity(JugarArrastra.class);
            }

            // ---> SI SE TOCA EL ITEMVIEW
        } else if (v == itemView) {
            // This is the same purchase check as for the puzzle tap, so neither tap opens paid
            // content that is not bought.
            if (this.oObjeto.getiIdPro() == 3 && !ModTienda.getInstance().isComprado(this.oObjeto.getiIdTie())) {
                oSesion.setoTienda(ModTienda.getInstance().mConsultarTienda(this.oObjeto.getiIdTie()));

                FDComprar oDialogo = new FDComprar();
                oDialogo.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsDescargar());
            } else {
                // ---> ASIGNAR EL CONTENIDO
                oSesion.setoContenido(this.oObjeto);
                // ---> IR A LA PANTALLA DE ESCENAS
                oSesion.getModelo().mIrActivity(Escena.class);
            }
        }
    }

    /**
     * <p><b>Descripci&oacute;n m&eacute;todo</b></p>
     * Asigna el contenido de cada contenido
     */
    public void bindTitular(ObjContenido oObjeto) {
        // Views are recycled, so each branch below must set the visibility of lblMonedas,
        // lblDescuento and imaPuzzle.
        try {
            // ---> ASIGNA EL CONTENIDO
            this.oObjeto = oObjeto;
            // ---> ASIGNAR EL NOMBRE DEL CONTENIDO
            lblNombre.setText(this.oObjeto.getsNombre());
            // ---> ASIGNAR LA DESCRIPCION DEL CONTENIDO
            lblDescripcion.setText(this.oObjeto.getsDescripcion());
            // ---> CAMBIAR COLOR DE FONDO
            rlFondo.setBackground(oSesion.getModelo().mCrearFondo(rlFondo, this.oObjeto.getoColorFondo()));
            // ---> ASIGNAR LA IMAGEN DEL CONTENIDO
            imaObjeto.setImageResource(this.oObjeto.getIdResImagen());

            // ---> CONTENIDO DE PAGO AUN NO COMPRADO
            if (this.oObjeto.getiIdPro() == 3 && !ModTienda.getInstance().isComprado(this.oObjeto.getiIdTie())) {
                // The discount is shown as a minus sign, the percent and "%", so 20 gives "-20%".
                // It is hidden when the discount is 0.
                ObjTienda oTienda = ModTienda.getInstance().mConsultarTienda(this.oObjeto.getiIdTie());

                lblDescuento.setText("-" + oTienda.getiDescuento() + "%");
                lblDescuento.setVisibility(oTienda.getiDescuento() == 0 ? View.GONE : View.VISIBLE);


                // A discounted cost of 0 shows the localized free word in upper case. Otherwise it
                // shows the amount and the coin word, e.g. 150 followed by that word.
                if (oTienda.getiCostoConDescuento() == 0) {
                    lblMonedas.setText(oLenguaje.getsGratis().toUpperCase(Locale.getDefault()));
                } else {
                    lblMonedas.setText(oTienda.getiCostoConDescuento() + " " + oLenguaje.getsMonedas());
                }

                lblMonedas.setVisibility(View.VISIBLE);
                // The puzzle button stays hidden while the content is not bought.
                imaPuzzle.setVisibility(View.GONE);
            } else {
                lblMonedas.setVisibility(View.GONE);
                lblDescuento.setVisibility(View.GONE);
                // Free or bought content shows the puzzle button and no price.
                imaPuzzle.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            mMensaje(TAG, ex.getMessage());
        }
    }

}

/*
 * Serves as the base DialogFragment for the app's custom dialogs. It takes the configuration,
 * language and session singletons when constructed and binds the hosting activity as both button
 * and list listener on attach. It also offers helpers that subclasses call while filling their
 * views. Subclasses call addComponentes through super first, so the ad banner is placed before
 * their own views are bound.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.configuracion.IDialogListener;
import com.norrorio.memoriabiblico.activity.configuracion.IDialogListenerLista;
import com.norrorio.memoriabiblico.modelo.Modelo;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

/**
 * Clase base de Dialogo Personalizado.
 *
 */
public class FDialogo extends DialogFragment {
    protected FrameLayout flPublicidad;
    protected ObjLenguaje oLenguaje;
    protected ObjSesion oSesion;
    protected ObjConfiguracion oConfiguracion;
    /**
     * Each dialog instance gets its own fresh Modelo rather than a shared one.
     */
    protected Modelo nAplicacion = new Modelo();
    protected IDialogListener mListenerBoton;
    protected IDialogListenerLista mListenerLista;

    public FDialogo() {
        oConfiguracion = ObjConfiguracion.getInstance(getContext());
        oLenguaje = ObjLenguaje.getInstance(getContext());
        oSesion = ObjSesion.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListenerLista = (IDialogListenerLista) activity;
            mListenerBoton = (IDialogListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " debe implementar " + "IDialogListener");
        }
    }

    protected void addComponentes(View view) {
        // The inflated layout must contain a FrameLayout with this id. The banner view added to it
        // comes from the session's anuncio object.
        flPublicidad = view.findViewById(R.id.flPublicidad);
        flPublicidad.addView(oSesion.getoAnuncio().mPublicidad(ObjLenguaje.PUB_BANNER_ADMOB));
    }

    /**
     * The session piece's picture. As in HPieza, a resource id of 0 means the piece's bitmap is
     * drawn instead.
     */
    protected void mImagenPieza(ImageView imaPieza) {
        if (oSesion.getoPieza().getIdResImagen() == 0) {
            imaPieza.setImageBitmap(oSesion.getoPieza().getBitImagen());
        } else {
            imaPieza.setImageResource(oSesion.getoPieza().getIdResImagen());
        }
    }
}

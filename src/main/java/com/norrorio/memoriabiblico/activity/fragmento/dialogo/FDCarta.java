/*
 * Shows a card dialog with the current session piece's image, name and description, and an accept
 * button that only dismisses it. The share button takes a snapshot of the inflated layout as a
 * bitmap and hands it to the session model to share. It then flags the session for refresh, raises
 * the share counter and checks the sharing achievement against the new count. The inflated root is
 * kept in a field because sharing runs later, from a click, and needs it to draw the snapshot.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjConstante;

public class FDCarta extends FDialogo {

    private static final String TAG = "FDCarta";
    /**
     * Root view inflated in onCreateDialog; mCompartir draws from it, so sharing only works once
     * the dialog has been created. The addComponentes parameter of the same name shadows it.
     */
    private View v;

    private ImageView imaObjeto;
    private TextView lblTitulo, lblDescripcion;
    private Button btnAceptar;
    private ImageButton btnCompartir;

    public FDCarta() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        v = inflater.inflate(R.layout.d_carta, null);
        addComponentes(v);
        mBuilder.setView(v);
        return mBuilder.create();
    }

    @Override
    protected void addComponentes(View v) {
        super.addComponentes(v);

        imaObjeto = v.findViewById(R.id.imaObjeto);
        lblTitulo = v.findViewById(R.id.lblTitulo);
        lblDescripcion = v.findViewById(R.id.lblDescripcion);
        btnAceptar = v.findViewById(R.id.btnAceptar);
        btnCompartir = v.findViewById(R.id.btnCompartir);

        //// Datos
        mImagenPieza(imaObjeto);
        // Name and description are copied from the session's current piece when the view is built,
        // so changing the piece later does not update an open dialog.
        lblTitulo.setText(oSesion.getoPieza().getsNombre());
        lblDescripcion.setText(oSesion.getoPieza().getsDescripcion());

        //// Eventos
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCompartir();
            }
        });

    }

    /**
     * The steps run in order inside one try. If sharing throws, the refresh flag and counter are
     * left untouched and only the message is logged under TAG. Example: with 2 shares counted, a
     * successful share stores 3 and validates LOGRO_COMPARTIR with 3.
     */
    private void mCompartir(){
        try{
            v.buildDrawingCache();
            Bitmap b = v.getDrawingCache();
            //Compartir evento
            oSesion.getModelo().mCompartir(b);
            //Actualizar datos
            oSesion.setbActualizar(true);
            //Actualizar contador de compartidos
            oSesion.getoContador().setiCompartidos(oSesion.getoContador().getiCompartidos() + 1);

            //Validar logro obtenido
            oSesion.getoActivity().mValidarLogro(ObjConstante.LOGRO_COMPARTIR, oSesion.getoContador().getiCompartidos());
        }
        catch (Exception e){
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
    }
}

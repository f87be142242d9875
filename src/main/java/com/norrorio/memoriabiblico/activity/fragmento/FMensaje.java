/*
 * Shows a simple alert with a title, a message and one accept button whose label comes from the
 * ObjLenguaje singleton. Both texts start empty and are read in onCreateDialog, so setsTitulo and
 * setsMensaje must be called before the dialog is shown.
 */
package com.norrorio.memoriabiblico.activity.fragmento;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norrorio.memoriabiblico.objeto.ObjLenguaje;

public class FMensaje extends DialogFragment {

    private String sTitulo="";
    private String sMensaje="";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ObjLenguaje oLenguaje = ObjLenguaje.getInstance(getContext());
        builder.setTitle(sTitulo);
        builder.setMessage(sMensaje);
        // The listener is empty, so the button only closes the dialog.
        builder.setPositiveButton(oLenguaje.getsAceptar(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        return builder.create();
    }

    public void setsMensaje(String sMensaje) {
        this.sMensaje = sMensaje;
    }
    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }
}

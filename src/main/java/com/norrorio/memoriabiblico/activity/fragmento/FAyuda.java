/*
 * Shows a help dialog with an icon, a title and the given strings as a list, closed by one accept
 * button that does nothing else. The title and options are plain fields read in onCreateDialog, so
 * callers set them before the dialog is shown.
 */
package com.norrorio.memoriabiblico.activity.fragmento;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norrorio.memoriabiblico.R;

public class FAyuda extends DialogFragment {

    private String sTitulo;
    private String[] opciones;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A null title falls back to the localized help string; an empty string is kept as given.
        if (sTitulo == null) sTitulo = getActivity().getString(R.string.ayuda);
        builder.setIcon(R.drawable.ayuda).setTitle(sTitulo)
                .setItems(opciones, null)
                .setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {}
        });
        return builder.create();
    }

    public void setsTitulo(String sTitulo) {
        this.sTitulo = sTitulo;
    }
    public void setOpciones(String[] opciones) {
        this.opciones = opciones;
    }
}

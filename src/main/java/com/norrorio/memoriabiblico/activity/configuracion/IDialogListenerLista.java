/*
 * Callback for a click in a dialog list, passing the dialog and which item was picked.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

import androidx.fragment.app.DialogFragment;

public interface IDialogListenerLista {
        void onDialogItemClick(DialogFragment dialog, int which);
}

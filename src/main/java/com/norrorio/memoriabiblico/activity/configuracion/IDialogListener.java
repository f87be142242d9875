/*
 * Callback contract for a DialogFragment's positive, negative and neutral clicks, each passing the
 * dialog itself.
 */
package com.norrorio.memoriabiblico.activity.configuracion;

import androidx.fragment.app.DialogFragment;

public interface IDialogListener {
    void onDialogPositiveClick(DialogFragment dialog);
    void onDialogNegativeClick(DialogFragment dialog);
    void onDialogNeutralClick(DialogFragment dialog);
}

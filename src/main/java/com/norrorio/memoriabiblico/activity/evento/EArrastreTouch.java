/*
 * Starts a drag on touch-down, carrying the touched view as local state under a resource-based
 * shadow.
 */
package com.norrorio.memoriabiblico.activity.evento;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;

public class EArrastreTouch implements View.OnTouchListener {
    private int iIdResImagen;

    public EArrastreTouch(int iIdResImagen) {
        this.iIdResImagen = iIdResImagen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // No clip data is sent; the drop target reads the dragged view from local state
            // instead.
            ClipData data = null;

            EArrastreSombra shadow = new EArrastreSombra(view, iIdResImagen);

            view.startDrag(data, shadow, view, 0);

            return true;
        } else {
            return false;
        }
    }
}

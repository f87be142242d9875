/*
 * Builds a drag shadow from a drawable resource instead of the view's own pixels, sized to match
 * the dragged view.
 */
package com.norrorio.memoriabiblico.activity.evento;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.norrorio.memoriabiblico.objeto.ObjSesion;

public class EArrastreSombra extends View.DragShadowBuilder {

    /**
     * Static, so every instance shares one drawable and each new builder replaces it for all.
     */
    private static Drawable shadow;

    public EArrastreSombra(View v, int iIdResImagen) {
        super(v);
        ImageView viewObjetivo = (ImageView) v;
        shadow = ObjSesion.getInstance().getoActivity().getResources().getDrawable(iIdResImagen);
    }

    @Override
    public void onProvideShadowMetrics(Point size, Point touch) {
        // La sombra toma el tamaño de la vista arrastrada; el punto de contacto queda a un tercio.
        int iAncho = getView().getWidth();
        int iAlto = getView().getHeight();

        // Sizing the drawable to the view here makes onDrawShadow fill the whole shadow area.
        shadow.setBounds(0, 0, iAncho, iAlto);

        size.set(iAncho, iAlto);
        touch.set(iAncho / 3, iAlto / 3);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        shadow.draw(canvas);
    }
}

/*
 * Binds one scene to a list row and starts that scene's game when the row is tapped. bindTitular
 * stores the scene and fills the labels, then runs mTipoJuego and mCartas. It also compares the
 * user's points with the scene's points and writes the scene's blocked flag, which onClick reads,
 * so a row must be bound before it is tapped. Tapping an unblocked scene rebuilds the session's
 * piece pool from this scene and from earlier scenes, deals the board from that pool with
 * mCrearPiezasTablero, and sets the session's scene and background before the preview activity
 * opens.
 */
package com.norrorio.memoriabiblico.activity.fragmento.lista.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.JugarPrevio;
import com.norrorio.memoriabiblico.activity.configuracion.EImagen;
import com.norrorio.memoriabiblico.modelo.ModPieza;
import com.norrorio.memoriabiblico.objeto.ObjColorFondo;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjEscena;
import com.norrorio.memoriabiblico.objeto.ObjPieza;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

import java.util.ArrayList;

public class HEscena extends HItem{

    private static final String                                       TAG="HEscena";
    /**
     * Scene set by bindTitular; onClick and mCartas read it, so both depend on a bind having
     * happened first.
     */
    private ObjEscena oObjeto;
    private ImageView imaObjeto, imaInfo, imaTurno, imaTiempo, imaObstaculo;
    private TextView lblFe, lblReto;
    private LinearLayout llCartas, llObjeto;
    /**
     * Six card slots filled in addComponentes; mCartas indexes them by piece position, so a scene
     * with more than six pieces makes mCartas throw, and bindTitular's catch reports it.
     */
    private ImageView[] imaCartas;

    public HEscena(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.i_escena);
        addComponentes();
        itemView.setOnClickListener(this);
        // imaInfo gets its own listener so that a tap on it toggles the description instead of
        // starting the game.
        imaInfo.setOnClickListener(this);
    }

    private void addComponentes(){
        // A missing view stops the remaining lookups and the font sizes, and the error is only
        // shown as a message.
        try{
            imaObjeto = itemView.findViewById(R.id.imaObjeto);
            imaInfo = itemView.findViewById(R.id.imaInfo);

            lblNombre = itemView.findViewById(R.id.lblNombre);
            lblDescripcion = itemView.findViewById(R.id.lblDescripcion);
            lblFe = itemView.findViewById(R.id.lblFe);

            llCartas = itemView.findViewById(R.id.llCartas);
            llObjeto = itemView.findViewById(R.id.llObjeto);

            imaObstaculo = itemView.findViewById(R.id.imaObstaculo);
            imaTurno = itemView.findViewById(R.id.imaTurno);
            imaTiempo = itemView.findViewById(R.id.imaTiempo);
            lblReto = itemView.findViewById(R.id.lblReto);

            imaCartas = new ImageView[6];
            imaCartas[0] = itemView.findViewById(R.id.carta0);
            imaCartas[1] = itemView.findViewById(R.id.carta1);
            imaCartas[2] = itemView.findViewById(R.id.carta2);
            imaCartas[3] = itemView.findViewById(R.id.carta3);
            imaCartas[4] = itemView.findViewById(R.id.carta4);
            imaCartas[5] = itemView.findViewById(R.id.carta5);

            // The name uses the title size, while the description and the points label share the
            // description size.
            lblNombre.setTextSize(oSesion.getoConfiguracion().getiLetraT());
            lblDescripcion.setTextSize(oSesion.getoConfiguracion().getiLetraD());
            lblFe.setTextSize(oSesion.getoConfiguracion().getiLetraD());
        }catch (Exception e){
            mMensaje(TAG, e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imaInfo) {

            // A blocked scene keeps its description hidden; bindTitular hides it on every bind, so
            // the toggle always starts from GONE.
            if (!oObjeto.isbBloqueado()) {
                if (lblDescripcion.getVisibility() == View.GONE) {
                    lblDescripcion.setVisibility(View.VISIBLE);
                } else {
                    lblDescripcion.setVisibility(View.GONE);
                }
            }

        } else if (v == itemView) {
            try {
                if (!oObjeto.isbBloqueado()) {
                    // LO PRIMERO ES UNIR LAS PIEZAS
                    oSesion.setLstPiezas(new ArrayList<ObjPieza>());
                    // A new list replaces the session pool on each start, so repeated taps do not
                    // pile up pieces from earlier starts.
                    oSesion.getLstPiezas().addAll(oObjeto.getLstPiezas());

                    // TIENE QUE AGREGAR LAS PIEZAS ANTERIORES DEL JUEGO
                    for (int ii = 0; ii < oObjeto.getiId() - 1; ii++) {
                        for (int jj = 0; jj < oSesion.getLstEscenas().get(ii).getLstPiezas().size(); jj++) {
                            ObjPieza oPieza = oSesion.getLstEscenas().get(ii).getLstPiezas().get(jj);

                            if (!ModPieza.getInstance().isNuevaPieza(oPieza.getiId())) {
                                oSesion.getLstPiezas().add(oPieza);
                            }
                        }
                    }

                    // SE CREAN LAS PIEZAS DEL TABLERO
                    oObjeto.getoTablero().setLstPiezas(mCrearPiezasTablero(oObjeto.getoTablero()));

                    oSesion.setoEscena(oObjeto);

                    // SE SETEA EL FONDO QUE TIENE ELEGIDO EL USUARIO
                    oSesion.setoFondo(oSesion.getLstFondos().get(oSesion.getoConfiguracion().getiUsuFondo()));
                    oSesion.getoAnuncio().mMuestraPublicidad();

                    // Navigation comes last, so the session already holds the scene, the pieces
                    // and the background.
                    oSesion.getModelo().mIrActivity(JugarPrevio.class);
                } else {
                    mMensaje(TAG, oLenguaje.getsMensajeBloqueado());
                }
            } catch (Exception e) {
                mMensaje(TAG, e.getMessage());
            }
        }
    }

    // PERMITE CREAR LAS PIEZAS DEL TABLERO DADO LA CANTIDAD DE OBSTACULOS, VACIOS Y PIEZAS
    private ArrayList<ObjPieza> mCrearPiezasTablero(ObjTablero oTablero){

        ArrayList<ObjPieza> lstResultado = new ArrayList<>();
        ArrayList<ObjPieza> lstPiezas = new ArrayList<>();
        ObjPieza oPieza;
        double dRandom;
        int iRandom, iMaximo, iTotal;

        try{

            for(int ii = 0; ii<oTablero.getiPieza();ii++){
                dRandom = Math.random();
                iMaximo = oSesion.getLstPiezas().size();
                iRandom = (int)(dRandom*iMaximo);

                // Keeps the index at most size-1; with an empty pool iRandom is 0 and get(0)
                // throws into the catch.
                if(iRandom>=oSesion.getLstPiezas().size()){
                    iRandom = oSesion.getLstPiezas().size()-1;
                }

                oPieza = oSesion.getLstPiezas().get(iRandom);
                // bNoExiste stays true only when the drawn id is not yet in lstPiezas.
                boolean bNoExiste = true;
                for(int jj = 0; jj<lstPiezas.size(); jj++){
                    ObjPieza oAPieza = lstPiezas.get(jj);
                    if(oPieza.getiId()==oAPieza.getiId()){
                        bNoExiste = false;
                        break;
                    }
                }

                if(bNoExiste){
                    // ASIGNAR IMAGEN
                    oPieza.setBitImagen(oSesion.getModelo().mBuscarArchivoImagen(oPieza.getsImagen().toLowerCase(), EImagen.PIEZA));
                    oPieza.setBitImagenCerrada(oSesion.getModelo().mBuscarArchivoImagen(oObjeto.getsImagen()+" carta", EImagen.CAPITULO));

                    // Each drawn piece goes in at both the end and the front of the list, which
                    // gives it its matching pair; the final pass turns the two entries into
                    // separate objects.
                    lstPiezas.add(oPieza);
                    lstPiezas.add(0, oPieza);
                }else{
                    // On a repeated id the counter is stepped back, so the pass continues until
                    // getiPieza distinct ids are held.
                    ii--;
                }
            }

            // OBSTACULOS
            for(int ff = 0; ff<oTablero.getiObstaculo();ff++){
                dRandom = Math.random();
                iMaximo = lstPiezas.size();
                iRandom = (int)(dRandom*iMaximo);
                // The same obstacle object is inserted every time, at an index from 0 to size-1,
                // and its image is reloaded on each pass.
                oObjeto.getoObstaculo().setBitImagen(oSesion.getModelo().mBuscarArchivoImagen(oObjeto.getoObstaculo().getsImagen().toLowerCase(), EImagen.PIEZA));
                lstPiezas.add(iRandom, oObjeto.getoObstaculo());
            }

            // ESPACIOS VACIOS
            for(int ff = 0; ff<oTablero.getiVacio();ff++){
                dRandom = Math.random();
                iMaximo = lstPiezas.size();
                iRandom = (int)(dRandom*iMaximo);

                oPieza = new ObjPieza();
                // A fresh ObjPieza in the blocked state fills an empty cell.
                oPieza.setiEstado(ObjConstante.CARTA_BLOQUEDA);
                lstPiezas.add(iRandom, oPieza);
            }

            // The cell count decides how many working entries are taken out.
            iTotal = oTablero.getiColumna()*oTablero.getiFila();
            for(int ii= 0; ii< iTotal;ii++){
                dRandom = Math.random();
                iMaximo = lstPiezas.size();
                iRandom = (int)(dRandom*iMaximo);

                oPieza = new ObjPieza();
                // Copying field by field makes each board cell its own object, even for the two
                // entries of a pair or repeated obstacles; the copied state keeps obstacles as
                // they are and empty cells as CARTA_BLOQUEDA.
                oPieza.setiId(lstPiezas.get(iRandom).getiId());
                oPieza.setsNombre(lstPiezas.get(iRandom).getsNombre());
                oPieza.setsDescripcion(lstPiezas.get(iRandom).getsDescripcion());
                oPieza.setsImagen(lstPiezas.get(iRandom).getsImagen());
                oPieza.setsIdioma(lstPiezas.get(iRandom).getsIdioma());
                oPieza.setBitImagen(lstPiezas.get(iRandom).getBitImagen());
                oPieza.setBitImagenCerrada(lstPiezas.get(iRandom).getBitImagenCerrada());
                oPieza.setiEstado(lstPiezas.get(iRandom).getiEstado());

                lstResultado.add(oPieza);
                // Removing the used entry means each working entry fills at most one cell.
                lstPiezas.remove(iRandom);
            }
        }catch (Exception e){
            mMensaje(TAG, e.getMessage());
        }
        return lstResultado;
    }

    public void bindTitular(ObjEscena oObjeto){
        try {
            this.oObjeto = oObjeto;

            lblNombre.setText(oObjeto.getsNombre());
            lblDescripcion.setText(oObjeto.getsDescripcion());
            lblFe.setText(oObjeto.getiPuntos()+"");
            // The description is collapsed on every bind so that a recycled holder does not show
            // the previous row's open text.
            lblDescripcion.setVisibility(View.GONE);

            if(this.oObjeto.isReto()){
                lblReto.setVisibility(View.VISIBLE);
            }else{
                lblReto.setVisibility(View.GONE);
            }

            // Runs before the lock check, so the card slots are filled even for a blocked scene
            // and only hidden through llCartas.
            mTipoJuego();
            mCartas();

            // The scene unlocks when the user's points reach the scene's points, for example 50
            // against 50; the flag is written on the scene object that onClick reads.
            if(oSesion.getoConfiguracion().getiUsuPuntos()>=this.oObjeto.getiPuntos()){
                llObjeto.setBackground(oSesion.getModelo().mCrearFondo(llObjeto, this.oObjeto.getoColorFondo()));
                imaObjeto.setImageResource(this.oObjeto.getIdResImagen());
                this.oObjeto.setbBloqueado(false);
                llCartas.setVisibility(View.VISIBLE);
                lblNombre.setVisibility(View.VISIBLE);
            }else{
                // Locked rows get fixed colors and the lock image, and they hide both the cards
                // and the name.
                llObjeto.setBackground(oSesion.getModelo().mCrearFondo(llObjeto, new ObjColorFondo("#E8F5E9","#66BB6A")));
                imaObjeto.setImageResource(R.drawable.escena_bloqueado);
                this.oObjeto.setbBloqueado(true);
                llCartas.setVisibility(View.GONE);
                lblNombre.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            mMensaje(TAG, e.getMessage());
        }
    }

    /**
     * All three icons are first made visible, because the holder may have been hidden by an
     * earlier bind. The obstacle icon is hidden when the board has no obstacles, and the game-type
     * id picks which of the turn and time icons to hide; ids not listed keep both.
     */
    public void mTipoJuego(){
        imaObstaculo.setVisibility(View.VISIBLE);
        imaTurno.setVisibility(View.VISIBLE);
        imaTiempo.setVisibility(View.VISIBLE);

        if(oObjeto.getoTablero().getiObstaculo()==0){
            imaObstaculo.setVisibility(View.GONE);
        }

        switch (oObjeto.getiIdJTi()){
            case 1:case 4: case 9: case 10:
                imaTurno.setVisibility(View.GONE);
                imaTiempo.setVisibility(View.GONE);
                return;
            case 3: case 6: case 8: case 12: case 14:
                imaTurno.setVisibility(View.GONE);
                return;
            case 2: case 5: case 7: case 11: case 13:
                imaTiempo.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Every slot is first set to INVISIBLE, which keeps its space, and then one slot is shown per
     * scene piece in list order.
     */
    public void mCartas(){
        for(int ii = 0; ii<imaCartas.length;ii++){
            imaCartas[ii].setVisibility(View.INVISIBLE);
        }

        ObjPieza oPieza;
        for(int ii = 0; ii< oObjeto.getLstPiezas().size();ii++){
            oPieza = oObjeto.getLstPiezas().get(ii);
            imaCartas[ii].setVisibility(View.VISIBLE);

            // New pieces show the locked card. Pieces with no resource id load a bitmap by their
            // lowercase image name once and cache it in the piece, and all others use their
            // resource id.
            if(ModPieza.getInstance().isNuevaPieza(oPieza.getiId())){
                imaCartas[ii].setImageResource(R.drawable.carta_bloqueada);
            }else if(oPieza.getIdResImagen()==0){
                if(oPieza.getBitImagen()==null){
                    oPieza.setBitImagen(oSesion.getModelo().mBuscarArchivoImagen(oPieza.getsImagen().toLowerCase(),EImagen.PIEZA));
                }
                imaCartas[ii].setImageBitmap(oPieza.getBitImagen());
            }else{
                imaCartas[ii].setImageResource(oPieza.getIdResImagen());
            }
        }
    }
}

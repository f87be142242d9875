/*
 * Bag dialog offering three fixed items, each shown with its image, description and a button. A
 * button whose item has a shop purchase recorded uses the item when energy allows: the first
 * reveals a closed card through mObtenerIndice and HiloMostrarCarta, the second sets the session's
 * bVisto flag, the third sets bMarca. Any other click reaching onClick, including a button for an
 * item not bought, opens the Tienda activity instead. Each click handled by onClick plays the
 * button sound first and ends by dismissing the dialog.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.Tienda;
import com.norrorio.memoriabiblico.modelo.ModObjeto;
import com.norrorio.memoriabiblico.modelo.ModTienda;
import com.norrorio.memoriabiblico.modelo.hilo.HiloMostrarCarta;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjObjeto;
import com.norrorio.memoriabiblico.objeto.ObjTablero;

import java.util.ArrayList;

public class FDBolsa extends FDialogo implements View.OnClickListener{

    private static final String TAG = "FDBolsa";

    private ArrayList<ObjObjeto> lstObjetos;
    /**
     * Parallel to lstObjetos and the view arrays: true when the item at that index was bought.
     */
    private boolean[] bComprado;

    private ImageView imaCerrarBolsa;
    private TextView lblEnergia;
    private ImageView[] imaObjetos;
    private TextView[] lblObjetos;
    private Button[] btnObjetos;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View vistaBolsa = getActivity().getLayoutInflater().inflate(R.layout.d_bolsa, null);
        this.addComponentes(vistaBolsa);
        builder.setView(vistaBolsa);
        return builder.create();
    }

    @Override
    protected void addComponentes(View v){
        super.addComponentes(v);

        imaCerrarBolsa = v.findViewById(R.id.imaCerrarBolsa);
        lblEnergia = v.findViewById(R.id.lblEnergia);
        // Shows current energy, with a leading space.
        lblEnergia.setText(" "+super.oSesion.getoConfiguracion().getiUsuEnergia());
        imaObjetos = new ImageView[3];
        lblObjetos = new TextView[3];
        btnObjetos = new Button[3];
        bComprado = new boolean[3];

        imaObjetos[0] = v.findViewById(R.id.imaObjeto1);
        imaObjetos[1] = v.findViewById(R.id.imaObjeto2);
        imaObjetos[2] = v.findViewById(R.id.imaObjeto3);

        lblObjetos[0] = v.findViewById(R.id.lblObjeto1);
        lblObjetos[1] = v.findViewById(R.id.lblObjeto2);
        lblObjetos[2] = v.findViewById(R.id.lblObjeto3);

        btnObjetos[0] = v.findViewById(R.id.btnObjeto1);
        btnObjetos[1] = v.findViewById(R.id.btnObjeto2);
        btnObjetos[2] = v.findViewById(R.id.btnObjeto3);

        lstObjetos = new ArrayList<>();
        // Items are looked up by fixed ids 3, 4 and 5; their order here decides which effect each
        // button gets in onClick.
        lstObjetos.add(ModObjeto.getInstance().mBuscarObjetoPorId(3));
        lstObjetos.add(ModObjeto.getInstance().mBuscarObjetoPorId(4));
        lstObjetos.add(ModObjeto.getInstance().mBuscarObjetoPorId(5));

        for (int i = 0; i < lstObjetos.size(); i++) {
            ObjObjeto objeto = lstObjetos.get(i);

            imaObjetos[i].setImageResource(objeto.getIdResImagen());
            lblObjetos[i].setText(objeto.getsDescripcion());
            // Default text is the use label plus the energy cost, overwritten below when the item
            // is not bought.
            btnObjetos[i].setText(oLenguaje.getsUsar()+" "+ lstObjetos.get(i).getiEnergia());

            // The shop records each item under its id plus 8000, so item 4 is checked as 8004.
            if(ModTienda.getInstance().isComprado(objeto.getiId()+8000)==true){
                bComprado[i]=true;
            }else{
                bComprado[i]=false;
                btnObjetos[i].setText(oLenguaje.getsComprar());
                btnObjetos[i].setBackgroundResource(R.drawable.fondo_btn_comprar);
            }

            // Every button gets the listener, bought or not; onClick sends unbought ones to the
            // shop.
            btnObjetos[i].setOnClickListener(this);
        }

        imaCerrarBolsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FDBolsa.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        oSesion.getoAudio().mReproduceBoton();
        // Both the clicked view and the purchase flag must match, so an unbought button falls
        // through to the final branch.
        if(view == btnObjetos[0] && bComprado[0]==true){
            if(oConfiguracion.getiUsuEnergia()>=lstObjetos.get(0).getiEnergia()){
                // The card is picked and marked open before energy is taken; the deduction follows
                // and then mRefrescar, so the activity shows the new energy.
                int iCarta = mObtenerIndice();
                oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() - lstObjetos.get(0).getiEnergia());
                oSesion.getoActivity().mRefrescar();

                new HiloMostrarCarta(iCarta).execute();
            }else{
                // Reports the shortfall, e.g. cost 5 with energy 2 shows 3; no energy is taken.
                oSesion.getoActivity().mMensaje(
                    TAG,
                        oLenguaje.getsEnergiaNecesaria()+" "+
                        (lstObjetos.get(0).getiEnergia()-oConfiguracion.getiUsuEnergia())
                );
            }
        }else if(view == btnObjetos[1] && bComprado[1]==true){
            if(oConfiguracion.getiUsuEnergia()>=lstObjetos.get(1).getiEnergia()){
                oSesion.setbVisto(true);
                oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() - lstObjetos.get(1).getiEnergia());
                oSesion.getoActivity().mRefrescar();
            }else{
                oSesion.getoActivity().mMensaje(
                    TAG,
                        oLenguaje.getsEnergiaNecesaria()+" "+
                        (lstObjetos.get(1).getiEnergia()-oConfiguracion.getiUsuEnergia())
                );
            }
        }else if(view == btnObjetos[2] && bComprado[2]==true){
            if(oConfiguracion.getiUsuEnergia()>=lstObjetos.get(2).getiEnergia()){
                oSesion.setbMarca(true);
                oConfiguracion.setiUsuEnergia(oConfiguracion.getiUsuEnergia() - lstObjetos.get(2).getiEnergia());
                oSesion.getoActivity().mRefrescar();
            }else{
                oSesion.getoActivity().mMensaje(
                    TAG,
                        oLenguaje.getsEnergiaNecesaria()+" "+
                        (lstObjetos.get(2).getiEnergia()-oConfiguracion.getiUsuEnergia())
                );
            }
        }else{
            nAplicacion.mIrActivity(Tienda.class);
        }
        // Runs on every path, including the not-enough-energy message and the move to the shop.
        this.dismiss();
    }

    /**
     * Draws a random index in [0, size) and clamps it to the last index as a guard. If that piece
     * is not closed, the first closed piece from the start is used instead; with none closed, the
     * random piece stays. The chosen piece is marked seen and open, and its index goes to
     * HiloMostrarCarta. Example: 12 pieces, random 0.5 gives 6; if pieces 0 to 2 and 6 are open
     * but 3 is closed, index 3 is returned.
     */
    private int mObtenerIndice(){
        ObjTablero oTablero = oSesion.getoEscena().getoTablero();
        int iCarta = (int)(Math.random()*oTablero.getLstPiezas().size());
        if(iCarta>=oTablero.getLstPiezas().size()){
            iCarta=oTablero.getLstPiezas().size()-1;
        }
        if(oTablero.getLstPiezas().get(iCarta).getiEstado()!=ObjConstante.CARTA_CERRADA){
            for(int i=0;i<oTablero.getLstPiezas().size();i++){
                if(oTablero.getLstPiezas().get(i).getiEstado()==ObjConstante.CARTA_CERRADA){
                    iCarta=i;
                    break;
                }
            }
        }
        oTablero.getLstPiezas().get(iCarta).setVisto(true);
        oTablero.getLstPiezas().get(iCarta).setiEstado(ObjConstante.CARTA_ABIERTA);
        return iCarta;
    }
}

/*
 * onCreateDialog inflates the settings layout and passes it to addComponentes, which first runs
 * the base FDialogo setup and then loads the current configuration into the views. Each plus
 * button stores its price in iCosto and calls one of the two mActulizar overloads, which charge
 * the local balance and raise the matching label; those labels are the only record of upgrades,
 * and the getters parse them back. Sound changes go to oConfiguracion at once, while the balance
 * is written only by Aceptar before it notifies mListenerBoton; Cancelar just dismisses.
 */
package com.norrorio.memoriabiblico.activity.fragmento.dialogo;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.modelo.ModFondo;
import com.norrorio.memoriabiblico.objeto.ObjAudio;
import com.norrorio.memoriabiblico.objeto.ObjConstante;
import com.norrorio.memoriabiblico.objeto.ObjFondo;

import java.util.ArrayList;

/**
 * Settings dialog for sound on/off, the background choice among purchased ones, and six upgrades
 * bought from the available balance. Purchases change the labels here, and the caller reads them
 * through the getters; Aceptar also keeps the balance left.
 */
public class FDAjustes extends FDialogo implements View.OnClickListener {

    private static final String TAG = "FDAjustes";

    private ImageView imaAudioSi;
    private ImageView imaAudioNo;
    private ImageView imaFondo;
    private Button btnAceptar;
    private Button btnCancelar;

    private TextView lblDisponble;
    private TextView[] lblCosto;
    private TextView[] lblEtiqueta;
    private ImageButton[] imaAgregar;

    private int iDisponible;
    /**
     * Price of the upgrade being bought; onClick sets it just before calling mActulizar, which
     * reads it.
     */
    private int iCosto;

    private Spinner cbxFondo;

    /**
     * Purchased backgrounds in spinner order: spinner position i stands for lstObjetos.get(i),
     * which the preview listener and getiFondo rely on.
     */
    private ArrayList<ObjFondo> lstObjetos;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The view is inflated without a parent because the dialog takes it through setView.
        View vistaAjustes = getActivity().getLayoutInflater().inflate(R.layout.d_ajustes, null);
        this.addComponentes(vistaAjustes);
        builder.setView(vistaAjustes);
        return builder.create();
    }

    @Override
    protected void addComponentes(View v){
        super.addComponentes(v);

        lstObjetos = ModFondo.getInstance().mConsultarFondosComprados();
        // Names are copied into a parallel array so the adapter rows line up with lstObjetos.
        String[] lstFondos = new String[lstObjetos.size()];

        for (int i=0; i<lstObjetos.size(); i++){
            lstFondos[i]=lstObjetos.get(i).getsNombre();
        }

        // Spending lowers this local copy; Aceptar writes it back to oConfiguracion.
        iDisponible = oConfiguracion.getiBilletes();

        imaAudioSi = v.findViewById(R.id.imaAudioSi);
        imaAudioNo = v.findViewById(R.id.imaAudioNo);
        imaFondo = v.findViewById(R.id.imaFondo);

        imaAudioSi.setOnClickListener(this);
        imaAudioNo.setOnClickListener(this);

        btnAceptar = v.findViewById(R.id.btnAceptar);
        btnCancelar = v.findViewById(R.id.btnCancelar);

        cbxFondo = v.findViewById(R.id.cbxFondo);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, lstFondos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cbxFondo.setAdapter(adapter);
        // Preselects the row whose id matches the stored background; if none matches, the spinner
        // keeps its default row.
        for(int i=0;i<lstObjetos.size();i++){
            if (lstObjetos.get(i).getiId()==oConfiguracion.getiUsuFondo()){
                cbxFondo.setSelection(i);
                break;
            }
        }
        cbxFondo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the image of the newly selected background as a preview.
                imaFondo.setImageResource(lstObjetos.get(cbxFondo.getSelectedItemPosition()).getIdResImagen());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // Highlights whichever sound button matches the stored setting.
        mSelecionarSonido();
        lblDisponble = v.findViewById(R.id.lblDisponible);
        lblDisponble.setText(""+iDisponible);

        // Index k of lblEtiqueta, lblCosto and imaAgregar belongs to the same upgrade; onClick
        // pairs them by that index.
        lblEtiqueta = new TextView[6];
        lblEtiqueta[0]=v.findViewById(R.id.lblNivel);
        lblEtiqueta[1]=v.findViewById(R.id.lblEnergia);
        lblEtiqueta[2]=v.findViewById(R.id.lblTurno);
        lblEtiqueta[3]=v.findViewById(R.id.lblTiempo);
        lblEtiqueta[4]=v.findViewById(R.id.lblAmuleto);
        lblEtiqueta[5]=v.findViewById(R.id.lblFortuna);

        // Labels start from the stored values; the float ones show Java's float text, such as 1.5,
        // which the getters parse back.
        lblEtiqueta[0].setText(""+oConfiguracion.getiUsuNivel());
        lblEtiqueta[1].setText(""+oConfiguracion.getiEnergiaExtra());
        lblEtiqueta[2].setText(""+oConfiguracion.getiTurnoExtra());
        lblEtiqueta[3].setText(""+oConfiguracion.getfTiempoExtra());
        lblEtiqueta[4].setText(""+oConfiguracion.getiAmuletoExtra());
        lblEtiqueta[5].setText(""+oConfiguracion.getfFortuna());

        lblCosto = new TextView[6];
        lblCosto[0]=v.findViewById(R.id.lblCosto0);
        lblCosto[1]=v.findViewById(R.id.lblCosto1);
        lblCosto[2]=v.findViewById(R.id.lblCosto2);
        lblCosto[3]=v.findViewById(R.id.lblCosto3);
        lblCosto[4]=v.findViewById(R.id.lblCosto4);
        lblCosto[5]=v.findViewById(R.id.lblCosto5);

        // Prices live only as label text and onClick reads them with Integer.parseInt, so they
        // must stay plain integers.
        lblCosto[0].setText("100");
        lblCosto[1].setText("10");
        lblCosto[2].setText("10");
        lblCosto[3].setText("10");
        lblCosto[4].setText("50");
        lblCosto[5].setText("50");

        imaAgregar = new ImageButton[6];
        imaAgregar[0]=v.findViewById(R.id.imaAgregar0);
        imaAgregar[1]=v.findViewById(R.id.imaAgregar1);
        imaAgregar[2]=v.findViewById(R.id.imaAgregar2);
        imaAgregar[3]=v.findViewById(R.id.imaAgregar3);
        imaAgregar[4]=v.findViewById(R.id.imaAgregar4);
        imaAgregar[5]=v.findViewById(R.id.imaAgregar5);
        for(int i=0;i<imaAgregar.length;i++){
            imaAgregar[i].setOnClickListener(this);
        }

        // Writes the reduced balance back before notifying the listener, which can then read the
        // upgrades and background through the getters.
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oConfiguracion.setiBilletes(iDisponible);
                mListenerBoton.onDialogPositiveClick(FDAjustes.this);
            }
        });

        // Dismissing without writing iDisponible leaves the stored balance untouched; a sound
        // change made earlier stays saved.
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FDAjustes.this.dismiss();
            }
        });
    }

    /**
     * Each getter parses the current label text, so it includes any upgrades bought in this
     * dialog.
     */
    public int getiNivel(){
        return Integer.parseInt(lblEtiqueta[0].getText().toString());
    }

    public int getiEnergiaExtra(){
        return Integer.parseInt(lblEtiqueta[1].getText().toString());
    }

    public int getiTurnoExtra(){
        return Integer.parseInt(lblEtiqueta[2].getText().toString());
    }
    
    public float getfTiempoExtra(){
        return Float.parseFloat(lblEtiqueta[3].getText().toString());
    }

    public int getiAmuleto(){
        return Integer.parseInt(lblEtiqueta[4].getText().toString());
    }
    
    public float getfFortuna(){
        return Float.parseFloat(lblEtiqueta[5].getText().toString());
    }
    
    /**
     * Plus buttons add 1 to level, energy, turn and amulet, 0.1 to time and 0.5 to fortune, each
     * after loading its price into iCosto. The sound buttons play the click, store the choice,
     * start or pause audio and refresh the highlight.
     */
    @Override
    public void onClick(View view) {

        if(view==imaAgregar[0]){
            iCosto = Integer.parseInt(lblCosto[0].getText().toString());
            mActulizar(lblEtiqueta[0], 1);
        }else if(view==imaAgregar[1]){
            iCosto = Integer.parseInt(lblCosto[1].getText().toString());
            mActulizar(lblEtiqueta[1], 1);
        }else if(view==imaAgregar[2]){
            iCosto = Integer.parseInt(lblCosto[2].getText().toString());
            mActulizar(lblEtiqueta[2], 1);
        }else if(view==imaAgregar[3]){
            iCosto = Integer.parseInt(lblCosto[3].getText().toString());
            mActulizar(lblEtiqueta[3], 0.1f);
        }else if(view==imaAgregar[4]){
            iCosto = Integer.parseInt(lblCosto[4].getText().toString());
            mActulizar(lblEtiqueta[4], 1);
        }else if(view==imaAgregar[5]){
            iCosto = Integer.parseInt(lblCosto[5].getText().toString());
            mActulizar(lblEtiqueta[5], 0.5f);
        }else if(view==imaAudioSi){
            ObjAudio.getInstance(getContext()).mReproduceBoton();
            oConfiguracion.setiSonido(ObjConstante.SI);
            ObjAudio.getInstance(getContext()).mReproduceFondo();
            mSelecionarSonido();
        }else if(view==imaAudioNo){
            ObjAudio.getInstance(getContext()).mReproduceBoton();
            oConfiguracion.setiSonido(ObjConstante.NO);
            ObjAudio.getInstance(getContext()).mPausarAudios();
            mSelecionarSonido();
        }
    }

    private void mSelecionarSonido(){
        // Any value other than NO counts as sound on.
        if(oConfiguracion.getiSonido() != ObjConstante.NO){
            imaAudioNo.setBackgroundColor(Color.TRANSPARENT);
            imaAudioSi.setBackgroundResource(R.drawable.fondo_btn_seleccion);
        }else{
            imaAudioNo.setBackgroundResource(R.drawable.fondo_btn_seleccion);
            imaAudioSi.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Buys one step only when the balance covers the price. Example: balance 120, price 100, label
     * 3: the label becomes 4 in cyan and the balance 20; a second try shows the shortfall 100 − 20
     * = 80 through the activity's message.
     */
    private void mActulizar(TextView lbl, int valor){
        if(iDisponible>=iCosto){
            lbl.setText(""+(Integer.parseInt(lbl.getText().toString())+valor));
            lbl.setTextColor(Color.CYAN);
            iDisponible=iDisponible-iCosto;
            lblDisponble.setText(""+iDisponible);
        }else{
            // Nothing is charged here and the label keeps its value.
            oSesion.getoActivity().mMensaje(
                    TAG,
                    oLenguaje.getsSaldoInsuficiente()+" "+(iCosto-iDisponible)
            );
        }
    }

    /**
     * Same as the int overload for the decimal upgrades; for instance a fortune label of 2.0 plus
     * 0.5 becomes 2.5.
     */
    private void mActulizar(TextView lbl, float valor){
        if(iDisponible>=iCosto){
            lbl.setText(""+(Float.parseFloat(lbl.getText().toString())+valor));
            lbl.setTextColor(Color.CYAN);
            iDisponible=iDisponible-iCosto;
            lblDisponble.setText(""+iDisponible);
        }else{
            oSesion.getoActivity().mMensaje(
                TAG,
                    oLenguaje.getsSaldoInsuficiente()+" "+(iCosto-iDisponible)
            );
        }
    }

    /**
     * Maps the selected spinner position back to the background id.
     */
    public int getiFondo(){
        return lstObjetos.get(cbxFondo.getSelectedItemPosition()).getiId();
    }
}

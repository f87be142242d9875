/*
 * Gathers helpers that act through the activity held by the ObjSesion singleton: mail, sharing
 * through a chooser, store pages, Firebase Analytics events, a gradient background, a character
 * substitution and asset bitmaps. The constructor copies session objects into protected fields for
 * subclasses. Image lookups share one path: mBuscarArchivoImagen picks an assets subfolder and
 * calls mBitmap, which tries a .png and then a .jpg, and a missing image falls back to that
 * folder's "vacio" image. mActualizarAppWS fetches a web-service reply and saves each list it
 * carries.
 */
package com.norrorio.memoriabiblico.modelo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrorio.memoriabiblico.activity.configuracion.EAccion;
import com.norrorio.memoriabiblico.activity.configuracion.ECategoria;
import com.norrorio.memoriabiblico.activity.configuracion.ECompatir;
import com.norrorio.memoriabiblico.activity.configuracion.EEtiqueta;
import com.norrorio.memoriabiblico.activity.configuracion.EImagen;
import com.norrorio.memoriabiblico.modelo.dato.DatAplicacion;
import com.norrorio.memoriabiblico.modelo.dato.DatLogro;
import com.norrorio.memoriabiblico.modelo.dato.DatNovedad;
import com.norrorio.memoriabiblico.modelo.dato.DatTienda;
import com.norrorio.memoriabiblico.modelo.dato.Datos;
import com.norrorio.memoriabiblico.objeto.ObjColorFondo;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjContador;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjLimitador;
import com.norrorio.memoriabiblico.objeto.ObjRespuestaWS;
import com.norrorio.memoriabiblico.objeto.ObjSesion;
import com.norrorio.memoriabiblico.objeto.ObjTienda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Each method that starts an activity or reads assets reaches the activity through
 * oSesion.getoActivity(), so that call must return a live activity.
 */
public class Modelo {
    private static final String TAG = "Modelo";
    /**
     * Holds the result of the latest mBuscarArchivoImagen call. Each call resets it to null first,
     * so any later lookup on the same instance overwrites it.
     */
    protected Bitmap imaBitmap;
    protected ObjSesion oSesion;
    protected ObjConfiguracion oConfiguracion;
    protected ObjLenguaje oLenguaje;
    protected ObjLimitador oLimitador;
    protected ObjContador oContador;

    /**
     * Reads the session's configuration, language, limiter and counter once here, and the fields
     * keep those references for the life of this object.
     */
    public Modelo(){
        oSesion = ObjSesion.getInstance();
        oConfiguracion = oSesion.getoConfiguracion();
        oLenguaje = oSesion.getoLenguaje();
        oLimitador = oSesion.getoLimitador();
        oContador = oSesion.getoContador();
    }

    /**
     * Asks the platform's connectivity service about the current network without sending traffic.
     * A network counts only when it is both available and connected.
     */
    public boolean isOnline(){
        ConnectivityManager cm = (ConnectivityManager) oSesion.getoActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //null when there is no active network
        return (networkInfo != null && networkInfo.isAvailable() &&
                networkInfo.isConnected());
    }

    /**
     * Returns a boxed Boolean that is never null: it starts false, and only a zero exit code sets
     * it true.
     */
    public Boolean isOnlineNet() {
        Boolean bEnLinea = false;
        try {
            // Runs a system ping of one packet and waits for the process to finish, which blocks
            // the calling thread. An exit code of 0 means a reply came back. Any exception, such
            // as a missing binary or an interrupt, leaves the result false.
            Process p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "www.sitio.example"});
            int val = p.waitFor();
            bEnLinea = (val == 0);
        } catch(Exception e) { }
        return bEnLinea;
    }

    /**
     * Builds a send intent addressed to the single address in oLenguaje.APP_CORREO, with the fixed
     * subject "Comentarios", an empty body and no copies. The user then picks the app in a
     * chooser.
     */
    public void mEnviarEmail() {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        String[] lstCorreos = {oLenguaje.APP_CORREO};
        String[] lstCopias = {};
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, lstCorreos);
        emailIntent.putExtra(android.content.Intent.EXTRA_CC, lstCopias);
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Comentarios");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
        // The message/rfc822 type limits the chooser to apps that handle mail messages.
        emailIntent.setType("message/rfc822");
        oSesion.getoActivity().startActivity(Intent.createChooser(emailIntent, "Email "));
    }

    /**
     * Shares a store link to this app as plain text, built from the package name. For example,
     * package x.y gives ".../details?id=x.y".
     */
    public void mCompartir() {
        String idApp = oSesion.getoActivity().getPackageName();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + idApp);
        oSesion.getoActivity().startActivity(Intent.createChooser(i, "Compartir con"));
    }

    /**
     * Writes the bitmap to one fixed cache file and shares it through a FileProvider content URI,
     * so each call overwrites the image shared by the previous call.
     */
    public void mCompartir(Bitmap bitmap) {
        try {
            FileOutputStream fileOutputStream=null;
            File file = new File(oSesion.getoActivity().getCacheDir() , "imagenes");
            try {
                file.mkdirs();
                // The directory is created if missing. The file name imagen.png is fixed, so only
                // one shared image exists at a time.
                fileOutputStream = new FileOutputStream(file+ "/imagen.png");
                // PNG is lossless, so compress ignores the quality value 80. A null bitmap throws
                // a NullPointerException here, which skips the inner IOException handler and is
                // logged by the outer catch.
                bitmap.compress(Bitmap.CompressFormat.PNG,80,fileOutputStream);
                fileOutputStream.close();
            } catch (IOException e) {
                // A failed write is logged and nothing is shared.
                oSesion.getLibLog().mLog(TAG,e.getMessage());
                return;
            }
            // Rebuilds the same cacheDir/imagenes/imagen.png path written above.
            File imagePath = new File(oSesion.getoActivity().getCacheDir(), "imagenes");
            File newFile = new File(imagePath, "imagen.png");
            // getUriForFile throws IllegalArgumentException when no provider path under this
            // authority covers the file. The outer catch logs that, and nothing is shared.
            String sAuthority = oSesion.getoActivity().getApplicationContext().getPackageName()+".providers.FileProvider";
            Uri contentUri = FileProvider.getUriForFile(oSesion.getoActivity().getApplicationContext(), sAuthority, newFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type comes from the provider through the content resolver, which for a .png
            // file is image/png.
            intent.setDataAndType(contentUri, oSesion.getoActivity().getContentResolver().getType(contentUri));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            oSesion.getoActivity().startActivity(Intent.createChooser(intent, "Compartir con"));
        }catch (Exception e){
            oSesion.getLibLog().mLog(TAG,e.getMessage());
        }
    }

    /**
     * Sets the MIME type and payload by kind. The media kinds parse sContenido as a URI and send
     * it as a stream. TEXTO sends the app's store link, a space, a newline and then sContenido. A
     * null eCompatir makes the switch throw a NullPointerException before anything is shown.
     */
    public void mCompartirContenido(String sContenido, ECompatir eCompatir) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        switch (eCompatir){
            case AUDIO: {
                // define el tipo de contenido
                intent.setType("audio/*");
                Uri audioUri = Uri.parse(sContenido);
                intent.putExtra(Intent.EXTRA_STREAM, audioUri);
                break;
            }
            case IMAGEN: {
                // define el tipo de contenido
                intent.setType("image/*");
                Uri imageUri = Uri.parse(sContenido);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                break;
            }
            case VIDEO: {
                // define el tipo de contenido
                intent.setType("video/*");
                Uri videoUri = Uri.parse(sContenido);
                intent.putExtra(Intent.EXTRA_STREAM, videoUri);
                break;
            }
            case TEXTO: {
                // define el tipo de contenido
                intent.setType("text/plain");
                String idApp = oSesion.getoActivity().getPackageName();
                // For example, package x.y and text "hola" give ".../details?id=x.y \nhola".
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + idApp + " \n"+sContenido );
                break;
            }
        }
        // genera el cuadro de dialogo que da las opciones para compartir usando el servicio
        oSesion.getoActivity().startActivity(Intent.createChooser(intent, "Compartir con"));
    }

    /**
     * Starts the given activity class with an explicit intent from the session's current activity,
     * adding no extras or flags.
     */
    public void mIrActivity(Class<?> pClase) {
        Intent intent = new Intent(oSesion.getoActivity(), pClase);
        oSesion.getoActivity().startActivity(intent);
    }

    public void mValorarAplicacion() {
        String idApp = oSesion.getoActivity().getPackageName();
        try {
            oSesion.getoActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id="+idApp)));
        } catch (android.content.ActivityNotFoundException anfe) {
            oSesion.getoActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+idApp)));
        }
    }

    /**
     * Uses the same two-step launch as mValorarAplicacion, but for the developer page whose id
     * comes from oLenguaje.ID_AUTOR.
     */
    public void mPerfilGooglePlay() {
        String idAutor = oLenguaje.ID_AUTOR;
        try {
            oSesion.getoActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://dev?id="+idAutor)));
        } catch (android.content.ActivityNotFoundException anfe) {
            oSesion.getoActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id="+idAutor)));
        }
    }

    /**
     * Opens the web store page for pIdProducto, then records a download event. The event is logged
     * only if starting the activity did not throw.
     */
    public void mDescargar(String pIdProducto)  {
        final String sUrl = "https://play.google.com/store/apps/details?id="+pIdProducto;
        oSesion.getoActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sUrl)));
        // The product id lands in the event's content-type parameter, because mAnalyticEvento puts
        // its third argument there.
        mAnalyticEvento(ECategoria.BANNER.name(), EAccion.DESCARGA.name(), pIdProducto);
    }

    public void mVerPolitica()  {
        oSesion.getoActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(oLenguaje.POLITICA)));
    }

    /**
     * Sends one SELECT_CONTENT event: pCategoria goes to ITEM_ID, pNombre to ITEM_NAME and pTipo
     * to CONTENT_TYPE. For example, mDescargar gives ITEM_ID "BANNER" and ITEM_NAME "DESCARGA".
     */
    public void mAnalyticEvento(String pCategoria, String pNombre, String pTipo) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, pCategoria);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, pNombre);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, pTipo);
        FirebaseAnalytics mfirebaseAnalytics = FirebaseAnalytics.getInstance(oSesion.getoActivity());
        mfirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    /**
     * Returns a one-layer LayerDrawable whose only layer is a rectangle painted with the gradient
     * from the shader factory. The factory runs when the drawable gets its bounds and reads the
     * view's size at that moment, so the view must already be laid out. A view of width 0 gives a
     * radius of 0, which RadialGradient rejects with an IllegalArgumentException.
     */
    public LayerDrawable mCrearFondo(final View view, final ObjColorFondo oColor) {
        Drawable[] lstColores = new Drawable[1];
        ShapeDrawable.ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // The gradient uses the view's size, not the width and height passed in. For a
                // 400x800 view, the centre is (200,400) and the radius is 400. RadialGradient
                // paints the first array colour (the centre one) at the centre and the last (the
                // outer one) at the radius. CLAMP keeps the edge colour beyond it.
                // Color.parseColor throws on a string it cannot parse.
                return new RadialGradient((view.getWidth() / 2), (view.getHeight() / 2),
                        view.getWidth(), new int[]{
                        Color.parseColor(oColor.getsColorCentro()),
                        Color.parseColor(oColor.getsColorExterno())
                }, null, Shader.TileMode.CLAMP);
            }
        };
        // A PaintDrawable with a RectShape draws a plain rectangle with square corners, and the
        // shader factory replaces its flat paint colour.
        PaintDrawable p = new PaintDrawable();
        p.setShape(new RectShape());
        p.setShaderFactory(shaderFactory);
        lstColores[0] = p;
        return new LayerDrawable(lstColores);
    }

    /**
     * Replaces each character listed in the table with its substitute and copies every other
     * character unchanged, so the output has as many chars as the input. For example, "Ana"
     * becomes "▀▄R": 'A' maps to '▀', 'n' to '▄' and 'a' to 'R'. mDesencriptar holds the reverse
     * table.
     */
    public String mEncriptar(String pCadena ){
        String sCadena="";
        // A null pCadena throws a NullPointerException at toCharArray.
        char[] c = pCadena.toCharArray();
        for(int i=0; i<c.length; i++){
            switch (c[i]){
                case 'A':{sCadena+="▀";break;}
                case 'I':{sCadena+="░";break;}
                case 'N':{sCadena+="█";break;}
                case 'O':{sCadena+="╬";break;}
                case 'U':{sCadena+="╔";break;}
                case 'd':{sCadena+="╚";break;}
                case 'r':{sCadena+="┌";break;}
                case 's':{sCadena+="╦";break;}
                case 'D':{sCadena+="╩";break;}
                case 'l':{sCadena+="╠";break;}
                case 'L':{sCadena+="┘";break;}
                case 'a':{sCadena+="R";break;}
                case 'e':{sCadena+="S";break;}
                case 'i':{sCadena+="D";break;}
                case 'o':{sCadena+="N";break;}
                case 'u':{sCadena+="L";break;}
                case 'n':{sCadena+="▄";break;}
                case 'R':{sCadena+="¬";break;}
                case 'S':{sCadena+="|";break;}
                case 'E':{sCadena+="¦";break;}
                case 'á':{sCadena+="r";break;}
                case 'é':{sCadena+="s";break;}
                case 'í':{sCadena+="d";break;}
                case 'ó':{sCadena+="n";break;}
                case 'ú':{sCadena+="l";break;}

                // Characters outside the table, such as digits, spaces and 'b', pass through as
                // they are.
                default:{sCadena+=c[i];}
            }
        }
        return sCadena;
    }

    /**
     * Applies the reverse table, so "▀▄R" goes back to "Ana". Letters the forward table produces,
     * such as 'R', 'S', 'D', 'N' and 'L', are read here as substitutes, not as themselves.
     */
    public String mDesencriptar(String pCadena ){
        String sCadena="";
        char[] c = pCadena.toCharArray();
        for(int i=0; i<c.length; i++){
            switch (c[i]){
                case '▀':{sCadena+="A";break;}
                case '░':{sCadena+="I";break;}
                case '█':{sCadena+="N";break;}
                case '╬':{sCadena+="O";break;}
                case '╔':{sCadena+="U";break;}
                case '╚':{sCadena+="d";break;}
                case '┌':{sCadena+="r";break;}
                case '╦':{sCadena+="s";break;}
                case '╩':{sCadena+="D";break;}
                case '╠':{sCadena+="l";break;}
                case '┘':{sCadena+="L";break;}
                case 'R':{sCadena+="a";break;}
                case 'S':{sCadena+="e";break;}
                case 'D':{sCadena+="i";break;}
                case 'N':{sCadena+="o";break;}
                case 'L':{sCadena+="u";break;}
                case '▄':{sCadena+="n";break;}
                case '¬':{sCadena+="R";break;}
                case '|':{sCadena+="S";break;}
                case '¦':{sCadena+="E";break;}
                case 'r':{sCadena+="á";break;}
                case 's':{sCadena+="é";break;}
                case 'd':{sCadena+="í";break;}
                case 'n':{sCadena+="ó";break;}
                case 'l':{sCadena+="ú";break;}

                // Any character not in the reverse table is copied unchanged.
                default:{sCadena+=c[i];}
            }
        }
        return sCadena;
    }

    /**
     * Chooses an assets subfolder by image kind. For example, CAPITULO with "c1" reads
     * "imagenes/capitulo/c1.png" or ".jpg", and falls back to "capitulo/vacio" when neither file
     * exists. OBJETO uses the folder objeto_0. Any kind not listed, such as PROMOCION, reads from
     * "imagenes/" itself.
     */
    public Bitmap mBuscarArchivoImagen(String pnArchivo, EImagen eImagen) {
        imaBitmap = null;
        try {
            switch (eImagen) {
                case CAPITULO: {
                    imaBitmap = mBitmap("capitulo/" + pnArchivo);
                    if (imaBitmap == null)
                        imaBitmap = mBitmap("capitulo/vacio");
                    break;
                }
                case AVENTURA: {
                    imaBitmap = mBitmap("aventura/" + pnArchivo);
                    if (imaBitmap == null)
                        imaBitmap = mBitmap("aventura/vacio");
                    break;
                }
                case OBJETO: {
                    imaBitmap = mBitmap("objeto_0/" + pnArchivo);
                    if (imaBitmap == null)
                        imaBitmap = mBitmap("objeto_0/vacio");
                    break;
                }
                case PERSONAJE: {
                    imaBitmap = mBitmap("personaje/" + pnArchivo);
                    if (imaBitmap == null)
                        imaBitmap = mBitmap("personaje/vacio");
                    break;
                }
                case PIEZA: {
                    imaBitmap = mBitmap("pieza/" + pnArchivo);
                    if (imaBitmap == null)
                        imaBitmap = mBitmap("pieza/vacio");
                    break;
                }
                default: {
                    imaBitmap = mBitmap(pnArchivo);
                    if (imaBitmap == null)
                        imaBitmap = mBitmap("vacio");
                    break;
                }
            }
        }catch (Exception e){
            // A RuntimeException from mBitmap lands here. mBitmap raises it when a file opens but
            // does not decode. The fallback image is then not tried, and the method returns null.
            // A null eImagen also fails at the switch and returns null.
            oSesion.getLibLog().mLog(TAG,e.getMessage());
        }
        return imaBitmap;
    }

    /**
     * Looks in the "imagen/" subfolder with the same "vacio" fallback. A decode failure thrown by
     * mBitmap is not caught here and reaches the caller.
     */
    public Bitmap mBuscarArchivoImagen(String pnArchivo, EEtiqueta pEEtiqueta) throws Exception {
        imaBitmap = null;
        imaBitmap = mBitmap("imagen/"+pnArchivo);
        if (imaBitmap == null)
            imaBitmap = mBitmap("imagen/vacio");
        return imaBitmap;
    }

    /**
     * Decodes a Base64 image string into a bitmap. If decoding throws, it returns the root "vacio"
     * asset instead, through the default branch of mBuscarArchivoImagen. If that also fails, the
     * result is null.
     */
    public Bitmap mImagenBase64(String pImagenBase64){
        Bitmap bitmap = null;
        try {
            // Strips the PNG data-URI prefix if present. Malformed
            // Base64 or a null string throws and goes to the fallback.
            byte[] decodeStringBytes = Base64.decode(pImagenBase64.replace("data:image/png;base64,",""), Base64.DEFAULT);
            // decodeByteArray returns null, without throwing, for bytes that are valid Base64 but
            // not an image. That case skips the fallback and returns null.
            bitmap = BitmapFactory.decodeByteArray(decodeStringBytes, 0, decodeStringBytes.length);
        } catch (Exception e) {
            try {
                bitmap = mBuscarArchivoImagen("vacio", EImagen.PROMOCION);
            }catch (Exception e1){

            }
        }
        return  bitmap;
    }

    /**
     * Loads "imagenes/<name>.png", then "imagenes/<name>.jpg" if the PNG cannot be opened. For
     * example, "pieza/p3" tries "imagenes/pieza/p3.png" and then "imagenes/pieza/p3.jpg". Returns
     * null when neither file exists, and throws a RuntimeException when a file opens but does not
     * decode.
     */
    public Bitmap mBitmap(String assetName) {
        final AssetManager assets = oSesion.getoActivity().getAssets();
        Bitmap bitmap = null;
        InputStream is;
        try {
            assetName += ".png";
            is = assets.open("imagenes/"+ assetName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            if (bitmap == null) {
                throw new RuntimeException("No se ha podido cargar bitmap asset: '" + assetName + "'");
            }
        } catch (IOException e) {
            try {
                // replace swaps every ".png" in the name, not only the ending appended above.
                assetName =assetName.replace(".png", ".jpg");
                is = assets.open("imagenes/"+ assetName);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // This throw is outside the inner catch of IOException, so it also propagates to
                // the caller.
                if (bitmap == null) {
                    throw new RuntimeException("No se ha podido cargar bitmap asset: '" + assetName + "'");
                }
            } catch (IOException e1) {
            }
        }
        return bitmap;
    }

    /**
     * Fetches one reply from Datos and saves its applications, news, stores and achievements in
     * that order, creating a new Dat* object for each item. An exception from the fetch or any
     * save is logged and ends the method, so items after the failing one are not saved.
     */
    public void mActualizarAppWS() {
        Datos datos = new Datos();
        try {
            ObjRespuestaWS oRespuesta = datos.mActualizarAppWS();
            for (int i=0; i<oRespuesta.getLstAplicaciones().size(); i++){
                DatAplicacion datAplicacion = new DatAplicacion();
                datAplicacion.mGuardarAplicacion(oRespuesta.getLstAplicaciones().get(i));
            }
            for (int i=0; i<oRespuesta.getLstNovedades().size(); i++){
                DatNovedad datNovedad = new DatNovedad();
                datNovedad.mGuardarNovedad(oRespuesta.getLstNovedades().get(i));
            }
            for (int i=0; i<oRespuesta.getLstTiendas().size(); i++){
                DatTienda datTienda = new DatTienda();
                // Store list items are cast to ObjTienda. An element of another type throws
                // ClassCastException, which the catch below logs.
                datTienda.mGuardarTienda((ObjTienda) oRespuesta.getLstTiendas().get(i));
            }
            for (int i=0; i<oRespuesta.getLstLogros().size(); i++){
                DatLogro datLogro = new DatLogro();
                datLogro.mGuardarLogro(oRespuesta.getLstLogros().get(i));
            }
        }catch (Exception e){
            oSesion.getLibLog().mLog(TAG,e.getMessage());
        }
    }
}

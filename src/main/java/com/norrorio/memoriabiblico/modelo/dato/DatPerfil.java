/*
 * Talks to a remote web service instead of the local database: mPerfilGuardar sends the user's
 * configuration values as a query string, and mDatosUsuario fetches one user's data. Both first
 * check isInternet, fetch the body with getContenidoHTML, parse it as JSON into ObjRespuestaWS
 * with Gson and log the outcome. Without a connection only the no-internet message is logged.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.net.Uri;

import com.google.gson.Gson;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjRespuestaWS;

public class DatPerfil extends Datos {
    private static final String TAG = "DatPerfil";
    // la propiedad memoria.servidor cambia el servidor; sin ella queda el de siempre
    private static final String URL_JUEGOS = System.getProperty("memoria.servidor", "http://www.juegos.example/");

    public void mPerfilGuardar() {
        String sParametro = "&IdUsu=" + oConfiguracion.getiUsuId();
        sParametro += "&IdApl=" + ObjLenguaje.ID_APP;
        sParametro += "&Letra=" + oConfiguracion.getiLetra();
        sParametro += "&Sec1=" + oConfiguracion.getiUsuSecContenido();
        sParametro += "&Sec2=" + oConfiguracion.getiUsuSecLista();
        sParametro += "&Nivel=" + oConfiguracion.getiUsuNivel();
        sParametro += "&Puntos=" + oConfiguracion.getiUsuPuntos();
        sParametro += "&Monedas=" + oConfiguracion.getiUsuMonedas();
        // Logros and Tienda are encoded because those stored lists use # as a separator, and a raw
        // # would start a URL fragment and cut the query short at that point.
        sParametro += "&Logros=" + Uri.encode(oConfiguracion.getsUsuLogros());
        sParametro += "&Tienda=" + Uri.encode(oConfiguracion.getsUsuTienda());
        sParametro += "&Grupo=" + oConfiguracion.getiUsuIdGrupo();

        String sURL = URL_JUEGOS + "php/general/ws_perfil_guardar.php?" + sParametro;

        if (isInternet()) {
            String sLinea = "";
            try {
                sLinea = getContenidoHTML(sURL);
                // transformamos el json html a ObjRespuestaWS
                ObjRespuestaWS objeto = new Gson().fromJson(sLinea, ObjRespuestaWS.class);
                // Gson returns null for an empty body, so getsMensaje then throws and the catch
                // below logs the message together with the raw body.
                oSesion.getLibLog().mLog(TAG, "Mensaje: " + objeto.getsMensaje(), sLinea);
            } catch (Exception e) {
                oSesion.getLibLog().mLog(TAG, "mPerfilGuardar: " + e.getMessage(), sLinea);
            }
        }else
            oSesion.getLibLog().mLog(TAG, oLenguaje.getsSinInternet());
    }

    /**
     * Has three outcomes: null when there is no connection, an empty ObjRespuestaWS when fetching
     * or parsing fails (including a null parse result, which makes toString throw), and the parsed
     * object otherwise.
     */
    public ObjRespuestaWS mDatosUsuario(String sUsuId) {
        String sLinea = "";
        ObjRespuestaWS objeto = null;
        String sURL = URL_JUEGOS + "php/memoriabiblico/ws_datos_usuario.php?&id=" + sUsuId + "&IdApp=" + ObjLenguaje.ID_APP;

        if (isInternet()) {
            try {
                sLinea = getContenidoHTML(sURL);
                // transformamos el json html a ObjRespuestaWS
                objeto = new Gson().fromJson(sLinea, ObjRespuestaWS.class);
                oSesion.getLibLog().mLog(TAG, "objeto_" + 0 + ": " + objeto.toString(), sLinea);

            } catch (Exception e) {
                objeto = new ObjRespuestaWS();
                oSesion.getLibLog().mLog(TAG, "mWSLista: " + e.getMessage(), sLinea);
            }
        }else {
            oSesion.getLibLog().mLog(TAG, oLenguaje.getsSinInternet());
            return null;
        }
        return objeto;
    }
}

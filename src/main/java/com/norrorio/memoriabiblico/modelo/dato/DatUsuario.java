/*
 * Calls the account web services to create a user, log in and register, and returns each reply as
 * an ObjRespuestaWS. Each method follows the same steps. It builds a GET URL from a base constant
 * in Datos, checks connectivity with isInternet, reads the reply body with getContenidoHTML and
 * parses it with Gson. All three share one outcome rule: null when offline, an empty
 * ObjRespuestaWS when reading, parsing or logging throws, and otherwise the parsed reply.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import com.google.gson.Gson;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjRespuestaWS;
import com.norrorio.memoriabiblico.objeto.ObjUsuario;

public class DatUsuario extends Datos {
    private final static String TAG = "DatUsuario";

    /**
     * sUid is appended to the URL as it stands, without mBase64. Any & or space in it reaches the
     * server as raw query text.
     */
    public ObjRespuestaWS mNuevoUsuario(String sUid) {
        Gson gson;
        ObjRespuestaWS objRespuestaWS = null;
        String contenidoHTML = "";
        String url = URL_NUEVO_USUARIO + "&id=" + sUid + "&IdApp=" + ObjLenguaje.ID_APP + "&Version=" + ObjLenguaje.APP_VERSION;
        if (isInternet()) {
            try {
                //ejecuta el servicio para registrar el nuevo usuario
                contenidoHTML = getContenidoHTML(url);
                gson = new Gson();
                // When getContenidoHTML fails it returns "", and Gson parses an empty string to
                // null. The getLstUsuarios() call on the next line then throws, so the catch
                // returns an empty ObjRespuestaWS instead. A reply without a user list takes the
                // same path.
                objRespuestaWS = gson.fromJson(contenidoHTML, ObjRespuestaWS.class);
                oSesion.getLibLog().mLog(TAG, "Usuarios: " + objRespuestaWS.getLstUsuarios().size(), contenidoHTML);
                return objRespuestaWS;
            } catch (Exception e) {
                // Callers can tell this case from the offline case, because offline leaves
                // objRespuestaWS null.
                objRespuestaWS = new ObjRespuestaWS();
                oSesion.getLibLog().mLog(TAG, "mOracion: " + e.getMessage(), contenidoHTML);
            }
        } else {
            oSesion.getLibLog().mLog(TAG, oLenguaje.getsSinInternet());
        }
        return objRespuestaWS;
    }

    /**
     * Each text field goes through mBase64, so it travels as one URL-escaped token, while the
     * numeric id is sent as its decimal text. A null field makes mBase64 return null, and the
     * concatenation then sends the text "null" for it.
     */
    public ObjRespuestaWS mLogin(ObjUsuario usuario) {
        Gson gson;
        ObjRespuestaWS objRespuestaWS = null;
        String contenidoHTML = "";
        String url  = URL_LOGIN +
                "&Id="          + usuario.getiId() +
                "&Nombre="      + mBase64(usuario.getsNombre()) +
                "&Clave="       + mBase64(usuario.getsClave()) +
                "&Correo="      + mBase64(usuario.getsCorreo()) +
                "&Fecha="       + mBase64(usuario.getsFecha()) +
                "&Dispositivo=" + "'" + mBase64(usuario.getsDispositivo());
        if (isInternet()) {
            try {
                //ejecuta el servicio de inicio de sesión del usuario
                contenidoHTML = getContenidoHTML(url);
                gson = new Gson();
                objRespuestaWS = gson.fromJson(contenidoHTML, ObjRespuestaWS.class);
                oSesion.getLibLog().mLog(TAG, "Usuarios: " + objRespuestaWS.getLstUsuarios().size(), contenidoHTML);
                return objRespuestaWS;
            } catch (Exception e) {
                objRespuestaWS = new ObjRespuestaWS();
                oSesion.getLibLog().mLog(TAG, "mOracion: " + e.getMessage(), contenidoHTML);
            }
        } else {
            oSesion.getLibLog().mLog(TAG, oLenguaje.getsSinInternet());
        }
        return objRespuestaWS;
    }

    /**
     * Builds the same URL and follows the same outcome rule as mLogin; only the endpoint
     * URL_REGISTRO differs. A change to the fields sent has to be made in both methods.
     */
    public ObjRespuestaWS mRegistro(ObjUsuario usuario) {
        Gson gson;
        ObjRespuestaWS objRespuestaWS = null;
        String contenidoHTML = "";
        String url  = URL_REGISTRO +
                "&Id="          + usuario.getiId() +
                "&Nombre="      + mBase64(usuario.getsNombre()) +
                "&Clave="       + mBase64(usuario.getsClave()) +
                "&Correo="      + mBase64(usuario.getsCorreo()) +
                "&Fecha="       + mBase64(usuario.getsFecha()) +
                "&Dispositivo=" + "'" + mBase64(usuario.getsDispositivo());
        if (isInternet()) {
            try {
                //ejecuta el servicio de registro del usuario
                contenidoHTML = getContenidoHTML(url);
                gson = new Gson();
                objRespuestaWS = gson.fromJson(contenidoHTML, ObjRespuestaWS.class);
                oSesion.getLibLog().mLog(TAG, "Usuarios: " + objRespuestaWS.getLstUsuarios().size(), contenidoHTML);
                return objRespuestaWS;
            } catch (Exception e) {
                objRespuestaWS = new ObjRespuestaWS();
                oSesion.getLibLog().mLog(TAG, "mOracion: " + e.getMessage(), contenidoHTML);
            }
        } else {
            oSesion.getLibLog().mLog(TAG, oLenguaje.getsSinInternet());
        }
        return objRespuestaWS;
    }

}

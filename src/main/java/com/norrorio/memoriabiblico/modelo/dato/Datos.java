/*
 * Base class for the data-access classes. It holds the session, configuration and language
 * objects, opens the SQLite connection, and offers helpers for upserts, colour lookup, accent
 * stripping, Base64 URL encoding and HTTP GET of web-service replies. Subclasses such as
 * DatUsuario build a URL from the constants here, check isInternet, read the body with
 * getContenidoHTML and parse it with Gson. The constructor must run before any helper, because the
 * helpers reach oSesion or sqlLite. sqlLite is static, so each new instance reopens it and
 * replaces the connection that every instance uses.
 */
package com.norrorio.memoriabiblico.modelo.dato;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;
import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.objeto.ObjConfiguracion;
import com.norrorio.memoriabiblico.objeto.ObjLenguaje;
import com.norrorio.memoriabiblico.objeto.ObjRespuestaWS;
import com.norrorio.memoriabiblico.objeto.ObjSesion;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

public class Datos {
    private final static String TAG = "Datos";

    /**
     * Static, so all Datos subclasses share one connection, and the most recent constructor call
     * sets it.
     */
    protected static ConeccionSQLite sqlLite;
    protected ObjSesion oSesion;
    protected ObjConfiguracion oConfiguracion;
    protected ObjLenguaje oLenguaje;

    // la propiedad memoria.servidor cambia el servidor; sin ella queda el de siempre
    private final static String URL_BASE               = System.getProperty("memoria.servidor", "http://www.servidor.example/");
    /**
     * These constants are computed once, when the class loads, so setting the property later has
     * no effect. Each one ends in "?" and callers append "&name=value" pairs, which gives URLs of
     * the form "...php?&id=...".
     */
    public final static String URL_SERVIDOR            = URL_BASE + "php/memoriabiblico/";
    public final static String URL_CONTENIDO_GUARDAR   = URL_SERVIDOR + "ws_contenido_guardar.php?";
    public final static String URL_CONTENIDO_ELIMINAR  = URL_SERVIDOR + "ws_contenido_eliminar.php?";
    public final static String URL_DATOS_USUARIO       = URL_SERVIDOR + "ws_datos_usuario.php?";
    public final static String URL_OPINION_GUARDAR     = URL_SERVIDOR + "ws_opinion_guardar.php?";
    public final static String URL_ACTUALIZAR_APP      = URL_SERVIDOR + "ws_actualizar_app.php?";
    public final static String URL_POSTAL_GUARDAR      = URL_SERVIDOR + "ws_postal_guardar.php?";
    public final static String URL_POSTAL_ELIMINAR     = URL_SERVIDOR + "ws_postal_eliminar.php?";
    public final static String URL_LISTA_GUARDAR       = URL_SERVIDOR + "ws_lista_guardar.php?";
    public final static String URL_LISTA_ELIMINAR      = URL_SERVIDOR + "ws_lista_eliminar.php?";

    /**
     * The account services sit under php/general/ rather than the app's own folder.
     */
    public final static String URL_LOGIN        = URL_BASE + "php/general/ws_login.php?";
    public final static String URL_REGISTRO     = URL_BASE + "php/general/ws_registro.php?";
    public final static String URL_PERFIL_GUARDAR = URL_BASE + "php/general/ws_perfil_guardar.php?";
    public final static String URL_NUEVO_USUARIO = URL_BASE + "php/general/ws_usu_nuevo.php?";

    /**
     * Takes the session singleton first, because the configuration and language objects come from
     * it. A failure to open the database is only logged, which leaves sqlLite at its earlier
     * value, or null if no earlier instance set it.
     */
    public Datos() {
        oSesion = ObjSesion.getInstance();
        oConfiguracion = oSesion.getoConfiguracion();
        oLenguaje = oSesion.getoLenguaje();
        try {
            sqlLite = new ConeccionSQLite(oSesion.getoActivity().getBaseContext(), ObjLenguaje.NOMBRE_BD, ObjLenguaje.VERSION_BD);
            sqlLite.mAbrir(oLenguaje.getsUriBD(), oConfiguracion.getiVersionBD());
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG, e.getMessage());
        }
    }

    /**
     * Reads column 0 of the cursor from the connection's latest query as integers, in cursor
     * order. It walks forward from the cursor's current position, so a cursor that was already
     * read adds nothing.
     */
    protected ArrayList<Integer> mLlenarId() {
        ArrayList<Integer> alId = new ArrayList<Integer>();
        Cursor cursor = sqlLite.getCursor();
        while (cursor.moveToNext()) {
            alId.add(cursor.getInt(0));
        }
        return alId;
    }

    protected int mColor(String sColor){
        // The colour name is matched by exact, case-sensitive equality against the R.array.colores
        // resource. Its position then selects a constant in the switch below, so the resource has
        // to list the colours in that order. A name that isn't found leaves the index at 0 and
        // yields white, and so does any index of 10 or more.
        String[] colores = oSesion.getoActivity().getResources().getStringArray(R.array.colores);
        int indice = 0;
        int iColor = Color.WHITE;

        for(int i = 0; i < colores.length; i++) {
            if (colores[i].equals(sColor)) {
                indice = i;
                break;
            }
        }

        switch (indice){
            //Blanco
            case 0:
                break;
            //Negro
            case 1:
                iColor = Color.BLACK;
                break;
            //Azul
            case 2:
                iColor = Color.BLUE;
                break;
            //Verde
            case 3:
                iColor = Color.GREEN;
                break;
            //Rojo
            case 4:
                iColor = Color.RED;
                break;
            //Gris
            case 5:
                iColor = Color.GRAY;
                break;
            //Cian
            case 6:
                iColor = Color.CYAN;
                break;
            //Amarillo
            case 7:
                iColor = Color.YELLOW;
                break;
            //Magenta
            case 8:
                iColor = Color.MAGENTA;
                break;
            //Gris Claro
            case 9:
                iColor = Color.LTGRAY;
                break;
        }
        return iColor;
    }

    /**
     * Lowercases with the device locale, then replaces only the five acute vowels. For example,
     * "Éxodo" becomes "exodo", while ü and ñ stay unchanged. A null argument throws.
     */
    protected String mQuitarAcentos(String original) {
        String minuscula = original.toLowerCase(Locale.getDefault());
        String sinAcentos =
                minuscula.replace("á","a").
                          replace("é","e").
                          replace("í","i").
                          replace("ó","o").
                          replace("ú","u");

        return sinAcentos;
    }

    /**
     * Any positive row count or row id counts as success. Both 0 (no row) and -1 (a caught error)
     * log the error text.
     */
    protected void mMensajeLog(long iResultado) {
        if (iResultado > 0) {
            oSesion.getLibLog().mLog(TAG, oSesion.getoLenguaje().getsGuardarExito());
        } else {
            oSesion.getLibLog().mLog(TAG, oSesion.getoLenguaje().getsGuardarError());
        }
    }

    /**
     * Upserts one row by key. It first updates rows whose campo equals iId, written as a quoted
     * literal such as id = '5'. Only when no row matched does it add campo to cv and insert, so
     * the insert path changes the caller's cv. It returns the update count, the insert result, or
     * -1 after a caught exception.
     */
    protected long mGuardarRegistro(String tabla, String campo, String valPredGrab, int iId, ContentValues cv) {
        long iResultado;
        try {
            String sId = "" + iId;
            iResultado = sqlLite.update(tabla, cv, campo + " = '" + sId + "'", null);
            if (iResultado == 0) {
                cv.put(campo, iId);
                iResultado = sqlLite.insert(tabla, null, cv);
            }
        } catch (Exception e) {
            iResultado = -1;
            oSesion.getLibLog().mLog(TAG, e.getMessage(), valPredGrab);
        }
        return iResultado;
    }

    /**
     * Does the same upsert with a composite key, where campo and iId are paired by index, so iId
     * must be at least as long as campo. For campo {"libro","capitulo"} and iId {3,7}, the filter
     * is libro = '3' AND capitulo = '7', and an insert adds both keys to cv.
     */
    protected long mGuardarRegistro(String tabla, String[] campo, String valPredGrab, int[] iId, ContentValues cv) {
        long iResultado;
        try {
            String sWhere = "";
            for (int j = 0; j < campo.length; j++) {
                sWhere += (j == 0) ? campo[j] + " = '" + iId[j] + "'" : " AND " + campo[j] + " = '" + iId[j] + "'";
            }
            iResultado = sqlLite.update(tabla, cv, sWhere, null);
            if (iResultado == 0) {
                for (int i = 0; i < campo.length; i++) {
                    cv.put(campo[i], iId[i]);
                }
                iResultado = sqlLite.insert(tabla, null, cv);
            }
        } catch (Exception e) {
            iResultado = -1;
            oSesion.getLibLog().mLog(TAG, e.getMessage(), valPredGrab);
        }
        return iResultado;
    }

    protected String mBase64(String valor){
        String base64String = null;
        try {
            // The bytes use the platform default charset. For example, "ab" becomes "YWI=" in
            // Base64, which Uri.encode turns into "YWI%3D". A null valor throws here; the
            // exception is caught and logged, and the method returns null.
            byte[] bytes = valor.getBytes();
            // one line, escaped for the URL: the server reads the same Base64 once decoded
            base64String = Uri.encode(Base64.encodeToString(bytes, Base64.NO_WRAP));
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG,"mBase64: " + valor + " = " +  e.getMessage());
        }
        return base64String;
    }

    protected boolean isInternet(){
        // Stores the result in the configuration as 0 when online and 1 when offline, so every web
        // call refreshes that flag.
        boolean lOnline = oSesion.getModelo().isOnline();
        oSesion.getoConfiguracion().setiInternet(lOnline? 0: 1);
        return lOnline;
    }

    //quita los parámetros de las URL del texto para no registrar datos del usuario en el log
    private String mOcultarParametros(String texto) {
        return texto == null ? null : texto.replaceAll("\\?\\S*", "?");
    }

    /**
     * Opens the URL with URLConnection and appends "\n" after each line read, so a non-empty
     * result ends with a newline. On any failure it logs the message and URL with their query
     * strings removed, and returns whatever was read so far, or "" if nothing was read.
     */
    protected String getContenidoHTML(String sUrl) {
        String html = "";
        try {
            URL u = new URL(sUrl);
            URLConnection tc = u.openConnection();
            tc.connect();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(tc.getInputStream()))) {
                String line;
                while ((line = in.readLine()) != null) {
                    html += line + "\n";
                }
            }
        } catch (IOException e) {
            oSesion.getLibLog().mLog(TAG,"getContenidoHTML: " + mOcultarParametros(e.getMessage()), mOcultarParametros(sUrl));
        } catch (Exception e) {
            oSesion.getLibLog().mLog(TAG,"getContenidoHTML: " + mOcultarParametros(e.getMessage()), mOcultarParametros(sUrl));
        }
        return html;
    }

    /**
     * Sends the configuration's mFecha() value as the fecha parameter. It returns null offline and
     * the parsed reply on success. If the body is empty or doesn't parse to an object, toString
     * throws, and the catch returns an empty ObjRespuestaWS.
     */
    public ObjRespuestaWS mActualizarAppWS() {
        ObjRespuestaWS objRespuestaWS;
        Gson gson;
        String contenidoHTML = "";
        String url = URL_ACTUALIZAR_APP + "&fecha=" + oConfiguracion.mFecha();
        if (isInternet()) {
            try {
                //ejecuta el servicio de actualización de la app
                contenidoHTML = getContenidoHTML(url);
                gson = new Gson();
                objRespuestaWS = gson.fromJson(contenidoHTML, ObjRespuestaWS.class);
                oSesion.getLibLog().mLog(TAG,"ObjRespuestaWS: " + objRespuestaWS.toString(), contenidoHTML);
                return objRespuestaWS;
            } catch (Exception e) {
                objRespuestaWS = new ObjRespuestaWS();
                oSesion.getLibLog().mLog(TAG,"mActualizarAppWS: " + e.getMessage(), contenidoHTML);
            }
        } else {
            oSesion.getLibLog().mLog(TAG,oLenguaje.getsSinInternet());
            objRespuestaWS = null;
        }
        return objRespuestaWS;
    }
}

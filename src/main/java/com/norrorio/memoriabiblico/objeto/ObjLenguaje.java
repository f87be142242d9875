package com.norrorio.memoriabiblico.objeto;

import android.content.Context;

/**
 * App identity, database location and every text the screens show, in Spanish. Several texts also
 * serve as dialog tags (findFragmentByTag), so those must stay non-empty and differ from each
 * other: Descargar, Cartas, Turnos, Monedas, Más monedas, Objetivo, Bolsa, Salir, Tiempo, Fin,
 * Carta nueva, Ajustes, Acerca de and Recompensa.
 */
public class ObjLenguaje {

    public static final String APP_NAME = "Memoria Bíblica";
    public static final String APP_AUTOR = "Autor de ejemplo";
    public static final String APP_VERSION = "1.0";
    public static final String APP_CORREO = "contacto@correo.example";
    /**
     * Only concatenated into the web service parameters IdApp and IdApl.
     */
    public static final String ID_APP = "1";
    /**
     * Developer id of the store page opened by Modelo.mPerfilGooglePlay.
     */
    public static final String ID_AUTOR = "autor.example";
    public static final String POLITICA = "http://www.servidor.example/politica.html";

    public static final String PUB_BANNER_ADMOB = "anuncio.banner.example";
    public static final String PUB_INTERS_ADMOB = "anuncio.intersticial.example";
    public static final String PUB_BONIFICADO_ADMOB = "anuncio.bonificado.example";

    /**
     * The asset copied by ConeccionSQLite has this same name.
     */
    public static final String NOMBRE_BD = "memoria.db";
    /**
     * Must stay above the stored default of 0, so that the first start copies the asset. Raising it
     * copies the asset again over the user's database.
     */
    public static final int VERSION_BD = 1;
    /**
     * Ends with "/": ConeccionSQLite drops the last character to get the folder it creates.
     */
    public static final String RUTA_BD = "/data/data/com.norrorio.memoriabiblico/databases/";

    private static ObjLenguaje instance;

    private String sUriBD;

    /**
     * Built on the first call and reused afterwards. A null context is accepted (FDialogo passes
     * one from its constructor); the database path is then taken from the first call that brings
     * a context.
     */
    public static ObjLenguaje getInstance(Context context) {
        if ( instance == null )
            instance = new ObjLenguaje();
        if ( instance.sUriBD == null && context != null )
            instance.sUriBD = context.getDatabasePath( NOMBRE_BD ).getPath();
        return instance;
    }

    private ObjLenguaje() {
    }

    /**
     * The very file that SQLiteOpenHelper opens for NOMBRE_BD, so the copied asset replaces the
     * database in use. Without a context so far, it falls back to RUTA_BD + NOMBRE_BD.
     */
    public String getsUriBD() {
        return sUriBD == null ? RUTA_BD + NOMBRE_BD : sUriBD;
    }

    public String getsAceptar() { return "Aceptar"; }

    public String getsAcerca() { return "Acerca de"; }

    public String getsAjustes() { return "Ajustes"; }

    public String getsBienvenido() { return "Bienvenido"; }

    public String getsBitacora() { return "Bitácora"; }

    public String getsBloqueado() { return "Carta bloqueada"; }

    public String getsBolsa() { return "Bolsa"; }

    public String getsCapitulos() { return "Capítulos"; }

    public String getsCartaNueva() { return "Carta nueva"; }

    public String getsCartas() { return "Cartas"; }

    public String getsCatalago() { return "Catálogo"; }

    public String getsComprar() { return "Comprar"; }

    public String getsCompras() { return "Compras"; }

    public String getsContadores() { return "Contadores"; }

    public String getsDescargar() { return "Descargar"; }

    public String getsEnergiaNecesaria() { return "Energía necesaria"; }

    public String getsError() { return "Ocurrió un error"; }

    public String getsEspaciosNecesarias() { return "Espacios necesarios"; }

    public String getsFe() { return "puntos de fe"; }

    public String getsFin() { return "Fin"; }

    public String getsFondos() { return "Fondos"; }

    public String getsGratis() { return "Gratis"; }

    public String getsGuardarError() { return "No se pudo guardar"; }

    public String getsGuardarExito() { return "Guardado"; }

    public String getsLogroAlcanzado() { return "Logro alcanzado"; }

    public String getsLogros() { return "Logros"; }

    public String getsMas() { return "Más"; }

    public String getsMasMonedas() { return "Más monedas"; }

    public String getsMensajeBloqueado() { return "Escena bloqueada: necesitas más puntos"; }

    public String getsMonedas() { return "Monedas"; }

    public String getsMonedasAgregadas() { return "Monedas agregadas"; }

    public String getsMonedasNecesarias() { return "Monedas necesarias"; }

    public String getsNivel() { return "Nivel"; }

    public String getsNoHayPublicidad() { return "No hay video disponible"; }

    public String getsNoSuperado() { return "No superado"; }

    public String getsNovedades() { return "Novedades"; }

    public String getsObjetivo() { return "Objetivo"; }

    public String getsObjetoNoComprado() { return "Objeto no comprado"; }

    public String getsObjetos() { return "Objetos"; }

    public String getsPerfil() { return "Perfil"; }

    public String getsPreguntaSalir() { return "¿Salir del juego?"; }

    public String getsPreguntaSalirJugar() { return "¿Abandonar la partida?"; }

    public String getsProductoDescargado() { return "Producto descargado"; }

    public String getsRecompensa() { return "Recompensa"; }

    public String getsSaldoInsuficiente() { return "Saldo insuficiente"; }

    public String getsSalir() { return "Salir"; }

    public String getsSesiones() { return "Sesiones"; }

    public String getsSinInternet() { return "Sin conexión a internet"; }

    public String getsSincronizandoAplicacion() { return "Sincronizando datos"; }

    public String getsTextoAcerca() { return "Juego de memoria con cartas. Versión " + APP_VERSION; }

    public String getsTiempo() { return "Tiempo"; }

    public String getsTienda() { return "Tienda"; }

    public String getsTurnos() { return "Turnos"; }

    public String getsUsar() { return "Usar"; }

    public String getsVerVideoPregunta() { return "¿Ver un video para ganar monedas?"; }
}

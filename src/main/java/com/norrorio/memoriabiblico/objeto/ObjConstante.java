/*
 * Holds the shared constants the app reads: yes/no flag values, starting values and caps for
 * stored progress, costs and rewards, card states, achievement ids, game modes, shop item kinds
 * and owner kinds. ObjConfiguracion extends this class, so its getters and setters use these names
 * unqualified as defaults and caps.
 */
package com.norrorio.memoriabiblico.objeto;

public class ObjConstante {
    // Valores
    public static final int SI = 0;
    /**
     * SI is 0 and NO is 1, so a stored flag of 0 means yes; ObjConfiguracion.isInternet is true
     * only for 0, and the internet, lenguaje, sonido and publicidad getters default to SI.
     */
    public static final int NO = 1;

    /**
     * Default for stored '|'-separated lists such as recompensas and bolsa; tokenizing it yields
     * no entries.
     */
    public static final String VACIO = "";
    /**
     * Default name returned by getsUsuNombre when none is stored.
     */
    public static final String USUARIO = "Usuario X";

    /**
     * Default for every stored date; it matches the yyyy-MM-dd pattern that mFecha parses, so the
     * default never causes a ParseException.
     */
    public static final String FECHA_INICIO = "2019-01-01";

    /**
     * Caps used by ObjConfiguracion's nivel, puntos, monedas, espacios and energia setters; a
     * larger value is replaced by the cap. All fit in an int, the largest being 999999999 against
     * Integer.MAX_VALUE of 2147483647.
     */
    public static final int LIMITE_NIVEL = 100;
    public static final int LIMITE_PUNTOS = 999999999;
    public static final int LIMITE_MONEDAS = 99999999;
    public static final int LIMITE_BILLETE = 99999999;
    public static final int LIMITE_AMULETO = 10;
    public static final int LIMITE_ESPACIOS = 99999999;
    public static final int LIMITE_ENERGIA = 999;

    /**
     * Defaults returned when a key is absent. INICIO_PUNTOS serves both the long puntos getter and
     * the int usu_puntos getter.
     */
    public static final int INICIO_NIVEL = 1;
    public static final int INICIO_AVENTURA = 1;
    public static final int INICIO_BILLETE = 0;
    public static final int INICIO_MONEDAS = 50;
    public static final int INICIO_PUNTOS = 0;
    public static final int INICIO_ESPACIO = 0;
    public static final int INICIO_AMULETO = 0;
    public static final int INICIO_ENERGIA = 0;
    /**
     * Both sequence getters, content and list, start from 10001 when nothing is stored.
     */
    public static final int INICIO_SECUENCIA = 10001;
    public static final int INICIO_CAPITULO = 1;
    public static final int INICIO_FE = 0;

    public static final int COSTO_AMULETO = 50;
    public static final int COSTO_MINIMO = 10;
    public static final int COSTO_FORTUNA = 50;
    public static final int COSTO_NIVEL = 100;

    public static final int PREMIO_AVENTURA_PUNTOS = 30;
    /**
     * Unlike the int reward beside them, these two are fractional doubles.
     */
    public static final double PREMIO_AVENTURA_MONEDAS = 0.6;
    public static final double PREMIO_AVENTURA_ENERGIA = 0.2;

    public static final int AVENTURA_FE = 30;
    public static final int CAPITULO_FE = 300;

    // Variables

    public static final int TAM_LETRA = 14;

    // Cartas
    public static final int CARTA_CERRADA = 0;
    /**
     * Card states take the distinct values 0 to 4, with CARTA_CERRADA at 0.
     */
    public static final int CARTA_ABIERTA = 1;
    public static final int CARTA_ENCONTRADA = 2;
    public static final int CARTA_OBSTACULO = 3;
    public static final int CARTA_BLOQUEDA = 4;

    // publicidad
    public static final int PREMIO_CARTA = 2;
    public static final int PREMIO_SESION = 1;
    public static final int PREMIO_LOGRO = 10;
    public static final int PREMIO_PUNTOS = 10;

    // Logros
    public static final int LOGRO_BUSCAR = 1;
    /**
     * Achievement ids run from 1 to 21 with no gaps or repeats.
     */
    public static final int LOGRO_VER = 2;
    public static final int LOGRO_MARCAR = 3;                 //Marcar Favorito
    public static final int LOGRO_TIENDA = 4;                 //Tiendar Cualquier producto
    public static final int LOGRO_CREAR_LISTA = 5;            //Crear Lista
    public static final int LOGRO_COMPARTIR = 6;              //Compartir Contenido/Lista/Perfil
    public static final int LOGRO_SESION = 7;                 //Mantener sesión
    public static final int LOGRO_COMENTAR = 8;               //Comentar
    public static final int LOGRO_OPINAR = 9;                 //Dar Like/ No Gusta
    public static final int LOGRO_GRUPO = 10;                  //Agregar un Grupo
    public static final int LOGRO_CREAR = 11;                 // Crear un grupo
    public static final int LOGRO_CAPITULO = 12;              // Ganar capitulos con una aventura
    public static final int LOGRO_AVENTURA = 13;              // Completar Aventura
    public static final int LOGRO_PUNTO = 14;                 // Sumar puntos
    public static final int LOGRO_RETO = 15;                   // Aprovechar el X2 de cartas
    public static final int LOGRO_PERSONAJES = 16;             //Colocar Personaje en lista
    public static final int LOGRO_MONEDA = 17;                 // Sumar Moneadas
    public static final int LOGRO_NIVEL = 18;                  // Nivel
    public static final int LOGRO_PIEZA = 19;                  //Pieza
    public static final int LOGRO_ENERGIA = 20;                 //Sumar Enegia
    public static final int LOGRO_PARTIDA = 21;                 //Ganar Partida

    // Juego
    public static final int JUEGO_NORMAL = 1;
    /**
     * Game modes run from 1 to 14 with no gaps, with JUEGO_NORMAL at 1.
     */
    public static final int JUEGO_TURNOS = 2;
    public static final int JUEGO_TIEMPO = 3;
    public static final int JUEGO_OBSTACULOS = 4;
    public static final int JUEGO_TURNOS_OBSTACULOS = 5;
    public static final int JUEGO_TIEMPO_OBSTACULOS = 6;
    public static final int JUEGO_INFINITO_TURNOS = 7;
    public static final int JUEGO_INFINITO_TIEMPO = 8;
    public static final int JUEGO_INFINITO_OBSTACULOS = 9;
    public static final int JUEGO_BUSQUEDA = 10;
    public static final int JUEGO_BUSQUEDA_TURNOS = 11;
    public static final int JUEGO_BUSQUEDA_TIEMPO = 12;
    public static final int JUEGO_BUSQUEDA_TURNOS_OBTACULOS = 13;
    public static final int JUEGO_BUSQUEDA_TIEMPO_OBTACULOS = 14;

    // Tienda ( Elementos )
    public static final int TIENDA_FONDO = 1;
    /**
     * Shop item kinds run from 1 to 8.
     */
    public static final int TIENDA_IMAGEN = 2;
    public static final int TIENDA_LISTA = 3;
    public static final int TIENDA_POSTAL = 4;
    public static final int TIENDA_MONEDA = 5;
    public static final int TIENDA_LIMITE = 6;
    public static final int TIENDA_FUNCIONALIDAD = 7;
    public static final int TIENDA_OBJETO = 8;

    // Propietario
    public static final int PROPIETARIO_SERVIDOR = 0;
    public static final int PROPIETARIO_USUARIO = 1;
    public static final int PROPIETARIO_GRUPO = 2;
    public static final int PROPIETARIO_TIENDA = 3;
    /**
     * The only negative owner value; the other owners run from 0 to 3.
     */
    public static final int PROPIETARIO_CATEGORIA = -1;
}

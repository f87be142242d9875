/*
 * Keeps the game's settings and the player's progress in one private SharedPreferences file,
 * behind a single shared instance. Each getter reads one key named after an EConfiguracion
 * constant and returns a default, mostly from ObjConstante, when the key is absent. Each setter
 * writes through the one shared editor and commits at once. Some setters first cap the value at a
 * LIMITE_ constant. The helpers at the end build on the getters and setters: font sizes derived
 * from the stored letter size, a next-date calculation, and '|'-separated lists of reward ids and
 * piece numbers.
 */
package com.norrorio.memoriabiblico.objeto;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrorio.memoriabiblico.R;
import com.norrorio.memoriabiblico.activity.configuracion.EConfiguracion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class ObjConfiguracion extends ObjConstante {

    /**
     * The single shared instance; null until the first getInstance or setInstance call.
     */
    private static ObjConfiguracion ins;

    private Context ctx;
    private SharedPreferences pfrs;
    /**
     * One editor, obtained once in the constructor and reused by every setter, each of which puts
     * one key and commits it straight away.
     */
    private SharedPreferences.Editor editor;

    /**
     * Only the first call's ctx (its application context) is kept. Later calls get the same
     * instance and ignore their ctx until setInstance replaces it.
     */
    public static ObjConfiguracion getInstance(Context ctx) {
        if (ins == null) {
            ObjConfiguracion.setInstance(new ObjConfiguracion(ctx));
        }
        return ins;
    }

    /**
     * Replaces the shared instance with no check; passing null makes the next getInstance build a
     * fresh instance from the context it is given.
     */
    public static void setInstance(ObjConfiguracion ins) {
        ObjConfiguracion.ins = ins;
    }

    private ObjConfiguracion(Context ctx){
        this.ctx = ctx.getApplicationContext();
        // The file name is the app_name string, so if that string changes,
        // a different, empty file is opened and every getter falls back to its default.
        pfrs = ctx.getSharedPreferences(ctx.getString(R.string.app_name), Context.MODE_PRIVATE);
        editor = pfrs.edit();
    }

    public int getiEnergiaExtra() {
        // Keys are the enum constant's name(), so renaming a constant in EConfiguracion leaves its
        // stored value unreachable and the default comes back instead.
        return pfrs.getInt(EConfiguracion.energia_extra.name(), 0);
    }

    public int getiTurnoExtra() {
        return pfrs.getInt(EConfiguracion.turno_extra.name(), 0);
    }

    public float getfTiempoExtra() {
        return pfrs.getFloat(EConfiguracion.tiempo_extra.name(), 0);
    }

    public int getiAmuletoExtra() {
        return pfrs.getInt(EConfiguracion.amuleto_extra.name(), 0);
    }

    public float getfFortuna() {
        return pfrs.getFloat(EConfiguracion.fortuna.name(), 0);
    }

    public String getsFechaSesion() {
        // FECHA_INICIO is written in the same yyyy-MM-dd pattern that mFecha parses.
        return pfrs.getString(EConfiguracion.fecha_sesion.name(), FECHA_INICIO);
    }

    public boolean isInternet() {
        // SI is 0, so this is true when nothing is stored, and false only for a stored value other
        // than 0.
        return getiInternet() == SI;
    }

    public int getiInternet() {
        return pfrs.getInt(EConfiguracion.internet.name(), SI);
    }

    public String getsRecompensas() {
        return pfrs.getString(EConfiguracion.recompensas.name(), VACIO);
    }

    public int getiLenguaje() {
        return pfrs.getInt(EConfiguracion.lenguaje.name(), SI);
    }

    public int getiVersionBD() { return pfrs.getInt(EConfiguracion.baseDatos.name(), 0); }

    public int getiAventura() {
        return pfrs.getInt(EConfiguracion.aventura.name(), INICIO_AVENTURA);
    }

    public long getiPuntos() {
        // Stored as a long under its own key, separate from the int usu_puntos read by
        // getiUsuPuntos; the int default widens to 0L. SharedPreferences throws ClassCastException
        // if this key holds a value of another type.
        return pfrs.getLong(EConfiguracion.puntos.name(), INICIO_PUNTOS);
    }

    public int getiBilletes() {
        return pfrs.getInt(EConfiguracion.billetes.name(), INICIO_BILLETE);
    }

    public String getsTema() {
        // Unlike most getters, the defaults for tema, piezas and idioma are literals written here
        // rather than ObjConstante values.
        return pfrs.getString(EConfiguracion.tema.name(), "fruta");
    }

    /**
     * The default "1" makes mPiezas return [1] when nothing is stored.
     */
    public String getsPiezas() { return pfrs.getString(EConfiguracion.piezas.name(), "1"); }

    public int getiSonido() {
        return pfrs.getInt(EConfiguracion.sonido.name(), SI);
    }

    public int getiCapitulo() {
        return pfrs.getInt(EConfiguracion.capitulo.name(), INICIO_CAPITULO);
    }

    public int getiEstrellas() {
        return pfrs.getInt(EConfiguracion.estrellas.name(), 0);
    }

    public int getiMonedas() {
        return pfrs.getInt(EConfiguracion.monedas.name(), INICIO_MONEDAS);
    }

    public String getsBolsa() {
        return pfrs.getString(EConfiguracion.bolsa.name(), VACIO);
    }

    public String getsIdioma() {
        return pfrs.getString(EConfiguracion.idioma.name(), "es");
    }

    public int getiPublicidad() {
        return pfrs.getInt(EConfiguracion.publicidad.name(), SI);
    }

    public String getsPersonajes() {
        return pfrs.getString(EConfiguracion.personajes.name(), VACIO);
    }

    public String getsFechaRespaldo() {
        return pfrs.getString(EConfiguracion.fecha_respaldo.name(), FECHA_INICIO);
    }

    public String getsFechaActualizado() {
        return pfrs.getString(EConfiguracion.fecha_actualizado.name(), FECHA_INICIO);
    }

    public void setiEnergiaExtra(int val) {
        editor.putInt(EConfiguracion.energia_extra.name(), val);
        // commit writes synchronously and blocks the calling thread until the file is saved; every
        // setter below follows this put-then-commit pattern.
        editor.commit(); // commit changes
    }

    public void setiTurnoExtra(int val) {
        editor.putInt(EConfiguracion.turno_extra.name(), val);
        editor.commit(); // commit changes
    }

    public void setfTiempoExtra(float val) {
        editor.putFloat(EConfiguracion.tiempo_extra.name(), val);
        editor.commit(); // commit changes
    }

    public void setiAmuletoExtra(int val) {
        editor.putInt(EConfiguracion.amuleto_extra.name(), val);
        editor.commit(); // commit changes
    }

    public void setfFortuna(float val) {
        editor.putFloat(EConfiguracion.fortuna.name(), val);
        editor.commit(); // commit changes
    }

    public void setiInternet(int val) {
        editor.putInt(EConfiguracion.internet.name(), val);
        editor.commit(); // commit changes
    }

    public void setsRecompensas(String val) {
        editor.putString(EConfiguracion.recompensas.name(), val);
        editor.commit(); // commit changes
    }

    public void setiLenguaje(int val) {
        editor.putInt(EConfiguracion.lenguaje.name(), val);
        editor.commit(); // commit changes
    }

    public  void setiVersionBD(int val) {
        editor.putInt(EConfiguracion.baseDatos.name(), val);
        editor.commit(); // commit changes
    }

    public void setiAventura(int val) {
        editor.putInt(EConfiguracion.aventura.name(), val);
        editor.commit(); // commit changes
    }

    public void setiPuntos(long val) {
        editor.putLong(EConfiguracion.puntos.name(), val);
        editor.commit(); // commit changes
    }

    public void setiBilletes(int val) {
        editor.putInt(EConfiguracion.billetes.name(), val);
        editor.commit(); // commit changes
    }

    public void setsTema(String val) {
        editor.putString(EConfiguracion.tema.name(), val);
        editor.commit(); // commit changes
    }

    public void setsPiezas(String val) {
        editor.putString(EConfiguracion.piezas.name(), val);
        editor.commit(); // commit changes
    }

    public void setiSonido(int val) {
        editor.putInt(EConfiguracion.sonido.name(), val);
        editor.commit(); // commit changes
    }

    public void setiCapitulo(int val) {
        editor.putInt(EConfiguracion.capitulo.name(), val);
        editor.commit(); // commit changes
    }

    public void setiEstrellas(int val) {
        editor.putInt(EConfiguracion.estrellas.name(), val);
        editor.commit(); // commit changes
    }

    public void setiMonedas(int val) {
        editor.putInt(EConfiguracion.monedas.name(), val);
        editor.commit(); // commit changes
    }

    public void setsBolsa(String val) {
        editor.putString(EConfiguracion.bolsa.name(), val);
        editor.commit(); // commit changes
    }

    public void setsIdioma(String val) {
        editor.putString(EConfiguracion.idioma.name(), val);
        editor.commit(); // commit changes
    }

    public void setiPublicidad(int val) {
        editor.putInt(EConfiguracion.publicidad.name(), val);
        editor.commit(); // commit changes
    }

    public void setsPersonajes(String val) {
        editor.putString(EConfiguracion.personajes.name(), val);
        editor.commit(); // commit changes
    }

    public void setsFechaSesion(String val) {
        editor.putString(EConfiguracion.fecha_sesion.name(), val);
        editor.commit(); // commit changes
    }

    public void setsFechaRespaldo(String val) {
        editor.putString(EConfiguracion.fecha_respaldo.name(), val);
        editor.commit(); // commit changes
    }

    public void setsFechaActualizado(String val) {
        editor.putString(EConfiguracion.fecha_actualizado.name(), val);
        editor.commit(); // commit changes
    }

    /**
     * Five sizes derived from the stored letter size by adding or subtracting 40% or 20% of it,
     * truncated by the int cast. With the default 14: E = 14 + 5 = 19, T = 14 + 2 = 16, D = 14, C
     * = 14 - 2 = 12, M = 14 - 5 = 9.
     */
    public int getiLetraE() { return getiLetra() + (int)(getiLetra() * 0.4); }

    public int getiLetraT() { return getiLetra() + (int)(getiLetra() * 0.2); }

    public int getiLetraD() { return getiLetra(); }

    public int getiLetraC() { return getiLetra() - (int)(getiLetra() * 0.2); }

    public int getiLetraM() { return getiLetra() - (int)(getiLetra() * 0.4); }


    public void setiUsuFondo(int val) {
        editor.putInt(EConfiguracion.usu_fondo.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuId(int val) {
        editor.putInt(EConfiguracion.usu_id.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuNombre(String val) {
        editor.putString(EConfiguracion.usu_nombre.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuClave(String val) {
        editor.putString(EConfiguracion.usu_clave.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuDispositivo(String val) {
        editor.putString(EConfiguracion.usu_dispositivo.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuCorreo(String val) {
        editor.putString(EConfiguracion.usu_correo.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuNivel(int val) {
        // Only values above the limit change, so 150 is stored as 100, while values at or below
        // it, negatives included, are stored as given. The next four setters cap in the same way,
        // each with its own limit.
        if (val > LIMITE_NIVEL)
            val = LIMITE_NIVEL;
        editor.putInt(EConfiguracion.usu_nivel.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuPuntos(int val) {
        if (val > LIMITE_PUNTOS)
            val = LIMITE_PUNTOS;
        editor.putInt(EConfiguracion.usu_puntos.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuMonedas(int val) {
        if (val > LIMITE_MONEDAS)
            val = LIMITE_MONEDAS;
        editor.putInt(EConfiguracion.usu_monedas.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuEspacios(int val) {
        if (val > LIMITE_ESPACIOS)
            val = LIMITE_ESPACIOS;
        editor.putInt(EConfiguracion.usu_espacios.name(), val);
        editor.commit(); // commit changes
    }

    /**
     * Writes the energia key rather than a usu_ key; getiUsuEnergia reads that same key, so the
     * pair stays consistent.
     */
    public void setiUsuEnergia(int val) {
        if (val > LIMITE_ENERGIA)
            val = LIMITE_ENERGIA;
        editor.putInt(EConfiguracion.energia.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuSecContenido(int val) {
        // When nothing is stored, the getters for usu_secuencia1 and usu_secuencia2 both fall back
        // to INICIO_SECUENCIA (10001).
        editor.putInt(EConfiguracion.usu_secuencia1.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuSecLista(int val) {
        editor.putInt(EConfiguracion.usu_secuencia2.name(), val);
        editor.commit(); // commit changes
    }

    public void setiUsuIdGrupo(int val) {
        editor.putInt(EConfiguracion.usu_id_grupo.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuLogros(String val) {
        editor.putString(EConfiguracion.usu_logros.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuTienda(String val) {
        editor.putString(EConfiguracion.usu_tienda.name(), val);
        editor.commit(); // commit changes
    }

    public void setsUsuPiezas(String val) {
        editor.putString(EConfiguracion.usu_piezas.name(), val);
        editor.commit(); // commit changes
    }

    public void setiLetra(int val) {
        editor.putInt(EConfiguracion.letra.name(), val);
        editor.commit(); // commit changes
    }

    public int getiUsuFondo() {
        return pfrs.getInt(EConfiguracion.usu_fondo.name(), 0);
    }

    public int getiUsuId() {
        return pfrs.getInt(EConfiguracion.usu_id.name(), 0);
    }

    public String getsUsuNombre() {
        return pfrs.getString(EConfiguracion.usu_nombre.name(), USUARIO);
    }

    public String getsUsuClave() {
        return pfrs.getString(EConfiguracion.usu_clave.name(), VACIO);
    }

    public String getsUsuDispositivo() {
        return pfrs.getString(EConfiguracion.usu_dispositivo.name(), VACIO);
    }

    public String getsUsuCorreo() {
        return pfrs.getString(EConfiguracion.usu_correo.name(), VACIO);
    }

    public int getiUsuNivel() {
        return pfrs.getInt(EConfiguracion.usu_nivel.name(), INICIO_NIVEL);
    }

    public int getiUsuPuntos() {
        return pfrs.getInt(EConfiguracion.usu_puntos.name(), INICIO_PUNTOS);
    }

    public int getiUsuMonedas() {
        return pfrs.getInt(EConfiguracion.usu_monedas.name(), INICIO_MONEDAS);
    }

    public int getiUsuEspacios() {
        return pfrs.getInt(EConfiguracion.usu_espacios.name(), INICIO_ESPACIO);
    }

    public int getiUsuEnergia() {
        return pfrs.getInt(EConfiguracion.energia.name(), INICIO_ENERGIA);
    }

    public int getiUsuSecContenido() {
        return pfrs.getInt(EConfiguracion.usu_secuencia1.name(), INICIO_SECUENCIA);
    }

    public int getiUsuSecLista() {
        return pfrs.getInt(EConfiguracion.usu_secuencia2.name(), INICIO_SECUENCIA);
    }

    public int getiUsuIdGrupo() {
        return pfrs.getInt(EConfiguracion.usu_id_grupo.name(), 0);
    }

    public String getsUsuLogros() {
        return pfrs.getString(EConfiguracion.usu_logros.name(), VACIO);
    }

    public String getsUsuTienda() {
        return pfrs.getString(EConfiguracion.usu_tienda.name(), VACIO);
    }

    public String getsUsuPiezas() { return pfrs.getString(EConfiguracion.usu_piezas.name(), VACIO); }

    public int getiLetra() {
        return pfrs.getInt(EConfiguracion.letra.name(), TAM_LETRA);
    }

    /**
     * Returns the stored fecha_actualizado date moved one day forward if it is not yet in the
     * future. Nothing is saved; the caller decides whether to store the result.
     */
    public String mFecha() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String fecha = getsFechaActualizado();
        // Starts as the stored text, so a ParseException returns that text unchanged.
        String nueva = getsFechaActualizado();

        try {
            Date date = sdf.parse(fecha);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            Calendar ahora = Calendar.getInstance();
            // The parsed date is local midnight, so a stored date of today also counts as before
            // now and moves forward. Only one day is ever added, however old the date is: the
            // default 2019-01-01 becomes 2019-1-2, while a future date keeps its day.
            if(cal.before(ahora))
                cal.add(Calendar.DATE, +1);

            // Built by hand without zero padding, so month and day can be single digits, unlike
            // the yyyy-MM-dd text that was parsed.
            nueva = cal.get(Calendar.YEAR) + "-" +
                    (cal.get(Calendar.MONTH) + 1) + "-"
                    + cal.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return nueva;
    }

    /**
     * Returns true when id is not among the '|'-separated ids in recompensas, and false as soon as
     * it is found. With nothing stored the list is empty and every id gives true. StringTokenizer
     * skips empty tokens, so "a||b" holds only a and b.
     */
    public boolean mRecompensa(String id) {
        StringTokenizer tokens = new StringTokenizer(getsRecompensas(), "|");
        while (tokens.hasMoreTokens())
            if (id.equals(tokens.nextToken()))
                return false;
        return true;
    }

    /**
     * Splits piezas on '|' and parses each token as an int, so "1|3|7" gives [1, 3, 7]. A
     * non-numeric token makes parseInt throw NumberFormatException.
     */
    public ArrayList<Integer> mPiezas() {
        ArrayList<Integer> list = new ArrayList<>();
        StringTokenizer tokens = new StringTokenizer(getsPiezas(), "|");

        while (tokens.hasMoreTokens()) {
            int imagen = Integer.parseInt(tokens.nextToken());

            list.add(imagen);
        }
        return list;
    }

    public void mAgregarPiezas(int pos) {
        boolean bAgregar = true;
        ArrayList<Integer> images = mPiezas();

        for (int i=0; i < images.size(); i++) {
            // The Integer from the list is unboxed here, so the comparison is by value.
            if (images.get(i) == pos){
                bAgregar = false;
                break;
            }
        }

        // Appends only numbers not yet present: "1" with pos 3 becomes "1|3", and a second call
        // with 3 changes nothing. An empty stored string becomes "|3", which still tokenizes to
        // [3].
        if(bAgregar)
            setsPiezas(getsPiezas() + "|" + pos);
    }
}

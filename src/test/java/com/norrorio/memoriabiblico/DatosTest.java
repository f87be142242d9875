/*
 * Runs the data layer directly once mMain has started the game: the query of active applications,
 * a content row written and read back, and the shared SQLite connection dropping its previous
 * cursor when a later query fails.
 */
package com.norrorio.memoriabiblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norrorio.memoriabiblico.modelo.ModAplicacion;
import com.norrorio.memoriabiblico.modelo.ModContenido;
import com.norrorio.memoriabiblico.modelo.dato.ConeccionSQLite;
import com.norrorio.memoriabiblico.modelo.dato.DatContenido;
import com.norrorio.memoriabiblico.modelo.dato.Datos;
import com.norrorio.memoriabiblico.objeto.ObjAplicacion;
import com.norrorio.memoriabiblico.objeto.ObjContenido;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Las consultas de la base del juego, con el juego arrancado. */
public class DatosTest extends PruebaBase {

    @Test
    public void lasAplicacionesActivasSeLeenConSuCategoria() throws Exception {
        mMain();
        // One active application is expected, "Otro juego", with its category object filled in (id
        // 1).
        ArrayList<ObjAplicacion> lstAplicaciones = ModAplicacion.getInstance().mConsultarAplicaciones();
        assertEquals(1, lstAplicaciones.size());
        assertEquals("Otro juego", lstAplicaciones.get(0).getsNombre());
        assertEquals(1, lstAplicaciones.get(0).getoCategoria().getiId());
    }

    @Test
    public void unContenidoGuardadoSeLeeDeNuevo() throws Exception {
        mMain();
        ObjContenido oContenido = new ObjContenido(90, "Capitulo nuevo");
        oContenido.setsDescripcion("Guardado en el juego");
        oContenido.setiModificado(1);
        // mGuardarContenido returns the id of the saved row, 90; the reads then check name,
        // description and modified flag.
        assertEquals(90, new DatContenido().mGuardarContenido(oContenido));

        ObjContenido oLeido = ModContenido.getInstance().mConsultarContenido(90);
        assertEquals("Capitulo nuevo", oLeido.getsNombre());
        assertEquals("Guardado en el juego", oLeido.getsDescripcion());
        assertEquals(1, oLeido.getiModificado());
    }

    @Test
    public void unaConsultaFallidaNoDejaLasFilasDeLaAnterior() throws Exception {
        mMain();
        // sqlLite is a private static field of Datos, so it is read by reflection with null as
        // target.
        Field f = Datos.class.getDeclaredField("sqlLite");
        f.setAccessible(true);
        ConeccionSQLite sqlLite = (ConeccionSQLite) f.get(null);

        // A good query followed by one on a missing table must leave getCursor null rather than
        // the earlier rows.
        sqlLite.setCursor("Id_Con", "Contenido", "Id_Con > 0", "Id_Con");
        sqlLite.setCursor("Id_Con", "Contenidos", "Id_Con > 0", "Id_Con");
        assertNull(sqlLite.getCursor());
        // The second call has no ? for the argument "1", so it fails and must also clear the
        // earlier cursor.
        sqlLite.setCursorIgual("1", "Id_Con", "Contenido", "Id_Con = ?", "Id_Con");
        sqlLite.setCursorIgual("1", "Id_Con", "Contenido", "Id_Con > 0", "Id_Con");
        assertNull(sqlLite.getCursor());
    }
}

/*
 * Runs MainActivity under Robolectric against a LigaServer on the loopback port and checks what
 * the results screen labels and lists as the day, the field and push messages change. The server
 * is seeded before the activity is built, because the activity asks for today's matches as soon as
 * it starts, and @After frees the fixed port for the next test. Helpers build the expected day
 * label, read the list rows, wait through Liga.esperar for answers that arrive later, open the
 * activity with a push extra, and tap calendar cells by adapter position. The last test covers a
 * missing server, a foreign answer and an answer that comes late.
 */
package zalrebex.com.ligavalle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zalrebex.copavalle.R;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

import liga.LigaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {
    /**
     * Indexed by getDayOfWeek().getValue() - 1, so Monday (1) maps to LUNES; the spelling must
     * match the app's labels character for character.
     */
    private static final String[] DIAS = {"LUNES", "MARTES", "MIERCOLES", "JUEVES", "VIERNES", "SÁBADO", "DOMINGO"};
    private static final String[] MESES = {"ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SEP", "OCT", "NOV", "DIC"};
    /**
     * Read once when the class loads, so the data rows and every expected label share the same
     * day.
     */
    private static final LocalDate HOY = LocalDate.now();
    /**
     * Stays null in tests that never call iniciarServidor, which is why detenerServidor checks it.
     */
    private LigaServer server;

    private void iniciarServidor() throws Exception {
        // Rows follow the layout LigaServer splits on '|': today on field 1 has a finished 2-1,
        // today on field 2 has an unplayed "PJ" match with empty goals and verdict, tomorrow has
        // nothing, and two days on field 2 has a finished 0-3.
        server = new LigaServer(Arrays.asList(
                "equipo|1|Norte|n.png", "equipo|2|Sur|s.png",
                "partido|1|" + HOY + "|1|15:00:00|1|2|F|2|1|Senior|Gana Norte|1|1",
                "partido|2|" + HOY + "|2|17:30:00|2|1|PJ|||Master||1|1",
                "partido|3|" + HOY.plusDays(2) + "|2|09:00:00|1|2|F|0|3|Senior|Gana Sur|2|1"));
    }

    @After
    public void detenerServidor() {
        if (server != null) {
            // LigaServer binds a fixed port, so without this stop the next test could not bind it.
            server.detener();
        }
    }

    private static String etiqueta(LocalDate dia) {
        // Day 5 of month 3, falling on a Monday, gives "LUNES 05 MAR"; callers append the year and
        // the rest of the label.
        return String.format("%s %02d %s", DIAS[dia.getDayOfWeek().getValue() - 1], dia.getDayOfMonth(), MESES[dia.getMonthValue() - 1]);
    }

    private static String partidos(MainActivity activity) {
        ListView lista = activity.findViewById(R.id.listViewResultado);
        StringBuilder filas = new StringBuilder();
        // Each row comes from the adapter's getView with no recycled view, so rows count even if
        // the ListView has not laid them out; an empty list gives "".
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            filas.append(Liga.textos(lista.getAdapter().getView(i, null, lista))).append("| ");
        }
        return filas.toString();
    }

    private static void esperarEtiqueta(MainActivity activity, String texto) throws InterruptedException {
        TextView etiqueta = activity.findViewById(R.id.textViewResultado);
        // The label changes only after the server answers, so this blocks in Liga.esperar instead
        // of reading it once.
        Liga.esperar(() -> etiqueta.getText().toString().equals(texto));
    }

    private static MainActivity abrirPush(String mensaje) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("mensaje", mensaje)).setup().get();
    }

    /** Taps a day on the calendar. */
    private static void tocarDia(MainActivity activity, LocalDate dia) throws InterruptedException {
        RecyclerView calendario = activity.findViewById(R.id.calendarView);
        // Assumes the calendar's range starts three months before today, so an adapter position is
        // a day count from that start.
        int posicion = (int) ChronoUnit.DAYS.between(HOY.minusMonths(3), dia);
        // findViewHolderForAdapterPosition gives null until that cell is bound, so the click waits
        // for the layout.
        Liga.esperar(() -> calendario.findViewHolderForAdapterPosition(posicion) != null);
        calendario.findViewHolderForAdapterPosition(posicion).itemView.performClick();
    }

    @Test
    public void listsTheMatchesOfTheDayAndFieldPickedOnTheCalendarAndTheFieldButtons() throws Exception {
        iniciarServidor();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        esperarEtiqueta(activity, etiqueta(HOY) + " ." + HOY.getYear());
        // Only field 1 is shown at first, so today's field-2 match is absent.
        assertEquals("Norte 2 - 1 Sur Senior 15:00 Gana Norte | ", partidos(activity));

        tocarDia(activity, HOY.plusDays(1));
        // A day with no matches shows the year before the dot, then "Sin Información disponible".
        esperarEtiqueta(activity, etiqueta(HOY.plusDays(1)) + " " + HOY.plusDays(1).getYear() + " .Sin Información disponible");

        tocarDia(activity, HOY);
        esperarEtiqueta(activity, etiqueta(HOY) + " ." + HOY.getYear());
        ((RadioButton) activity.findViewById(R.id.radioButton2)).setChecked(true);
        // The unplayed match shows its time "17 : 30" in place of a score, and its empty verdict
        // leaves two spaces before the bar.
        Liga.esperar(() -> partidos(activity).equals("Sur 17 : 30 Norte Master 17:30  | "));

        ((RadioButton) activity.findViewById(R.id.radioButton1)).setChecked(true);
        Liga.esperar(() -> partidos(activity).startsWith("Norte 2 - 1 Sur"));

        // A day picked before the field's answer comes shows that day's matches alone.
        ((RadioButton) activity.findViewById(R.id.radioButton2)).setChecked(true);
        tocarDia(activity, HOY.plusDays(2));
        // Gives the pending field-2 answer for today time to arrive, so the assertion below proves
        // it was dropped and not appended.
        Thread.sleep(500);
        esperarEtiqueta(activity, etiqueta(HOY.plusDays(2)) + " ." + HOY.plusDays(2).getYear());
        assertEquals("Norte 0 - 3 Sur Senior 09:00 Gana Sur | ", partidos(activity));
    }

    @Test
    public void aPushMessageOpensItsDayOnItsField() throws Exception {
        iniciarServidor();
        LocalDate dia = HOY.plusDays(2);
        // The expectations treat the second comma field as the field number and the fourth as the
        // date.
        MainActivity activity = abrirPush("x,2,x," + dia);

        esperarEtiqueta(activity, etiqueta(dia) + " ." + dia.getYear());
        assertTrue(((RadioButton) activity.findViewById(R.id.radioButton2)).isChecked());
        assertEquals("Norte 0 - 3 Sur Senior 09:00 Gana Sur | ", partidos(activity));

        // Without a date the push opens today; the third field loads too.
        MainActivity sinFecha = abrirPush("x,2");
        esperarEtiqueta(sinFecha, etiqueta(HOY) + " ." + HOY.getYear());
        assertEquals("Sur 17 : 30 Norte Master 17:30  | ", partidos(sinFecha));
        // A message with no field still opens on today's label.
        esperarEtiqueta(abrirPush("x"), etiqueta(HOY) + " ." + HOY.getYear());
        // Field 3 has no rows, so even a date with matches elsewhere shows the no-data label.
        esperarEtiqueta(abrirPush("x,3,x," + dia), etiqueta(dia) + " " + dia.getYear() + " .Sin Información disponible");
    }

    @Test
    public void withoutTheServerOrWithAnswersOfAnotherShapeItShowsNoData() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With nothing on the port, the label names the day in ISO form.
        esperarEtiqueta(activity, "No hay datos disponibles para el " + HOY);

        // Takes LigaServer's port with a JDK server whose answer has a flag but no list; 12 is
        // exactly the byte length of {"flag":"s"}.
        HttpServer otro = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), LigaServer.PUERTO), 0);
        otro.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 12);
            exchange.getResponseBody().write("{\"flag\":\"s\"}".getBytes());
            exchange.close();
        });
        otro.start();
        try {
            tocarDia(activity, HOY.plusDays(1));
            esperarEtiqueta(activity, "No hay datos disponibles para el " + HOY.plusDays(1));
        } finally {
            // Stopped in finally so the port is free even when the wait fails.
            otro.stop(0);
        }

        // An answer that comes after the results are left is dropped.
        try (ServerSocket callado = new ServerSocket(LigaServer.PUERTO, 50, InetAddress.getLoopbackAddress())) {
            MainActivity dejada = Robolectric.setupActivity(MainActivity.class);
            dejada.findViewById(R.id.buttonMenu).performClick();
            // Runs the fragment switch at once, so the results are already gone when the socket
            // closes.
            dejada.getSupportFragmentManager().executePendingTransactions();
        }
        Thread.sleep(500);
        // Runs whatever the late failure posted to the main thread; the test passes if nothing
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

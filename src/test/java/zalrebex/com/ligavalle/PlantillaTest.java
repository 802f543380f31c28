/*
 * End-to-end tests of the squad screen against a local LigaServer fed with text records. Each test
 * navigates from the launcher's menu through EquiposActivity to DetalleEquipoActivity, building
 * each next activity from the intent Robolectric recorded. They cover the squad row's texts, a
 * load repeated when the tab's visibility flips, the expanded match record with its colors and
 * card markers, collapsing, and the toasts for a team with no data, an unreachable server and a
 * late answer. The server is stopped after every test so its fixed port is free for the next.
 */
package zalrebex.com.ligavalle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrebex.copavalle.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import liga.LigaServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zalrebex.com.fragment.PlantillaFragment;

@RunWith(RobolectricTestRunner.class)
public class PlantillaTest {
    private LigaServer server;

    @After
    public void detenerServidor() {
        if (server != null) {
            server.detener();
        }
    }

    private void iniciarServidor() throws Exception {
        // Two teams, one player, three matches and one registro line per match; the second team,
        // at list position 1, is the one the last test expects to yield no_data.
        server = new LigaServer(Arrays.asList(
                "equipo|1|Norte|n.png", "equipo|2|Sur|s.png",
                "jugador|10|1|Juan Carlos|Pérez Gómez|9|24|Delantero|j.png",
                "partido|1|2026-12-05|1|15:00:00|1|2|F|2|1|Senior|Gana Norte|1|2",
                "partido|2|2026-12-12|1|15:00:00|2|1|F|0|0|Senior|Empate|2|1",
                "partido|3|2026-12-19|1|15:00:00|1|2|PJ|||Senior||3|1",
                "registro|1|10|2|3|1|0|s", "registro|2|10|0||0|1|n", "registro|3|10|||0|0|n"));
    }

    /** From the launcher's menu, "Configuración", then the team at this place in the list. */
    private static DetalleEquipoActivity abrirEquipo(int posicion) throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.buttonMenu).performClick();
        Liga.esperar(() -> main.findViewById(R.id.linearLayoutConfiguracion) != null);
        main.findViewById(R.id.linearLayoutConfiguracion).performClick();
        // Robolectric records started activities instead of launching them, so the intent the menu
        // row recorded is used to build the real EquiposActivity.
        EquiposActivity equipos = Robolectric.buildActivity(EquiposActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The ListView is built in code with no id, so it is reached as the content view's only
        // child.
        ListView lista = (ListView) ((ViewGroup) equipos.findViewById(android.R.id.content)).getChildAt(0);
        Liga.esperar(() -> lista.getAdapter() != null);
        // With a null view the click listener still runs, and it reads only the position.
        lista.performItemClick(null, posicion, posicion);
        return Robolectric.buildActivity(DetalleEquipoActivity.class, shadowOf(equipos).getNextStartedActivity()).setup().get();
    }

    /** The card and suspension markers that a match row shows, by their drawables' names. */
    private static String marcadores(View fila) {
        StringBuilder marcadores = new StringBuilder();
        for (int id : new int[]{R.id.imageViewTa, R.id.imageViewTr, R.id.imageViewTrda, R.id.imageViewSan}) {
            // An ImageView with no image gives an empty name, so every marker keeps its slot; "
            // guion dosamar guion " is a row whose first marker is empty.
            BitmapDrawable imagen = (BitmapDrawable) ((ImageView) fila.findViewById(id)).getDrawable();
            String descripcion = imagen == null ? "" : shadowOf(imagen.getBitmap()).getDescription();
            // Robolectric describes a decoded resource bitmap by its path; only the part after the
            // last slash, the drawable's name, is kept.
            marcadores.append(descripcion.substring(descripcion.lastIndexOf('/') + 1)).append(' ');
        }
        return marcadores.toString();
    }

    private static int color(View fila, int idColor) {
        // Zero means the number's text color equals the given color resource; any other value is
        // the raw difference of the two ints.
        return ((TextView) fila.findViewById(R.id.textViewNum)).getCurrentTextColor() - fila.getResources().getColor(idColor);
    }

    @Test
    public void aTeamListsItsPlayers() throws Exception {
        iniciarServidor();
        DetalleEquipoActivity equipo = abrirEquipo(0);
        // Leaving the tab and coming back before the answer loads the squad twice, shown once.
        PlantillaFragment pestana = (PlantillaFragment) equipo.getSupportFragmentManager().getFragments().get(0);
        pestana.setUserVisibleHint(false);
        pestana.setUserVisibleHint(true);
        // Lets both answers arrive before the wait below pumps the looper; the count of 1 then
        // checks that the squad is not shown twice.
        Thread.sleep(500);
        RecyclerView jugadores = equipo.findViewById(R.id.recyclerView);
        Liga.esperar(() -> jugadores.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, jugadores.getAdapter().getItemCount());
        // The texts in layout order: number, name and position, then the four labelled counters
        // that AdapterPlantilla writes.
        assertEquals("9 Juan Pérez Delantero Edad: 24 Goles: 2 TA: 1 TR: 1 TRDA: 1 ",
                Liga.textos(jugadores.findViewHolderForAdapterPosition(0).itemView));
    }

    @Test
    public void tappingAPlayerListsTheirMatchesWithTheirMarkers() throws Exception {
        iniciarServidor();
        RecyclerView jugadores = abrirEquipo(0).findViewById(R.id.recyclerView);
        Liga.esperar(() -> jugadores.findViewHolderForAdapterPosition(0) != null);
        View jugador = jugadores.findViewHolderForAdapterPosition(0).itemView;
        // One tap opens the row and requests the record; the wait needs all three match rows, and
        // the nested list on screen.
        jugador.performClick();
        RecyclerView partidos = jugador.findViewById(R.id.recyclerViewDetalle);
        Liga.esperar(() -> partidos.getChildCount() == 3 && partidos.isShown());

        View ganado = partidos.getChildAt(0), empatado = partidos.getChildAt(1), pendiente = partidos.getChildAt(2);
        assertEquals("1 2026-12-05 Norte 2 1 Sur 2 ", Liga.textos(ganado));
        // The first row's number must use colorAccent, and the pending third row's number gray.
        assertEquals(0, color(ganado, R.color.colorAccent));
        // Markers load through Picasso in the background, so they are awaited rather than read at
        // once.
        Liga.esperar(() -> marcadores(ganado).equals("amarilla3 roja guion camisetasus "));

        // An empty goal count shows the guion background on textViewCant and no text.
        assertEquals("2 2026-12-12 Sur 0 0 Norte  ", Liga.textos(empatado));
        assertEquals(R.drawable.guion, shadowOf(empatado.findViewById(R.id.textViewCant).getBackground()).getCreatedFromResId());
        Liga.esperar(() -> marcadores(empatado).equals(" guion dosamar guion "));

        assertEquals("3 2026-12-19 Norte   Sur  ", Liga.textos(pendiente));
        assertEquals(0, color(pendiente, R.color.gray));

        // A second tap must hide the nested list again.
        jugador.performClick();
        Liga.esperar(() -> !partidos.isShown());
    }

    @Test
    public void aTeamWithoutPlayersOrWithoutTheServerShowsItsToast() throws Exception {
        iniciarServidor();
        DetalleEquipoActivity equipo = abrirEquipo(1);
        // The second team has nothing to list, so the screen ends in the no_data toast.
        Liga.esperar(() -> "No hay datos disponibles".equals(ShadowToast.getTextOfLatestToast()));

        // With the server stopped, a fresh screen for the same team must end in the
        // connection-failure toast.
        server.detener();
        server = null;
        Robolectric.buildActivity(DetalleEquipoActivity.class, equipo.getIntent()).setup();
        Liga.esperar(() -> "No es posible conectarse al servidor".equals(ShadowToast.getTextOfLatestToast()));

        // An answer that comes after the team is left is dropped.
        try (ServerSocket callado = new ServerSocket(LigaServer.PUERTO, 50, InetAddress.getLoopbackAddress())) {
            Robolectric.buildActivity(DetalleEquipoActivity.class, equipo.getIntent()).setup().pause().stop().destroy();
        }
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

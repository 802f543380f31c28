/*
 * Stand-in for the league's web service that R.string.url names, which can't be had here: a plain
 * JDK HTTP server on this machine. It answers the app's GET paths by filtering and joining the
 * rows of one data file (stubs/server/liga.txt says what each row holds). The photo and logo URLs
 * that it hands out point back at it, and it answers them with a plain placeholder image.
 *
 *   java stubs/server/liga/LigaServer.java stubs/server/liga.txt
 */
package liga;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class LigaServer {
    /** The port that R.string.url names. */
    public static final int PUERTO = 8787;
    private static final String BASE = "http://localhost:" + PUERTO + "/";
    private final List<String[]> filas = new ArrayList<>();
    private final HttpServer server;

    /** Starts answering from these data lines (the data file's format). */
    public LigaServer(List<String> lineas) throws IOException {
        for (String linea : lineas) {
            if (!linea.isBlank() && !linea.startsWith("#")) {
                filas.add(linea.split("\\|", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PUERTO), 0);
        server.createContext("/", this::responder);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new LigaServer(Files.readAllLines(Path.of(args[0])));
        System.out.println("League server answering at " + BASE);
    }

    public void detener() {
        server.stop(0);
    }

    private void responder(HttpExchange exchange) throws IOException {
        String[] ruta = exchange.getRequestURI().getPath().split("/");
        String tipo = "application/json; charset=utf-8";
        byte[] cuerpo;
        try {
            switch (ruta[1]) {
                case "img":
                    tipo = "image/png";
                    cuerpo = imagen();
                    break;
                case "getResultadosFecha":
                    cuerpo = lista("partidos", partidos(ruta[2], ruta[3]));
                    break;
                case "getJugadoresIdEquipo":
                    cuerpo = lista("data", jugadores(ruta[3]));
                    break;
                case "getEquipos":
                    cuerpo = lista("data", equipos());
                    break;
                case "getDetalleJugador":
                    cuerpo = lista("data", detalle(ruta[2]));
                    break;
                default:
                    cuerpo = null;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            cuerpo = null;
        }
        if (cuerpo == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", tipo);
            exchange.sendResponseHeaders(200, cuerpo.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(cuerpo);
            }
        }
        exchange.close();
    }

    /** The rows of this kind whose column holds this value. */
    private List<String[]> buscar(String tipo, int columna, String valor) {
        List<String[]> encontradas = new ArrayList<>();
        for (String[] fila : filas) {
            if (fila[0].equals(tipo) && fila[columna].equals(valor)) {
                encontradas.add(fila);
            }
        }
        return encontradas;
    }

    private String[] equipo(String id) {
        return buscar("equipo", 1, id).get(0);
    }

    private List<String> partidos(String fecha, String cancha) {
        List<String> partidos = new ArrayList<>();
        for (String[] p : buscar("partido", 2, fecha)) {
            if (p[3].equals(cancha)) {
                partidos.add(objeto("id_partido", p[1], "finalP", p[7], "horario", p[4],
                        "local", equipo(p[5])[2], "visita", equipo(p[6])[2],
                        "foto_local", BASE + "img/" + equipo(p[5])[3], "foto_visita", BASE + "img/" + equipo(p[6])[3],
                        "fecha", p[2], "idLocal", p[5], "idVisita", p[6], "dictamen", p[11], "categoria", p[10],
                        "goles_local", p[8], "goles_visita", p[9]));
            }
        }
        return partidos;
    }

    private List<String> jugadores(String idEquipo) {
        List<String> jugadores = new ArrayList<>();
        for (String[] j : buscar("jugador", 2, idEquipo)) {
            List<String[]> registros = buscar("registro", 2, j[1]);
            int amarillas = 0;
            for (String[] r : registros) {
                amarillas += r[4].isEmpty() ? 0 : 1;
            }
            jugadores.add(objeto("nombres", j[3], "apellidos", j[4], "num_camiseta", j[5], "foto_jug", BASE + "img/" + j[8],
                    "totalGoles", suma(registros, 3), "edad", j[6], "posicion", j[7],
                    "totalAmarillasAcumuladas", "" + amarillas, "totalRojas", suma(registros, 5),
                    "totalRojasDobleAmarilla", suma(registros, 6), "id_jugador", j[1], "id_equipo", j[2]));
        }
        return jugadores;
    }

    private List<String> equipos() {
        List<String> equipos = new ArrayList<>();
        for (String[] e : filas) {
            if (e[0].equals("equipo")) {
                equipos.add(objeto("id_equipo", e[1], "nombre", e[2]));
            }
        }
        return equipos;
    }

    private List<String> detalle(String idJugador) {
        List<String> detalle = new ArrayList<>();
        for (String[] r : buscar("registro", 2, idJugador)) {
            String[] p = buscar("partido", 1, r[1]).get(0);
            detalle.add(objeto("numFecha", p[12], "fecha", p[2], "local", equipo(p[5])[2], "visita", equipo(p[6])[2],
                    "golLoc", p[8], "golVis", p[9], "goles", r[3], "finalP", p[7], "etapa", p[13],
                    "orden", r[4], "tr", r[5], "trda", r[6], "sancionado", r[7]));
        }
        return detalle;
    }

    private static String suma(List<String[]> registros, int columna) {
        int total = 0;
        for (String[] r : registros) {
            total += r[columna].isEmpty() ? 0 : Integer.parseInt(r[columna]);
        }
        return "" + total;
    }

    /** {"flag":"s","clave":[…]}, or {"flag":"n"} when there is nothing to list. */
    private static byte[] lista(String clave, List<String> objetos) {
        String json = objetos.isEmpty() ? "{\"flag\":\"n\"}"
                : "{\"flag\":\"s\",\"" + clave + "\":[" + String.join(",", objetos) + "]}";
        return json.getBytes(StandardCharsets.UTF_8);
    }

    private static String objeto(String... clavesYValores) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < clavesYValores.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(clavesYValores[i]).append("\":\"")
                    .append(clavesYValores[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return json.append('}').toString();
    }

    private static byte[] imagen() throws IOException {
        BufferedImage imagen = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                imagen.setRGB(x, y, 0x9E9E9E);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(imagen, "png", png);
        return png.toByteArray();
    }
}

/*
 * Holds one row of a player's match record, filled by AdapterPlantilla from the getDetalleJugador
 * response and read through its getters. Every field is the String the service sent, numbers and
 * flags included, so any caller compares text, not numbers.
 */
package zalrebex.com.entidad;

/**
 * One match of a player's record: the round and date, both teams and the score, the player's
 * goals, the stage, the yellow card's order in the accumulation, the red and double-yellow flags
 * ("1") and whether the player was suspended ("s").
 */
public class DetalleJugador {
    /**
     * Every field is final, so an item never changes once the response has been parsed.
     */
    private final String numFecha;
    private final String fecha;
    private final String local;
    private final String visita;
    private final String golLoc;
    private final String golVis;
    private final String goles;
    private final String finalP;
    private final String etapa;
    private final String orden;
    private final String tr;
    private final String trda;
    private final String sancionado;

    /**
     * Thirteen String parameters in the same order as the JSON keys; swapping two of them still
     * compiles and silently mislabels the row.
     */
    public DetalleJugador(String numFecha, String fecha, String local, String visita, String golLoc, String golVis, String goles, String finalP, String etapa, String orden, String tr, String trda, String sancionado) {
        this.numFecha = numFecha;
        this.fecha = fecha;
        this.local = local;
        this.visita = visita;
        this.golLoc = golLoc;
        this.golVis = golVis;
        this.goles = goles;
        this.finalP = finalP;
        this.etapa = etapa;
        this.orden = orden;
        this.tr = tr;
        this.trda = trda;
        this.sancionado = sancionado;
    }

    public String getNumFecha() {
        return numFecha;
    }

    public String getFecha() {
        return fecha;
    }

    public String getLocal() {
        return local;
    }

    public String getVisita() {
        return visita;
    }

    public String getGolLoc() {
        return golLoc;
    }

    public String getGolVis() {
        return golVis;
    }

    public String getGoles() {
        return goles;
    }

    public String getFinalP() {
        return finalP;
    }

    public String getEtapa() {
        return etapa;
    }

    public String getOrden() {
        return orden;
    }

    public String getTr() {
        return tr;
    }

    public String getTrda() {
        return trda;
    }

    public String getSancionado() {
        return sancionado;
    }
}

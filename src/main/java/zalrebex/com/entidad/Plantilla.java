/*
 * Holds one squad member, bound by AdapterPlantilla. The adapter reads the display strings and the
 * photo URL, idJugador for the record request, and the interpolator for the row's animation. Every
 * field is final and set only in the constructor, so an entry never changes while it is bound.
 */
package zalrebex.com.entidad;

import android.animation.TimeInterpolator;

/**
 * One player of a team's squad, with the totals of their match records and the interpolator of
 * the row that expands to show those records.
 */
public class Plantilla {
    private final String nombre;
    private final String nombreCompleto;
    /**
     * Number, age and the counters are Strings as received, so the row shows them verbatim, with
     * no parsing.
     */
    private final String numero;
    private final String foto;
    private final String goles;
    private final String edad;
    private final String posicion;
    private final String amarillas;
    private final String rojas;
    private final String dobleAmarilla;
    private final String idJugador;
    private final String idEquipo;
    /**
     * Kept per player so that each row's expand animation is set from its own entry.
     */
    private final TimeInterpolator interpolator;

    /**
     * Thirteen parameters, twelve of them Strings in a fixed order; mixing two of them up still
     * compiles.
     */
    public Plantilla(String nombre, String nombreCompleto, String numero, String foto, String goles, String edad, String posicion, String amarillas, String rojas, String dobleAmarilla, String idJugador, String idEquipo, TimeInterpolator interpolator) {
        this.nombre = nombre;
        this.nombreCompleto = nombreCompleto;
        this.numero = numero;
        this.foto = foto;
        this.goles = goles;
        this.edad = edad;
        this.posicion = posicion;
        this.amarillas = amarillas;
        this.rojas = rojas;
        this.dobleAmarilla = dobleAmarilla;
        this.idJugador = idJugador;
        this.idEquipo = idEquipo;
        this.interpolator = interpolator;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumero() {
        return numero;
    }

    public String getFoto() {
        return foto;
    }

    public String getGoles() {
        return goles;
    }

    public String getEdad() {
        return edad;
    }

    public String getPosicion() {
        return posicion;
    }

    public String getAmarillas() {
        return amarillas;
    }

    public String getRojas() {
        return rojas;
    }

    public String getDobleAmarilla() {
        return dobleAmarilla;
    }

    public String getIdJugador() {
        return idJugador;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }
}

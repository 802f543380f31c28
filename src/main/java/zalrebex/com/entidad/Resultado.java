/*
 * Holds one match; it is created empty, filled through its setters, and then read field by field
 * when a row is bound. Every value is a String, so scores, time parts and ids pass through as text
 * with no parsing or checking. No field is required: one that is never set stays null, and a
 * TextView given null shows empty text.
 */
package zalrebex.com.entidad;

/**
 * One match of a day on a field, as ResultFragment reads it from the league service and
 * AdapterResultado shows it. For a pending match ("PJ") the two score slots hold the two parts of
 * the time and sep is ":"; otherwise they hold the goals and sep is "-".
 */
public class Resultado {
    private String id_resultado;
    private String nombre_equipo_local;
    private String nombre_equipo_visitante;
    private String logo_equipo_local;
    private String logo_equipo_visitante;
    /**
     * Holds either a goal count or one part of the time, depending on sep. The adapter shows it as
     * is, so with sep ":" and the slots "15" and "00" the row reads 15 : 00.
     */
    private String marcador_equipo_local;
    private String marcador_equipo_visitante;
    /**
     * Stored, not worked out from the slots, so whoever fills the object must set it together with
     * them.
     */
    private String sep;
    private String fecha_resultado;
    private String horario;
    private String categoria;
    /**
     * Shown verbatim in the row's verdict text view; null shows an empty line.
     */
    private String dictamen;
    private String finalP;
    private String idLocal;
    private String idVisita;

    public void setId_resultado(String id_resultado) {
        this.id_resultado = id_resultado;
    }

    public String getNombre_equipo_local() {
        return nombre_equipo_local;
    }

    public void setNombre_equipo_local(String nombre_equipo_local) {
        this.nombre_equipo_local = nombre_equipo_local;
    }

    public String getNombre_equipo_visitante() {
        return nombre_equipo_visitante;
    }

    public void setNombre_equipo_visitante(String nombre_equipo_visitante) {
        this.nombre_equipo_visitante = nombre_equipo_visitante;
    }

    public String getLogo_equipo_local() {
        return logo_equipo_local;
    }

    public void setLogo_equipo_local(String logo_equipo_local) {
        this.logo_equipo_local = logo_equipo_local;
    }

    public String getLogo_equipo_visitante() {
        return logo_equipo_visitante;
    }

    public void setLogo_equipo_visitante(String logo_equipo_visitante) {
        this.logo_equipo_visitante = logo_equipo_visitante;
    }

    public String getMarcador_equipo_local() {
        return marcador_equipo_local;
    }

    public void setMarcador_equipo_local(String marcador_equipo_local) {
        this.marcador_equipo_local = marcador_equipo_local;
    }

    public String getMarcador_equipo_visitante() {
        return marcador_equipo_visitante;
    }

    public void setMarcador_equipo_visitante(String marcador_equipo_visitante) {
        this.marcador_equipo_visitante = marcador_equipo_visitante;
    }

    public String getSep() {
        return sep;
    }

    public void setSep(String sep) {
        this.sep = sep;
    }

    public void setFecha_resultado(String fecha_resultado) {
        this.fecha_resultado = fecha_resultado;
    }

    public String getHorario() {
        return horario;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getDictamen() {
        return dictamen;
    }

    public void setDictamen(String dictamen) {
        this.dictamen = dictamen;
    }

    public void setFinalP(String finalP) {
        this.finalP = finalP;
    }

    public void setIdLocal(String idLocal) {
        this.idLocal = idLocal;
    }

    public void setIdVisita(String idVisita) {
        this.idVisita = idVisita;
    }
}

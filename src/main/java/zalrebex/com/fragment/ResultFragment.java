/*
 * Shows the match results for one date and one field. A horizontal calendar picks the date, a
 * radio group picks the field, and each change calls descargaResultados, which fetches the matches
 * with a Volley GET and fills the list or shows a message. onViewCreated first reads an optional
 * comma-separated message from the activity intent, which can preselect the field and the date;
 * without it, today and field "1" are used. The calendar and radio listeners update the shared
 * state (cancha, fecha_aux and DIAMOS) before each load, and every load replaces listaResultado.
 */
package zalrebex.com.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalrebex.copavalle.R;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import zalrebex.com.adapter.AdapterResultado;
import zalrebex.com.database.Singleton;
import zalrebex.com.entidad.Resultado;
import zalrebex.com.entidad.TextViewPlus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultFragment extends Fragment{
    private static final String TAG = "MainActivity";
    /**
     * List of the current load. descargaResultados replaces it on each call, and its callbacks
     * compare their own list against this field to tell whether they are still current.
     */
    private List<Resultado> listaResultado = new ArrayList<>();
    private HorizontalCalendar horizontalCalendar;
    private Calendar defaultSelectedDate;
    private Intent intent;
    private RadioGroup contenedor;
    private RadioButton radioButtonCancha1, radioButtonCancha2, radioButtonCancha3;
    /**
     * Field id sent with every request. It starts at "1", and the radio listener or the push
     * message can change it.
     */
    private String cancha = "1";
    private String[] aux;
    private String activo = "";
    private String idCancha = null;
    /**
     * fecha is a full "yyyy-MM-dd hh:mm:ss" string that is only parsed to place the calendar.
     * fecha_aux is the plain yyyy-MM-dd date that goes into every request URL.
     */
    private String mensaje, fecha, fecha_aux;
    private TextViewPlus textViewPlusNoHayDatos;
    private ListView listViewResultado;
    private ConstraintLayout constraintLayout;
    private int year, month, day;
    private String MESMOSTRAR = "";
    private AdapterResultado adapterResultado;
    /**
     * Spanish month abbreviations, indexed by month number minus one, for the label above the
     * list.
     */
    String[] meses = new String[]{"ENE", "FEB", "MAR", "ABR", "MAY", "JUN", "JUL", "AGO", "SEP", "OCT", "NOV", "DIC"};
    /**
     * Spanish weekday name set by tranformarDia. It is captured as an argument by each load, so
     * the label matches the date that load was made for.
     */
    String DIAMOS="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_result, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every view lookup below must run before any load, because descargaResultados and its
        // callbacks use these views.
        super.onViewCreated(view, savedInstanceState);
        textViewPlusNoHayDatos =  view.findViewById(R.id.textViewResultado);
        listViewResultado = view.findViewById(R.id.listViewResultado);
        constraintLayout = view.findViewById(R.id.loadingLayout);
        contenedor = view.findViewById(R.id.radioGroup);
        radioButtonCancha1 = view.findViewById(R.id.radioButton1);
        radioButtonCancha2 = view.findViewById(R.id.radioButton2);
        radioButtonCancha3 = view.findViewById(R.id.radioButton3);
        /*
            start 3 months before now
         */
        final Calendar startDate = Calendar.getInstance();
        // The calendar's selectable range runs from three months before today to three months
        // after.
        startDate.add(Calendar.MONTH, -3);

        /*
            end 3 months after now
         */
        final Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 3);
        // Default Date set to Today.
        defaultSelectedDate = Calendar.getInstance();

        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy" with English names, so index 0
        // is the weekday abbreviation, such as "Mon", and index 1 is the month abbreviation.
        String fech_act[]  = defaultSelectedDate.getTime().toString().split(" ");
        tranformarDia(fech_act[0]);
        MESMOSTRAR = fech_act[1];

        intent = getActivity().getIntent();
        mensaje = intent.getStringExtra("mensaje");  // si hay push que llega al completo o con cancha para activar jornada u otra cancha
        Log.d("mensajeRes", "" + mensaje);

        // With no message, or a one-character one, the calendar opens on today and today's date is
        // requested.
        if (mensaje == null || mensaje.length() < 2) {
            // si no hay push ("N" u otro mensaje de un carácter)
            fecha = DateFormat.format("yyyy-MM-dd hh:mm:ss", defaultSelectedDate).toString();
            this.fecha_aux = DateFormat.format("yyyy-MM-dd", defaultSelectedDate).toString();

        } else {
            if (mensaje.length() > 1) {
                //si hay push
                aux = mensaje.split(",");
                System.out.println("tam: " + aux);
                // A push message is comma-separated: index 1 is the field id and index 3 is a
                // yyyy-MM-dd date. Without the date, today's results of that field are shown.
                if (aux.length > 1) {
                    //es una jornada
                    idCancha = aux[1];

                    if (aux.length > 3) {
                        //fecha como viene de push
                        fecha = aux[3] + " 01:59:59";
                        this.fecha_aux = aux[3];

                        System.out.println("fecha push: " + fecha);
                        // The message is dropped once its date is used, so a later onViewCreated
                        // on the same activity reads null and opens on today again.
                        getActivity().getIntent().removeExtra("mensaje");

                    } else {
                        //fecha actual
                        fecha = DateFormat.format("yyyy-MM-dd hh:mm:ss", defaultSelectedDate).toString();
                        this.fecha_aux = DateFormat.format("yyyy-MM-dd", defaultSelectedDate).toString();

                    }
                } else {
                    //fecha actual
                    fecha = DateFormat.format("yyyy-MM-dd hh:mm:ss", defaultSelectedDate).toString();
                    this.fecha_aux = DateFormat.format("yyyy-MM-dd", defaultSelectedDate).toString();

                }
            }
        }

        System.out.println("fecha: " + fecha);

        //La fecha seleccionada en el calendario es la de fecha
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        try {
            // Parsing moves the default date to the push date when there is one. The weekday name
            // is then recomputed so the label names that day, not today. If parsing fails, the
            // calendar stays on today.
            Date date = df.parse(this.fecha);
            defaultSelectedDate.setTime(date);  //Recibimos la fecha
            String fech_act2w[]  = defaultSelectedDate.getTime().toString().split(" ");
            System.out.println("AQUI" + fech_act2w[0]);
            tranformarDia(fech_act2w[0]);

            // Formatting leaves the formatter's calendar set to the parsed instant, and that
            // calendar then becomes the calendar's default selected date.
            df.format(date);
            defaultSelectedDate = df.getCalendar();  //la recibo para el calendario


        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Seven days are visible at once. Only the weekday (top) and day-of-month (middle) texts
        // are shown, and the bottom month text is hidden.
        horizontalCalendar = new HorizontalCalendar.Builder(getActivity(), R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(7)
                .configure()
                .formatTopText("EEE")
                .formatMiddleText("dd")
                .formatBottomText("MMM")
                .showTopText(true)
                .showBottomText(false)
                .textColor(Color.LTGRAY, getResources().getColor(R.color.colorAccent))
                .colorTextMiddle(Color.LTGRAY, getResources().getColor(R.color.dim_gray))
                .end()
                .defaultSelectedDate(defaultSelectedDate)
                .build();

        // Text sizes are applied through the config after build, so they affect the built
        // calendar.
        horizontalCalendar.getConfig().setSizeTopText(12f).setSizeMiddleText(14f);

        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // Each tap updates the date and weekday name shared with the radio listener, then
                // reloads the currently selected field for the new date.
                fecha_aux = DateFormat.format("yyyy-MM-dd", date).toString();
                String fech_act2m[]  = date.getTime().toString().split(" ");
                tranformarDia(fech_act2m[0]);

                Log.i("diaMOstrar",DIAMOS);
                descargaResultados( fecha_aux, cancha, DIAMOS);
                Log.i("onDateSelected", fecha_aux + " - Position = " + position);
            }
        });

        // Maps the checked button's text to a field id and reloads the current date. A button
        // whose text is neither "Cancha Azul" nor "Cancha Verde" changes nothing and starts no
        // load.
        contenedor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton r = radioGroup.findViewById(i);
                System.out.println(r.getText());
                if (r.getText().equals("Cancha Azul")) {
                    cancha = "1";
                    descargaResultados(fecha_aux, cancha, DIAMOS);
                } else if (r.getText().equals("Cancha Verde")) {
                    cancha = "2";
                    descargaResultados(fecha_aux, cancha, DIAMOS);
                }
            }
        });
        System.out.println("MICAN: " + cancha);
        // The checked-change listener is already attached, so setChecked can trigger it and load
        // results for "Cancha Azul" or "Cancha Verde". The "1" branch (whose button may already be
        // checked) and the third field, which the listener ignores, call descargaResultados
        // directly.
        if (idCancha != null) {
            if (idCancha.equals("1")) {
                cancha = "1";
                radioButtonCancha1.setChecked(true);
                radioButtonCancha2.setChecked(false);
                radioButtonCancha3.setChecked(false);
                descargaResultados(fecha_aux, cancha, DIAMOS);
                System.out.println("prin ");
            } else if (idCancha.equals("2")) {
                System.out.println("uno ");
                cancha = "2";
                radioButtonCancha2.setChecked(true);
                radioButtonCancha1.setChecked(false);
                radioButtonCancha3.setChecked(false);
            } else {
                System.out.println(" dos");
                cancha = "3";
                radioButtonCancha3.setChecked(true);
                radioButtonCancha1.setChecked(false);
                radioButtonCancha2.setChecked(false);
                descargaResultados(fecha_aux, cancha, DIAMOS);
            }
        } else {
            // Without a field in the message, field "1" is loaded for the chosen date.
            descargaResultados(fecha_aux, cancha,DIAMOS);
        }
    }

    /**
     * Converts an English weekday abbreviation, as produced by Date.toString, into the Spanish
     * uppercase name stored in DIAMOS. Any other input leaves DIAMOS as it was.
     */
    public void tranformarDia(String pDIA)
    {
        if(pDIA.equals("Mon"))
        {
            DIAMOS="LUNES";
        }else
            if(pDIA.equals("Tue"))
        {
            DIAMOS="MARTES";
        }else if(pDIA.equals("Wed"))
            {
                DIAMOS="MIERCOLES";
            }else if(pDIA.equals("Thu"))
                {
                    DIAMOS="JUEVES";
                }else if(pDIA.equals("Fri"))
                    {
                        DIAMOS="VIERNES";
                    }else if(pDIA.equals("Sat"))
                        {
                            DIAMOS="SÁBADO";
                        }else if(pDIA.equals("Sun"))
                            {
                                DIAMOS="DOMINGO";
                            }
    }

    /**
     * The idCancha parameter shadows the field of the same name and holds the field id to query,
     * normally cancha. The loading overlay is shown at once and hidden by whichever callback
     * handles the response.
     */
    public void descargaResultados(final String fechaenviar, String idCancha, final String diamostrar) {


        constraintLayout.setVisibility(View.VISIBLE);
        // A fresh list is created for every load, and its response fills only that list. A
        // response is dropped once a newer load has replaced the list or the fragment has left
        // its activity, so rows from a previous date or field are not kept.
        final List<Resultado> listaResultado = this.listaResultado = new ArrayList<>();
        // The URL is the base from R.string.url followed by "getResultadosFecha/<date>/<field>".
        // For example, a date and field "2" give ".../getResultadosFecha/<yyyy-MM-dd>/2".
        String url = this.getResources().getString(R.string.url)+"getResultadosFecha/" + fechaenviar + "/" + idCancha;
        System.out.println("url res: " + url);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        if (getActivity() == null || listaResultado != ResultFragment.this.listaResultado) {
                            return;
                        }
                        try {
                            // Only the flag "s" means matches are present; any other value leads
                            // to the "Sin Información disponible" text. A missing flag or array
                            // throws a JSONException and falls into the no_data message.
                            String respuesta = jsonObject.getString("flag");
                            if (respuesta.equals("s")) {
                                JSONArray jsonArrayPartidos = jsonObject.getJSONArray("partidos");
                                for (int i = 0; i < jsonArrayPartidos.length(); i++) {
                                    Resultado resultado = new Resultado();
                                    JSONObject J = jsonArrayPartidos.getJSONObject(i);
                                    String final_partido = J.getString("finalP");
                                    // For "PJ", the two score slots hold the hour and minute of
                                    // the schedule, joined by ":". For example, horario "18:30:00"
                                    // gives local "18" and visitor "30". Other matches show the
                                    // goals joined by "-".
                                    if (final_partido.equals("PJ")) {
                                        resultado.setSep(":");

                                        String horario[] = J.getString("horario").split(":");
                                        resultado.setId_resultado(J.getString("id_partido"));
                                        resultado.setMarcador_equipo_local(horario[0]);
                                        resultado.setMarcador_equipo_visitante(horario[1]);
                                        resultado.setNombre_equipo_local(J.getString("local"));
                                        resultado.setNombre_equipo_visitante(J.getString("visita"));
                                        resultado.setLogo_equipo_local(J.getString("foto_local"));
                                        resultado.setLogo_equipo_visitante(J.getString("foto_visita"));
                                        resultado.setFecha_resultado(J.getString("fecha"));
                                        resultado.setIdLocal(J.getString("idLocal"));
                                        resultado.setIdVisita(J.getString("idVisita"));
                                        resultado.setDictamen(J.getString("dictamen"));
                                        resultado.setHorario("");
                                        // The first five characters keep hours and minutes, so
                                        // "18:30:00" becomes "18:30".
                                        resultado.setHorario(J.getString("horario").substring(0, 5));
                                        resultado.setCategoria(J.getString("categoria"));
                                        resultado.setFinalP(final_partido);

                                    } else {
                                        resultado.setSep("-");
                                        resultado.setId_resultado(J.getString("id_partido"));
                                        resultado.setMarcador_equipo_local(J.getString("goles_local"));
                                        resultado.setMarcador_equipo_visitante(J.getString("goles_visita"));
                                        resultado.setNombre_equipo_local(J.getString("local"));
                                        resultado.setNombre_equipo_visitante(J.getString("visita"));
                                        resultado.setLogo_equipo_local(J.getString("foto_local"));
                                        resultado.setLogo_equipo_visitante(J.getString("foto_visita"));
                                        resultado.setFecha_resultado(J.getString("fecha"));
                                        resultado.setIdLocal(J.getString("idLocal"));
                                        resultado.setIdVisita(J.getString("idVisita"));
                                        String hora = J.getString("horario");
                                        resultado.setDictamen(J.getString("dictamen"));
                                        resultado.setHorario(hora.substring(0, 5));
                                        resultado.setFinalP(final_partido);
                                        resultado.setCategoria(J.getString("categoria"));
                                    }
                                    // Rows are added to this load's own list in the order the
                                    // server sent them.
                                    listaResultado.add(resultado);
                                }
                                // A new adapter is bound to each load's list, so the ListView
                                // never shows rows from an earlier date or field.
                                adapterResultado = new AdapterResultado(getActivity(), listaResultado);
                                listViewResultado.setAdapter(adapterResultado);
                                listViewResultado.setVisibility(View.VISIBLE);
                                String []day = fechaenviar.split("-");
                                // The label is the weekday name, the day, the month abbreviation
                                // and the year. For example, month part "03" gives parseInt 3, and
                                // 3 − 1 = 2 selects "MAR".
                                textViewPlusNoHayDatos.setText(diamostrar+" "+day[2] +" "+meses[Integer.parseInt(day[1])-1]+" ."+day[0]);
                                constraintLayout.setVisibility(View.GONE);

                            } else {
                                constraintLayout.setVisibility(View.GONE);
                                listViewResultado.setVisibility(View.GONE);
                                textViewPlusNoHayDatos.setVisibility(View.VISIBLE);
                                //para el texto canchas llenas sin programación
                                String []day = fechaenviar.split("-");
                                // Same label as the success case, followed by a notice that no
                                // information exists for that date and field.
                                textViewPlusNoHayDatos.setText(diamostrar+" "+day[2] +" "+meses[Integer.parseInt(day[1])-1]+" "+day[0]+" .Sin Información disponible");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            constraintLayout.setVisibility(View.GONE);
                            listViewResultado.setVisibility(View.GONE);
                            textViewPlusNoHayDatos.setVisibility(View.VISIBLE);
                            // A malformed response hides the list and shows the no_data resource
                            // text followed by " para el " and the requested date.
                            textViewPlusNoHayDatos.setText(getResources().getString(R.string.no_data) + " para el " + fechaenviar);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null || listaResultado != ResultFragment.this.listaResultado) {
                    return;
                }
                // Network or server errors give the same hidden list and no_data text as a
                // malformed response.
                constraintLayout.setVisibility(View.GONE);
                listViewResultado.setVisibility(View.GONE);
                textViewPlusNoHayDatos.setVisibility(View.VISIBLE);
                textViewPlusNoHayDatos.setText(getResources().getString(R.string.no_data) + " para el " + fechaenviar);
            }
        });
        // The request is only queued here through Singleton. Both callbacks run later, after any
        // newer load may have replaced listaResultado.
        Singleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Wraps a Date in a new Calendar of the default time zone and locale.
     */
    private Calendar dateToCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}

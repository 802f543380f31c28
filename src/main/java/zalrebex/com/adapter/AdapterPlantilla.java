/*
 * Shows a team's squad as expandable rows and fetches each player's match record only when that
 * player's row is opened. onBindViewHolder fills a row's texts and photo from its Plantilla and
 * wires a click that toggles the row's ExpandableLinearLayout. When the layout reports itself
 * expanded after the toggle, listarDetalle sends a GET through the shared Singleton queue. On the
 * response it builds DetalleJugador items and installs a fresh AdapterDetalleJugador in that row's
 * nested RecyclerView. Every opening sends a new request, so a row opened twice is fetched twice.
 */
package zalrebex.com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.zalrebex.copavalle.R;

import zalrebex.com.database.Singleton;
import zalrebex.com.entidad.DetalleJugador;
import zalrebex.com.entidad.Plantilla;
import zalrebex.com.entidad.TextViewPlus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one Plantilla per row of item_plantilla. Tapping a row expands it and loads that player's
 * match record into the RecyclerView inside it; tapping again collapses it.
 */
public class AdapterPlantilla extends RecyclerView.Adapter<AdapterPlantilla.ViewHolder> {
    /**
     * Held by reference and read by position, so a change to this list shows only after the
     * adapter is notified of it.
     */
    private final List<Plantilla> data;
    private Activity activity;

    public AdapterPlantilla(Activity activity, List<Plantilla> data) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the parent's layout params while RecyclerView
        // itself adds the view.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_plantilla, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the click listener below captures this row's player and not whichever player
        // the holder is bound to later.
        final Plantilla entidad = data.get(position);

        // The expanded state belongs to this player's row, so the holder is not handed to another.
        holder.setIsRecyclable(false);
        // Number, name and position are shown as given; the counters get a label prefix, so a
        // player with 2 goals shows "Goles: 2".
        holder.numero.setText(entidad.getNumero());
        holder.nombre.setText(entidad.getNombre());
        holder.posicion.setText(entidad.getPosicion());
        holder.edad.setText("Edad: " + entidad.getEdad());
        holder.goles.setText("Goles: " + entidad.getGoles());
        holder.amarillas.setText("TA: " + entidad.getAmarillas());
        holder.rojas.setText("TR: " + entidad.getRojas());
        holder.dobleAmarilla.setText("TRDA: " + entidad.getDobleAmarilla());
        // The shared Picasso loads the photo URL in the background and sets it on the ImageView
        // when it arrives.
        Singleton.getInstance(activity).getPicasso().load(entidad.getFoto()).into(holder.foto);
        // Each Plantilla carries its own interpolator, so the expand and collapse animation can
        // differ per player.
        holder.expandableLayout.setInterpolator(entidad.getInterpolator());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expandableLayout.toggle();
                // A tap after which isExpanded() is false sends no request, so only an opening tap
                // reaches the network.
                if (holder.expandableLayout.isExpanded()) {
                    listarDetalle(entidad.getIdJugador(), holder.recyclerView);
                }
            }
        });
    }

    /**
     * Loads the player's match record from the league service into recyclerView.
     */
    private void listarDetalle(String idJugador, final RecyclerView recyclerView) {
        // No separator is added between the url resource and the path, so the resource must carry
        // its own trailing slash; id 10 gives the resource text followed by getDetalleJugador/10.
        String url = activity.getResources().getString(R.string.url) + "getDetalleJugador/" + idJugador;
        // A GET with no body; Volley calls exactly one of the two listeners below, on the main
        // thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "data" key or a value that is not an array throws
                            // JSONException and ends in the catch below.
                            JSONArray jsonArray = response.getJSONArray("data");
                            List<DetalleJugador> detalle = new ArrayList<>();
                            // Items keep the array's order; an empty array gives an empty nested
                            // list and no toast.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject J = jsonArray.getJSONObject(i);
                                // getString throws if any of the thirteen keys is missing, which
                                // drops the whole record, not just that item. The arguments must
                                // stay in DetalleJugador's constructor order.
                                detalle.add(new DetalleJugador(J.getString("numFecha"), J.getString("fecha"),
                                        J.getString("local"), J.getString("visita"),
                                        J.getString("golLoc"), J.getString("golVis"),
                                        J.getString("goles"), J.getString("finalP"), J.getString("etapa"),
                                        J.getString("orden"), J.getString("tr"), J.getString("trda"),
                                        J.getString("sancionado")));
                            }
                            // A new layout manager and adapter replace whatever an earlier opening
                            // of this row installed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            recyclerView.setAdapter(new AdapterDetalleJugador(activity, detalle));
                        } catch (JSONException ex) {
                            // On malformed data the row keeps whatever its nested list showed
                            // before, and only the no_data toast is shown.
                            ex.printStackTrace();
                            Toast.makeText(activity, activity.getResources().getString(R.string.no_data), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Volley reports both connection failures and error statuses here, each with the
                // same fixed message.
                Toast.makeText(activity, "No es posible conectarse al servidor", Toast.LENGTH_LONG).show();
            }
        });
        // The request goes on the app-wide queue, which is bound to the application context and
        // not to this activity.
        Singleton.getInstance(activity).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up every view once per inflated row; an id missing from item_plantilla leaves its
     * field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextViewPlus numero, nombre, posicion, edad, goles, amarillas, rojas, dobleAmarilla;
        ImageView foto;
        ExpandableLinearLayout expandableLayout;
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            numero = view.findViewById(R.id.textViewNumero);
            nombre = view.findViewById(R.id.textViewNombre);
            posicion = view.findViewById(R.id.textViewPosicion);
            edad = view.findViewById(R.id.textViewEdad);
            goles = view.findViewById(R.id.textViewGoles);
            amarillas = view.findViewById(R.id.textViewAmarillas);
            rojas = view.findViewById(R.id.textViewRojas);
            dobleAmarilla = view.findViewById(R.id.textViewDobleAmarilla);
            foto = view.findViewById(R.id.imageViewFoto);
            expandableLayout = view.findViewById(R.id.expandableLayout);
            recyclerView = view.findViewById(R.id.recyclerViewDetalle);
        }
    }
}

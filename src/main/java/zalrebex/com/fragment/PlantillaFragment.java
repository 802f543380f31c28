/*
 * Shows one team's player roster in a RecyclerView, loaded through Volley from a JSON endpoint
 * whenever the fragment is both started and visible to the user. onStart and setUserVisibleHint
 * each set one of two flags, and each calls listarPlantilla when both flags are true. onStop
 * clears a flag and the list, so the next time the fragment is shown it fetches again.
 * listarPlantilla shows a loading overlay, queues the request, turns the response's data array
 * into Plantilla items and installs a new adapter. The team id is read from a static field on
 * DetalleEquipoActivity at the moment of each load.
 */
package zalrebex.com.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.aakira.expandablelayout.Utils;
import com.zalrebex.copavalle.R;

import zalrebex.com.adapter.AdapterPlantilla;
import zalrebex.com.database.Singleton;
import zalrebex.com.entidad.Plantilla;
import zalrebex.com.ligavalle.DetalleEquipoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlantillaFragment extends Fragment {

    ConstraintLayout constraintLayout;
    RecyclerView recyclerView;
    /**
     * Replaced by a fresh list on each load and cleared in onStop; when it is empty,
     * setUserVisibleHint knows a fetch is still needed.
     */
    List<Plantilla> data= new ArrayList<>();
    Activity activity;

    /**
     * The two gates: a load starts only while both flags are true.
     */
    private Boolean isStarted=false,isVisible=false;

    boolean isActivoDetalle=false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plantilla, container, false);

        constraintLayout=view.findViewById(R.id.loadingLayout);
        recyclerView=view.findViewById(R.id.recyclerView);

        activity=getActivity();



        return view;
    }

    /**
     * onCreateView must have run first, because the loading overlay and the list view are used
     * right away.
     */
    public void listarPlantilla(String idEquipo)
    {
        constraintLayout.setVisibility(View.VISIBLE);
        // The callback adds to this local, so a response fills the list created by its own
        // request, even if a later call has put another list in the field.
        final List<Plantilla> data= this.data= new ArrayList<>();

        // With id 42, the path ends in getJugadoresIdEquipo/1/42 after the base URL resource.
        String url=getResources().getString(R.string.url)+"getJugadoresIdEquipo/1/"+idEquipo;

        final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        // Once the fragment has left its activity, the response is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            // A missing or non-array data key throws JSONException, which lands in
                            // the catch and shows the no-data toast.
                            JSONArray jsonArray = response.getJSONArray("data");

                            for (int i=0;i<jsonArray.length();i++)
                            {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Show only the first given name and the first surname
                                String[] nombre = jsonObject.getString("nombres").split(" ");
                                String[] apellido = jsonObject.getString("apellidos").split(" ");
                                // Nombres "Ana María" and apellidos "Pérez Gómez" give "Ana
                                // Pérez".
                                String nombreCompleto=nombre[0]+" "+apellido[0];
                                // Any absent key makes getString throw, which aborts the whole
                                // list rather than skipping one player.
                                data.add(new Plantilla(nombreCompleto,nombreCompleto,jsonObject.getString("num_camiseta"),
                                        jsonObject.getString("foto_jug"),
                                        jsonObject.getString("totalGoles"),
                                        jsonObject.getString("edad"),
                                        jsonObject.getString("posicion"),
                                        jsonObject.getString("totalAmarillasAcumuladas"),
                                        jsonObject.getString("totalRojas"),
                                        jsonObject.getString("totalRojasDobleAmarilla"),
                                        jsonObject.getString("id_jugador"),
                                        jsonObject.getString("id_equipo"),
                                        Utils.createInterpolator(7)));

                            }

                            // Without this check, every reload would stack another divider and
                            // draw doubled lines between rows.
                            if (recyclerView.getItemDecorationCount() == 0) {
                                recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                            }
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // A new adapter is built on each load rather than the old one being
                            // updated.
                            recyclerView.setAdapter(new AdapterPlantilla(activity,data));
                            recyclerView.setVisibility(View.VISIBLE);
                            constraintLayout.setVisibility(View.GONE);
                        }catch (JSONException ex){
                            ex.printStackTrace();
                            constraintLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);


                            Toast.makeText(getActivity(),getResources().getString(R.string.no_data),Toast.LENGTH_LONG).show();

                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Same guard as in onResponse, because getResources and the toast need an attached
                // fragment.
                if (getActivity() == null) {
                    return;
                }
                constraintLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                Toast.makeText(getActivity(), "No es posible conectarse al servidor",Toast.LENGTH_LONG).show();

            }
        });


        // Requests go through the shared queue held by Singleton, obtained with the current
        // activity.
        Singleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void onStart() {

        super.onStart();
        isStarted=true;
        // isStarted was set just above, so this effectively checks whether the visible hint
        // arrived before start.
        if (isVisible && isStarted){
            System.out.println("onStart plantilla"+isActivoDetalle);
            listarPlantilla(DetalleEquipoActivity.idEquipo);

        }
    }

    @Override
    public void onStop() {
        System.out.println("stopPlantillas");
        super.onStop();
        isStarted=false;
        // Emptying the list makes the size check in setUserVisibleHint fetch again on the next
        // show.
        data.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);

        isVisible=isVisibleToUser;
        if(isStarted && isVisible){

            System.out.println("isVisibleToUser plantilla");
            // Skips the reload when the fragment becomes visible again while it is still started
            // and already has data.
            if(data.size()==0){
                listarPlantilla(DetalleEquipoActivity.idEquipo);
            }


        }
    }
}

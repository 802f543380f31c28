/*
 * Fetches the league's team list once, in onCreate, and shows the names in a plain ListView built
 * in code. The response is split into two lists filled in step, names for display and ids for
 * navigation, so row i opens ids.get(i). The click listener is installed only after a successful
 * parse, so no row can be tapped before the ids exist. Failures end in a toast: no_data for a
 * malformed body, a fixed message when the request fails.
 */
package zalrebex.com.ligavalle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalrebex.copavalle.R;

import zalrebex.com.database.Singleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the league's teams. Tapping a team opens its squad in DetalleEquipoActivity.
 */
public class EquiposActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ListView listView = new ListView(this);
        setContentView(listView);

        // The base comes from the url string resource; the rest of the path is used exactly as
        // written.
        String url = getResources().getString(R.string.url) + "getEquipos/1";
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            List<String> nombres = new ArrayList<>();
                            // Final so the click listener can still index it after onResponse has
                            // returned.
                            final List<String> ids = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Both lists grow in the same iteration; a missing key throws
                                // before the adapter is set, so the ListView shows neither list.
                                nombres.add(jsonArray.getJSONObject(i).getString("nombre"));
                                ids.add(jsonArray.getJSONObject(i).getString("id_equipo"));
                            }
                            // simple_list_item_1 shows each name in one TextView; an empty array
                            // gives an empty list and no toast.
                            listView.setAdapter(new ArrayAdapter<>(EquiposActivity.this, android.R.layout.simple_list_item_1, nombres));
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(EquiposActivity.this, DetalleEquipoActivity.class);
                                    // Passed under the idEquipo key that DetalleEquipoActivity
                                    // reads in onCreate.
                                    intent.putExtra("idEquipo", ids.get(position));
                                    startActivity(intent);
                                }
                            });
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            Toast.makeText(EquiposActivity.this, getResources().getString(R.string.no_data), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(EquiposActivity.this, "No es posible conectarse al servidor", Toast.LENGTH_LONG).show();
            }
        });
        // The list stays empty until the answer arrives; recreating the activity runs onCreate
        // again and sends a new request.
        Singleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }
}

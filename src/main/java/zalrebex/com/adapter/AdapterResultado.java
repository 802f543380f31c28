/*
 * Fills ListView rows of item_resultado from a list of Resultado. getView reuses a recycled row
 * when the ListView passes one and rewrites every field, so no value from an earlier position
 * survives. The two logos load through the shared Picasso; every other field is plain text copied
 * from the getters.
 */
package zalrebex.com.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrebex.copavalle.R;

import zalrebex.com.database.Singleton;
import zalrebex.com.entidad.Resultado;

import java.util.List;

/**
 * Binds one Resultado per row of item_resultado: both teams' logo and name, the two score slots
 * with their separator, the category, the time and the verdict.
 */
public class AdapterResultado extends BaseAdapter {
    private final Activity activity;
    private final List<Resultado> data;

    public AdapterResultado(Activity activity, List<Resultado> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays the same only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when the ListView has no recycled row to offer; a reused row has all of
        // its fields rewritten below.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_resultado, parent, false);
        }
        Resultado resultado = data.get(position);
        // Picasso ties each load to its ImageView, so a reused row's older load for another match
        // is replaced by this one.
        Singleton.getInstance(activity).getPicasso().load(resultado.getLogo_equipo_local()).into((ImageView) view.findViewById(R.id.imageViewLocal));
        Singleton.getInstance(activity).getPicasso().load(resultado.getLogo_equipo_visitante()).into((ImageView) view.findViewById(R.id.imageViewVisita));
        ((TextView) view.findViewById(R.id.textViewLocal)).setText(resultado.getNombre_equipo_local());
        ((TextView) view.findViewById(R.id.textViewVisita)).setText(resultado.getNombre_equipo_visitante());
        ((TextView) view.findViewById(R.id.textViewMarcadorLocal)).setText(resultado.getMarcador_equipo_local());
        ((TextView) view.findViewById(R.id.textViewSeparador)).setText(resultado.getSep());
        ((TextView) view.findViewById(R.id.textViewMarcadorVisita)).setText(resultado.getMarcador_equipo_visitante());
        ((TextView) view.findViewById(R.id.textViewCategoria)).setText(resultado.getCategoria());
        ((TextView) view.findViewById(R.id.textViewHorario)).setText(resultado.getHorario());
        ((TextView) view.findViewById(R.id.textViewDictamen)).setText(resultado.getDictamen());
        return view;
    }
}

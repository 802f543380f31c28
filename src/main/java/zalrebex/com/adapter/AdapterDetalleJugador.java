/*
 * Shows a list of DetalleJugador records as RecyclerView rows, one per match entry.
 * onCreateViewHolder inflates item_detalle_jugador, and the ViewHolder looks up its text and image
 * views by id once. onBindViewHolder then copies the record's strings into those views and chooses
 * colors and icons from coded string fields (FinalP, Etapa, Goles, Orden, Tr, Trda, Sancionado).
 * getItemCount reports the list size, so the list passed in sets how many rows exist. The Activity
 * supplies the inflater, the resources and the Picasso loaders.
 */
package zalrebex.com.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.zalrebex.copavalle.R;
import com.squareup.picasso.Picasso;

import zalrebex.com.database.Singleton;
import zalrebex.com.entidad.DetalleJugador;
import zalrebex.com.entidad.TextViewPlus;

import java.util.List;

public class AdapterDetalleJugador extends RecyclerView.Adapter<AdapterDetalleJugador.ViewHolder> {
    /**
     * Kept by reference rather than copied, so positions are read from the caller's list and it
     * must hold an entry for every position below getItemCount.
     */
    private final List<DetalleJugador> data;
    private Activity activity;

    Context context;

    public AdapterDetalleJugador(Activity activity,List<DetalleJugador> data) {
        this.data = data;
        this.activity=activity;
    }

    @Override
    public AdapterDetalleJugador.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new AdapterDetalleJugador.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_detalle_jugador, parent, false));
    }



    //ENLAZA EL CONTENIDO DE TODOS LOS COMPONENTES DEL RECYCLERVIEW CON LOS DATOS DE LA ENTIDAD Y LA POSICION EN QUE SE ENCUENTRA
    @Override
    public void onBindViewHolder(AdapterDetalleJugador.ViewHolder holder, int position) {
        // Each getter below is followed by equals, so every one must return a non-null string or
        // binding throws NullPointerException.
        final DetalleJugador entidad = data.get(position);


        // Several views are set only in some branches (colors for unknown Etapa values, the yellow
        // card image for Orden outside 1 to 5), so a reused holder could keep the previous row's
        // look; making it non-recyclable avoids that.
        holder.setIsRecyclable(false);
        holder.NFecha.setText(entidad.getNumFecha());
        holder.Fecha.setText(entidad.getFecha());
        holder.local.setText(entidad.getLocal());
        holder.visita.setText(entidad.getVisita());
        holder.gollocal.setText(entidad.getGolLoc());
        holder.golvisita.setText(entidad.getGolVis());
        holder.cantidad.setText(entidad.getGoles());

        // A "PJ" match is drawn in gray and its score is blanked, overwriting the goal texts set
        // just above.
        if(entidad.getFinalP().equals("PJ")){

            holder.NFecha.setTextColor(activity.getResources().getColor(R.color.gray));
            holder.Fecha.setTextColor(activity.getResources().getColor(R.color.gray));
            holder.local.setTextColor(activity.getResources().getColor(R.color.gray));
            holder.visita.setTextColor(activity.getResources().getColor(R.color.gray));
            holder.gollocal.setText("");
            holder.golvisita.setText("");

        }
        else {

            // Etapa "1" is black, "3" is brown, and "2", "4" and "5" share colorAccent; any other
            // value leaves the text colors unchanged.
            if(entidad.getEtapa().equals("1")){
                holder.NFecha.setTextColor(activity.getResources().getColor(R.color.black));
                holder.Fecha.setTextColor(activity.getResources().getColor(R.color.black));
                holder.local.setTextColor(activity.getResources().getColor(R.color.black));
                holder.visita.setTextColor(activity.getResources().getColor(R.color.black));

            }
            if(entidad.getEtapa().equals("2")){

                holder.NFecha.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.Fecha.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.local.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.visita.setTextColor(activity.getResources().getColor(R.color.colorAccent));

            }
            if(entidad.getEtapa().equals("3")){

                holder.NFecha.setTextColor(activity.getResources().getColor(R.color.brown));
                holder.Fecha.setTextColor(activity.getResources().getColor(R.color.brown));
                holder.local.setTextColor(activity.getResources().getColor(R.color.brown));
                holder.visita.setTextColor(activity.getResources().getColor(R.color.brown));

            }
            if(entidad.getEtapa().equals("4")){

                holder.NFecha.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.Fecha.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.local.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.visita.setTextColor(activity.getResources().getColor(R.color.colorAccent));

            }
            if(entidad.getEtapa().equals("5")){

                holder.NFecha.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.Fecha.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.local.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                holder.visita.setTextColor(activity.getResources().getColor(R.color.colorAccent));

            }

        }

        // An empty or "0" goal count shows the dash drawable as background instead of a number.
        if(entidad.getGoles().equals("")||entidad.getGoles().equals("0")){

            holder.cantidad.setBackground(activity.getResources().getDrawable(R.drawable.guion));
            holder.cantidad.setText("");

        }

        int[] sources = new int[]{R.drawable.amarilla1, R.drawable.amarilla2, R.drawable.amarilla3, R.drawable.amarilla4, R.drawable.amarilla5};

        // Compares Orden with "1" to "5"; for example Orden "3" matches at i = 2 and loads
        // amarilla3. With no match the image view is left as it is.
        for(int i=0; i<sources.length;i++){

            String number = String.valueOf(i+1);
            if(entidad.getOrden().equals(number)) {
                Picasso.with(activity).load(sources[i]).into( holder.ta);
            }

        }

        // Tr, Trda and Sancionado each choose between a card or suspension icon and the dash icon,
        // so these three image views are set on every bind.
        if(entidad.getTr().equals("1")){

            Singleton.getInstance(activity).getPicasso().load(R.drawable.roja).into(holder.tr);
        }
        else {

            Singleton.getInstance(activity).getPicasso().load(R.drawable.guion).into(holder.tr);
        }

        if(entidad.getTrda().equals("1")){

            Singleton.getInstance(activity).getPicasso().load(R.drawable.dosamar).into(holder.dta);
        }
        else {

            Singleton.getInstance(activity).getPicasso().load(R.drawable.guion).into(holder.dta);
        }

        if(entidad.getSancionado().equals("s")){

            Singleton.getInstance(activity).getPicasso().load(R.drawable.camisetasus).into(holder.san);
        }
        else {

            Singleton.getInstance(activity).getPicasso().load(R.drawable.guion).into(holder.san);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so binding does not search
     * the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutItem;
        TextViewPlus NFecha,Fecha,local,visita,gollocal,golvisita;
        ImageView ta,tr,dta,san;
        TextViewPlus cantidad;
        /**
         * Not assigned in this constructor, so it stays null unless set elsewhere.
         */
        public ExpandableLinearLayout expandableLayout;



        public ViewHolder(View view) {
            super(view);
            linearLayoutItem = view.findViewById(R.id.linearLayoutItemResultado);

            NFecha = view.findViewById(R.id.textViewNum);
            Fecha = view.findViewById(R.id.textViewFec);
            local = view.findViewById(R.id.textViewLoc);
            visita = view.findViewById(R.id.textViewVis);
            gollocal = view.findViewById(R.id.textViewLocResultado);
            golvisita = view.findViewById(R.id.textViewVisResultado);

            ta = view.findViewById(R.id.imageViewTa);
            tr = view.findViewById(R.id.imageViewTr);
            dta = view.findViewById(R.id.imageViewTrda);
            san = view.findViewById(R.id.imageViewSan);
            cantidad = view.findViewById(R.id.textViewCant);

        }
    }
}

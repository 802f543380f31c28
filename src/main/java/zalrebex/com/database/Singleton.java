/*
 * Builds the app's one Volley queue and one Picasso on the first getInstance call and returns the
 * same pair to every caller after that.
 */
package zalrebex.com.database;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

/**
 * One Volley request queue and one Picasso for the whole app, both bound to the application
 * context.
 */
public class Singleton {
    private static Singleton instance;
    private final RequestQueue requestQueue;
    private final Picasso picasso;

    /**
     * Both use the application context, so neither keeps the first caller's activity alive.
     */
    private Singleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        picasso = Picasso.with(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads cannot both see null and build two queues; the context passed on
     * any later call is ignored.
     */
    public static synchronized Singleton getInstance(Context context) {
        if (instance == null) {
            instance = new Singleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    public Picasso getPicasso() {
        return picasso;
    }
}

/*
 * Both the holder and its queue are created lazily and only once, each under a lock.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, created on first use with the application context.
 */
public final class VolleyQueue {
    private static VolleyQueue instance;

    private final Context context;
    private RequestQueue requestQueue;

    private VolleyQueue(Context context) {
        // Keeps the application context, so the long-lived singleton never holds an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls create one instance; after that the context argument
     * is ignored.
     */
    public static synchronized VolleyQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyQueue(context);
        }
        return instance;
    }

    public synchronized RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // The queue is built on first request, not when the holder is created.
            this.requestQueue = Volley.newRequestQueue(this.context);
        }
        return this.requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}

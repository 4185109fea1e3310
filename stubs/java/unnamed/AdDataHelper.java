// Stands in for the storage part of the maker's in-house ads library (obinhouseads), which is not
// available. It keeps the advert links and the last sync time in the ads preferences.
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the in-house advert links (a JSON array) and the time of the last sync in the ads
 * preferences (PreferenceStore.getInstance()), which must be set up before use.
 */
public final class AdDataHelper {
    public final Context context;

    public AdDataHelper(Context context) {
        this.context = context;
    }

    /** "0" until a sync was stored. */
    public String getLastSyncTime() {
        return PreferenceStore.getInstance().preferences.getString("advertise_last_sync", "0");
    }

    public void setLastSyncTime(String lastSyncTime) {
        PreferenceStore.getInstance().editor.putString("advertise_last_sync", lastSyncTime).apply();
    }

    /** The stored links, empty when none were stored. */
    public JSONArray getLinks() {
        try {
            return new JSONArray(PreferenceStore.getInstance().preferences.getString("advertise_links", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Replaces the stored links. */
    public void saveLinks(JSONArray links) {
        PreferenceStore.getInstance().editor.putString("advertise_links", links.toString()).apply();
    }
}

// Stands in for the manager of the maker's in-house ads library (obinhouseads), which is not
// available. It syncs the app's advert links from the ads server.
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calnodor.animation.video.maker.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton of the in-house ads: the advert category of this app and the helpers that fetch and
 * keep its advert links.
 */
public final class InHouseAdManager {
    private static final String TAG = "InHouseAdManager";

    public static InHouseAdManager instance;

    public Context context;
    public AdDataHelper dataHelper;
    public AdNetworkHelper networkHelper;
    public int advCategoryId;
    public int fontResId;
    public String appName;
    public boolean debugEnabled;

    public static InHouseAdManager getInstance() {
        if (instance == null) {
            instance = new InHouseAdManager();
        }
        return instance;
    }

    /**
     * Asks the ads server for the links changed since the last sync and stores the answer. Does
     * nothing without a network; a failed request is only logged.
     */
    public void refreshAds() {
        if (!networkHelper.isNetworkAvailable()) {
            AdLogger.log(TAG, "refreshAds: no network");
            return;
        }
        String url = TrimLimits.advServerUrl + "getLinkWithLastSyncTime";
        JSONObject body = new JSONObject();
        try {
            body.put("app_id", advCategoryId);
            body.put("advertise_id_list", new JSONArray());
            body.put("last_sync_time", dataHelper.getLastSyncTime());
            body.put("platform", Integer.parseInt(context.getString(R.string.plateform_id)));
        } catch (JSONException e) {
            return;
        }
        networkHelper.post(url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                onLinksReceived(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdLogger.log(TAG, "refreshAds: " + error);
            }
        });
    }

    /** Stores the sync time, and the link list when the server sent one that is not empty. */
    void onLinksReceived(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            AdLogger.log(TAG, "refreshAds: no data");
            return;
        }
        String lastSyncTime = data.optString("last_sync_time", "");
        if (!lastSyncTime.isEmpty()) {
            dataHelper.setLastSyncTime(lastSyncTime);
        }
        JSONArray links = data.optJSONArray("link_list");
        if (links != null && links.length() > 0) {
            dataHelper.saveLinks(links);
        }
    }

    /**
     * The stored advert links as AppItems (home carousel, share screen, native ad slot, audio
     * picker); a new list the caller may reorder, empty before the first sync.
     */
    public java.util.ArrayList<AppItem> getAdvertiseList() {
        java.util.ArrayList<AppItem> adverts = new java.util.ArrayList<>();
        if (dataHelper == null) {
            return adverts;
        }
        JSONArray links = dataHelper.getLinks();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (int i = 0; i < links.length(); i++) {
            JSONObject link = links.optJSONObject(i);
            if (link != null) {
                adverts.add(gson.fromJson(link.toString(), AppItem.class));
            }
        }
        return adverts;
    }

    /** Opens the library's screen listing all in-house adverts. */
    public void showMoreApps(android.app.Activity activity) {
        if (AppUtils.isActivityAlive(activity)) {
            activity.startActivity(new android.content.Intent(activity,
                    com.talrono.obinhouseads.ui.activity.ObAdsMainActivity.class));
        }
    }

    /**
     * Records a tap on an advert: its id, the place as the caller numbers it (1 the advert lists
     * and banners, 7 the editor's panels) and the caller's flag. The ads server has no call for
     * taps, so the tap is logged.
     */
    public void trackAdClick(Integer adsId, int placement, boolean flag) {
        AdLogger.log(TAG, "advert tap: id=" + adsId + " placement=" + placement + " flag=" + flag);
    }
}

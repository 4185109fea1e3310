package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error end of the in-house advert sync (BannerSyncManager.syncAdvertiseLinks): the adverts of the
 * previous sync stay as they are, the failure is logged.
 */
public final class AdvertiseErrorListener implements Response.ErrorListener {

    public final BannerSyncManager owner;

    public AdvertiseErrorListener(BannerSyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("BannerSyncManager", "advert sync failed: " + error);
    }
}

/*
 * Fetches an item's banner artwork and app logo through an image loader, and posts a request for
 * advertise links to a remote server through the Volley queue. cacheBannerImages requests each
 * image only while the item's matching cache flag is 0, and gives the result to an
 * ImageResultHandler built with 0 for the feature graphic and 1 for the logo. syncAdvertiseLinks
 * builds a JSON payload from stored preferences and a platform resource. Both methods skip network
 * work when ActivityValidator reports no network.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class BannerSyncManager {
    public final Context context;
    public final DatabaseHelperHolder database;
    public ImageLoader2 imageLoader;
    public final ArrayList items = new ArrayList();
    public final ResolverHolder store;

    public BannerSyncManager(Context appCtx) {
        this.context = appCtx;
        database = new DatabaseHelperHolder(appCtx);
        ResolverHolder contentStore = new ResolverHolder();
        contentStore.contentResolver = appCtx.getContentResolver();
        this.store = contentStore;
        imageLoader = new ImageLoader2(appCtx);
    }

    public final void cacheBannerImages(AppItem item) {
        IsoReader.debug();
        // The field is public and not final, so it is rebuilt here if it was cleared, before any
        // load uses it.
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader2(this.context);
        }
        if (item == null) {
            return;
        }
        Context ctx = this.context;
        if (!ActivityValidator.isNetworkAvailable(ctx)) {
            IsoReader.debug();
            return;
        }
        String fgImg = "";
        // Content type 2 takes the GIF graphic and every other type takes the compressed image; if
        // the chosen field is null, fgImg stays empty and no graphic is requested.
        if (item.getContentType().intValue() == 2) {
            if (item.getFeatureGraphicGif() != null) {
                fgImg = item.getFeatureGraphicGif();
            }
        } else if (item.getFgCompressedImg() != null) {
            fgImg = item.getFgCompressedImg();
        }
        String logoImg = item.getAppLogoThumbnailImg();
        if (fgImg != null && !fgImg.isEmpty() && item.getIsBannerCache().intValue() == 0) {
            this.imageLoader.loadImage(fgImg, new ImageLoadCallback(15), new ImageResultHandler(this, item, 0), com.bumptech.glide.Priority.IMMEDIATE);
        }
        if (logoImg != null && !logoImg.isEmpty() && item.getIsLogoCache().intValue() == 0) {
            this.imageLoader.loadImage(logoImg, new ImageLoadCallback(16), new ImageResultHandler(this, item, 1), com.bumptech.glide.Priority.IMMEDIATE);
        }
    }

    public final void syncAdvertiseLinks() {
        if (database == null) {
            return;
        }
        AdvertiseSyncRequest payload = new AdvertiseSyncRequest();
        payload.setAppId(PreferenceStore.getInstance().preferences.getInt("app_id", 0));
        ArrayList ids = new ArrayList();
        int tag = AdSyncConfig.mode;
        String.valueOf(ids.size());
        IsoReader.debug();
        payload.setAdvertiseIdList(ids);
        // Defaults to "0" when no sync time has been stored.
        payload.setLastSyncTime(PreferenceStore.getInstance().preferences.getString("advertise_last_sync", "0"));
        // Integer.valueOf throws NumberFormatException if the platform string resource is not a
        // whole number.
        payload.setPlatform(Integer.valueOf(this.context.getString(com.calnodor.animation.video.maker.R.string.plateform_id)));
        Gson gson = new Gson();
        String json = gson.toJson(payload, AdvertiseSyncRequest.class);
        IsoReader.debug();
        String url = TrimLimits.advServerUrl + "getLinkWithLastSyncTime";
        Request request = new GsonRequest(url, json, FeedResponse.class, null, new AdvertiseResponseListener(this), new AdvertiseErrorListener(this));
        Context ctx = this.context;
        // The request is built either way but queued only when online; offline it is dropped and
        // neither listener is called.
        if (ActivityValidator.isNetworkAvailable(ctx)) {
            request.setShouldCache(false);
            // Volley waits 60 s on the first try and retries once; with multiplier 1.0 the retry
            // timeout becomes 60000 + 60000 = 120000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            VolleyQueue.getInstance(ctx).addToRequestQueue(request);
        }
    }
}

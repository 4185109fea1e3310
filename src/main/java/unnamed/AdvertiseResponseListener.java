/*
 * Handles a Volley response carrying an advertise feed for a BannerSyncManager. If the manager's
 * context is still alive and the response has data, it saves the server's last-sync time under
 * "advertise_last_sync". It then walks the advertise id list and replaces the manager's item list
 * with the response items. For each item, it asks the manager to cache banner images when both the
 * manager's store and database are present. Every other branch only logs.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

public final class AdvertiseResponseListener implements Response.Listener {
    public final BannerSyncManager owner;

    public AdvertiseResponseListener(BannerSyncManager bannerSyncManager) {
        this.owner = bannerSyncManager;
    }

    @Override
    public final void onResponse(Object obj) {
        FeedResponse advertiseResponse = (FeedResponse) obj;
        BannerSyncManager bannerSyncManager = this.owner;
        // The whole response is ignored once the manager's context is no longer alive, so nothing
        // is written on behalf of a finished screen.
        if (ActivityValidator.isAlive(bannerSyncManager.context)) {
            if (advertiseResponse != null && advertiseResponse.getData() != null) {
                PreferenceStore preferenceStore = PreferenceStore.getInstance();
                String lastSyncTime = advertiseResponse.getData().getLastSyncTime();
                IsoReader.log();
                // The sync time is saved before either list is looked at, so it is recorded even
                // when both lists are null or empty.
                preferenceStore.editor.putString("advertise_last_sync", lastSyncTime);
                preferenceStore.editor.apply();
                List<Integer> advertiseIdList = advertiseResponse.getData().getAdvertiseIdList();
                ResolverHolder advertiseStore = bannerSyncManager.store;
                DatabaseHelperHolder advertiseDatabase = bannerSyncManager.database;
                // A null or empty id list skips the loop, and the item list below is handled
                // independently of it.
                if (advertiseIdList != null && advertiseResponse.getData().getAdvertiseIdList().size() > 0) {
                    for (Integer num : advertiseResponse.getData().getAdvertiseIdList()) {
                        if (advertiseStore != null && advertiseDatabase != null) {
                            int adType = AdvertiseConstants.value;
                            num.intValue();
                            IsoReader.log();
                            continue;
                        }
                        IsoReader.log();
                    }
                }
                if (advertiseResponse.getData().getItemList() != null && advertiseResponse.getData().getItemList().size() > 0) {
                    advertiseResponse.getData().getItemList().size();
                    IsoReader.log();
                    // The manager's list is cleared and refilled in place, so anything holding the
                    // same list object sees the new items. If the manager has no list, the items
                    // are neither stored nor cached.
                    ArrayList items = bannerSyncManager.items;
                    if (items != null) {
                        items.clear();
                        items.addAll(advertiseResponse.getData().getItemList());
                    }
                    if (items != null) {
                        for (AppItem appItem : (ArrayList<AppItem>) items) {
                            if (advertiseStore != null && advertiseDatabase != null) {
                                int adType = AdvertiseConstants.value;
                                appItem.getAdsId().intValue();
                                try {
                                    IsoReader.log();
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                                // Image caching happens only for items seen while both the store
                                // and the database are non-null. With either one missing, the loop
                                // does nothing.
                                bannerSyncManager.cacheBannerImages(appItem);
                            }
                        }
                    }
                } else {
                    IsoReader.log();
                }
            } else {
                IsoReader.log();
            }
        } else {
            IsoReader.log();
        }
    }
}

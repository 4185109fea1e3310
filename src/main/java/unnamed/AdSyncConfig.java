package unnamed;

/**
 * Setting of the in-house advert sync (BannerSyncManager.syncAdvertiseLinks reads it into a local
 * it does not use further): the sync mode, 0 for the normal sync with the last sync time.
 */
public final class AdSyncConfig {
    public static int mode = 0;

    private AdSyncConfig() {
    }
}

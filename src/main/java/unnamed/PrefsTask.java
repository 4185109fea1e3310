package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Start-up work run once on a background thread, with the object that asked for it and a context.
 * Kind 9 (AdMobManager.initMobileSdk) initializes the Mobile Ads SDK off the main thread. Kind 14
 * (ATMApplication.onCreate, on a single-use executor) loads the preferences file of the given
 * PrefsManager, so the first reads at start-up find it in memory.
 */
public final class PrefsTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Context context;

    public PrefsTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                MobileAds.initialize(context);
                break;
            case 14:
                ((PrefsManager) target).preferences.getAll();
                break;
            default:
                break;
        }
    }
}

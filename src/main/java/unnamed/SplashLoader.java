package unnamed;

import com.ui.activity.NEWSplashActivity;

/**
 * The second splash screen's loading thread. The application has set itself up before the splash
 * was created, so the thread only reports back: on the UI thread it marks the splash as loaded and
 * asks it to move on, which happens once the splash is also resumed.
 */
public final class SplashLoader extends Thread {
    public final int kind;
    public final NEWSplashActivity activity;

    public SplashLoader(NEWSplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.splashLoaded = true;
                activity.navigateIfReady();
            }
        });
    }
}

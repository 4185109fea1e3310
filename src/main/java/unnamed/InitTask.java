package unnamed;

import com.ui.activity.SplashActivity;

/**
 * The splash screen's init thread (kind 20). The application has already run its component
 * setup when the splash was created (ATMApplication.onActivityCreated), so this thread only hands
 * the result back: on the UI thread it marks the splash as initialized and asks it to navigate,
 * which happens once the splash is also visible.
 */
public final class InitTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public InitTask(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.initialized = true;
                activity.checkReadyToNavigate();
            }
        });
    }
}

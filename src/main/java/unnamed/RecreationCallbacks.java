/*
 * Tracks one activity instance through the lifecycle by identity comparison. started flips when
 * that instance starts, destroyed flips when it is destroyed, and the reference is then dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches an activity being recreated: remembers the token of the activity instance being
 * replaced, and whether that instance has started, stopped or been destroyed meanwhile.
 */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingActivity;
    public Object recreatingToken;
    public boolean started, stopQueued, destroyed;

    public RecreationCallbacks(Activity activity) {
        this.currentlyRecreatingActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Reacts to a pause of any activity, but only after the tracked instance was destroyed
        // without ever starting; stopQueued is set at most once.
        if (destroyed && !stopQueued && !started) {
            stopQueued = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentlyRecreatingActivity == activity) {
            // Clearing the reference keeps these callbacks from holding the destroyed instance
            // while they stay registered.
            currentlyRecreatingActivity = null;
            destroyed = true;
        }
    }
}

/*
 * Static touch hook for an ExoPlayer spherical TouchTracker listener that ignores both arguments
 * and always returns false, reporting the event as unhandled.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

public abstract class TouchEventHelper {
    public static boolean handleTouchEvent(final TouchTracker.Listener listener, MotionEvent motionEvent) {
        return false;
    }
}

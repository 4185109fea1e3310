package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * Reflective handles on ActivityThread.performStopActivity, used to stop an activity that is
 * being recreated (AppCompat's recreation workaround for old platforms). Each handle is null when
 * the platform does not have that overload.
 */
public final class RecreationHelper {

    /** performStopActivity(IBinder token, boolean saveState, String reason). */
    public static final Method performStopWithReason;
    /** performStopActivity(IBinder token, boolean saveState). */
    public static final Method performStop;

    static {
        Class<?> activityThread = null;
        try {
            activityThread = Class.forName("android.app.ActivityThread");
        } catch (Throwable ignored) {
        }
        performStopWithReason = find(activityThread, IBinder.class, boolean.class, String.class);
        performStop = find(activityThread, IBinder.class, boolean.class);
    }

    private RecreationHelper() {
    }

    private static Method find(Class<?> activityThread, Class<?>... parameterTypes) {
        if (activityThread == null) {
            return null;
        }
        try {
            Method method = activityThread.getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}

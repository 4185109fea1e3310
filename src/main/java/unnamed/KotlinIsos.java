package unnamed;

import android.util.Log;

/**
 * Debug trace points the stock image screens mark their steps with (the code's R8-merged
 * intrinsics holder). A step is written to the log only in a debuggable run.
 */
public final class KotlinIsos {
    private static final String TAG = "ObStockImage";

    private KotlinIsos() {
    }

    public static void checkpoint() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "step");
        }
    }
}

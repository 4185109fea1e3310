package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Sends non-fatal error reports (failed downloads, billing errors) to Crashlytics, and builds the
 * one-entry bundles sent with purchase-screen events.
 */
public final class CrashReporter {

    private static CrashReporter instance;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /** Sends a non-fatal report with the message to Crashlytics. */
    public static void report(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    public static void log(String message, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(message));
    }

    /** Sends a non-fatal report with the message through the shared Crashlytics instance. */
    public void report(String message) {
        FirebaseCrashlytics.getInstance().recordException(new Throwable(message));
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}

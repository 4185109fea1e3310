package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Builds the step-by-step billing log of the premium sheet and sends it to Crashlytics.
 */
public final class LogHelper {

    private LogHelper() {
    }

    /** The log so far with the next step appended. */
    public static String concat(String log, String step) {
        return log + step;
    }

    /** Sends a non-fatal report with the log to Crashlytics. */
    public static void recordToCrashlytics(String log, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(log));
    }
}

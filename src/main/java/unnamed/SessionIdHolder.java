/*
 * Reads the LogSessionId.LOG_SESSION_ID_NONE constant into a local and returns.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public abstract class SessionIdHolder {
    public static void touchSessionId() {
        LogSessionId sessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }
}

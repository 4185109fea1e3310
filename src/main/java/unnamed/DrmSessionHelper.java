/*
 * DRM helpers that do no DRM work. preacquireSession returns the empty reference without reading
 * its arguments, prepare and release do nothing, and getUnsupportedManager returns
 * DrmSessionManager.DRM_UNSUPPORTED.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

public abstract class DrmSessionHelper {

    // Reads the unsupported manager while the class is initialized.
    static {
        DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
    }

    public static DrmSessionManager.DrmSessionReference preacquireSession(DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        // The same EMPTY reference is returned whatever manager, dispatcher or format is passed.
        return DrmSessionManager.DrmSessionReference.EMPTY;
    }

    public static void prepare(DrmSessionManager drmSessionManager) {
    }

    public static void release(DrmSessionManager drmSessionManager) {
    }

    public static DrmSessionManager getUnsupportedManager() {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}

/*
 * Adapts the platform MediaDrm key-status callback to ExoMediaDrm's listener. It hands the drm
 * wrapper, the listener and every callback argument unchanged to the static FrameworkMediaDrm.b.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import java.util.List;

public final class KeyStatusForwarder implements MediaDrm.OnKeyStatusChangeListener {

    /**
     * Both fields are fixed at construction and passed along with each event, so one forwarder
     * serves one drm and listener pair.
     */
    public final FrameworkMediaDrm drm;
    public final ExoMediaDrm.OnKeyStatusChangeListener listener;

    public KeyStatusForwarder(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener) {
        this.drm = frameworkMediaDrm;
        this.listener = onKeyStatusChangeListener;
    }

    @Override
    public final void onKeyStatusChange(MediaDrm mediaDrm, byte[] bArr, List<MediaDrm.KeyStatus> list, boolean z) {
        FrameworkMediaDrm.b(this.drm, this.listener, mediaDrm, bArr, list, z);
    }
}

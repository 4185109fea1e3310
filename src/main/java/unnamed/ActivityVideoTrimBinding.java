package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.calnodor.animation.video.maker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Binding generated for layout activity_video_trim: the root, the frame holding the video and the
 * trimmer view. The layout has no variables, so binding writes nothing.
 */
public class ActivityVideoTrimBinding extends ViewDataBinding {
    /** View id to slot in the bindings array: 1 the video frame, 2 the trimmer. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_frame, 1);
        sViewsWithIds.put(R.id.trimmer_view, 2);
    }

    public final FrameLayout videoFrame;
    public final VideoTrimmerView trimmerView;
    public long mDirtyFlags;

    public ActivityVideoTrimBinding(View root, FrameLayout videoFrame, VideoTrimmerView trimmerView) {
        super(root);
        this.videoFrame = videoFrame;
        this.trimmerView = trimmerView;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}

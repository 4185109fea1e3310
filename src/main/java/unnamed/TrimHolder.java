package unnamed;

import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Holds the trimmer for DispatchRunnable kind 4, which plays its span again from the start.
 */
public final class TrimHolder {
    public final VideoTrimmerView trimmerView;

    public TrimHolder(VideoTrimmerView trimmerView) {
        this.trimmerView = trimmerView;
    }
}

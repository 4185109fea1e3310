/*
 * Static hooks that take an ads-loader event listener plus a playback state, a load error with its
 * data spec, or nothing; every body is empty, so calling any of them has no effect and the
 * listener is never called.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

/** Empty default implementations of the {@link AdsLoader.EventListener} callbacks. */
public abstract class AdsEventNotifier {

    /**
     * Both arguments are ignored, and neither is checked for null.
     */
    public static void notifyAdPlaybackState(AdsLoader.EventListener  eventListener, AdPlaybackState adPlaybackState) {
    }

    public static void notifyAdLoadStarted(AdsLoader.EventListener  eventListener) {
    }

    public static void notifyAdClicked(AdsLoader.EventListener  eventListener) {
    }

    public static void notifyAdLoadError(
            AdsLoader.EventListener eventListener, final AdsMediaSource.AdLoadException error,
            final DataSpec dataSpec) {
    }
}

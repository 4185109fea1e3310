/*
 * Track filtering helper that ignores both arguments and returns an immutable empty list.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public abstract class PeriodTrackUtil {
    public static List filterTracks(MediaPeriod mediaPeriod, List list) {
        return Collections.emptyList();
    }
}

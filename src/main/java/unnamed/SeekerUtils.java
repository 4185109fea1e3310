/*
 * Provides a static reset for a TimestampSeeker whose body is empty, so calling it changes
 * nothing.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public abstract class SeekerUtils {
    public static void reset(BinarySearchSeeker.TimestampSeeker seeker) {
    }
}

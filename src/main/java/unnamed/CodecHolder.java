/*
 * Groups a MediaCodec with its extractor, output surface, track index and end-of-stream flag.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.view.Surface;

public final class CodecHolder {
    public MediaCodec codec;

    public MediaExtractor extractor;

    public Surface surface;

    public boolean endOfStream;

    public int trackIndex;
}

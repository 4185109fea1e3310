/*
 * Abstract holder of static methods only, one for each VideoRendererEventListener callback. Each
 * takes the listener first and then that callback's arguments, is called through the class name
 * and returns nothing.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/** No-op default implementations of the {@link VideoRendererEventListener} callbacks. */
public abstract class VideoRendererEvents {

  public static void notifyVideoEnabled(
      VideoRendererEventListener listener, DecoderCounters counters) {}

  /**
   * Takes the decoder name together with the initialization timestamp and duration, both in
   * milliseconds.
   */
  public static void notifyDecoderInitialized(
      VideoRendererEventListener listener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {}

  public static void notifyInputFormatChanged(VideoRendererEventListener listener, Format format) {}

  /**
   * Variant of notifyInputFormatChanged that also carries the decoder reuse evaluation for the new
   * format.
   */
  public static void notifyInputFormatChangedWithReuse(
      VideoRendererEventListener listener,
      Format format,
      DecoderReuseEvaluation decoderReuseEvaluation) {}

  public static void notifyDroppedFrames(
      VideoRendererEventListener listener, int droppedFrameCount, long elapsedMs) {}

  public static void notifyVideoSizeChanged(
      VideoRendererEventListener listener, VideoSize videoSize) {}

  /**
   * output is typed as Object, so any rendering target can be passed.
   */
  public static void notifyRenderedFirstFrame(
      VideoRendererEventListener listener, Object output, long renderTimeMs) {}

  /**
   * The offset total is in microseconds, and frameCount counts frames.
   */
  public static void notifyFrameProcessingOffset(
      VideoRendererEventListener listener, long totalOffsetUs, int frameCount) {}

  public static void notifyVideoDisabled(
      VideoRendererEventListener listener, DecoderCounters counters) {}

  public static void notifyDecoderReleased(VideoRendererEventListener listener, String decoderName) {}

  public static void notifyVideoCodecError(
      VideoRendererEventListener listener, Exception videoCodecError) {}
}

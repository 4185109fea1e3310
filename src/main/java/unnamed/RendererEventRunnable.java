/*
 * Runnable that carries a message and two long values to an ExoPlayer renderer event dispatcher.
 * eventType 0 passes them to AudioRendererEventListener.EventDispatcher.j, and any other value
 * passes them to VideoRendererEventListener.EventDispatcher.h.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class RendererEventRunnable implements Runnable {
  public final String message;
  /**
   * Must be the audio dispatcher when eventType is 0 and the video one otherwise, because the cast
   * in run fails for the wrong type.
   */
  public final Object target;
  public final long firstValue;
  public final long secondValue;
  public final int eventType;

  /**
   * The last argument is the type, and the others are kept in the order j and h receive them.
   */
  public RendererEventRunnable(Object o, String s, long l1, long l2, int i) {
    this.eventType = i;
    this.target = o;
    this.message = s;
    this.firstValue = l1;
    this.secondValue = l2;
  }

  @Override public final void run() {
    switch (this.eventType) {
      case 0:
        long l1;
        long l2;
        AudioRendererEventListener.EventDispatcher eventDispatcher =
            (AudioRendererEventListener.EventDispatcher) this.target;
        l1 = this.firstValue;
        l2 = this.secondValue;
        AudioRendererEventListener.EventDispatcher.j(eventDispatcher, this.message, l1, l2);
        break;
      default:
        long l3 = this.firstValue;
        long l4 = this.secondValue;
        VideoRendererEventListener.EventDispatcher.h(
            (VideoRendererEventListener.EventDispatcher) this.target, this.message, l3, l4);
        break;
    }
  }
}

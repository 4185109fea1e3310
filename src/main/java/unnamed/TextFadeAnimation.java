/*
 * Holds the timing of a text fade and computes the alpha for a time measured from the start of the
 * animation.
 */
package unnamed;

public final class TextFadeAnimation {

  public float startScale;
  public float endScale;
  public float fadeOutAlpha;
  public long fadeInStart;
  public int fadeInDuration;
  public long fadeOutStart;
  public int fadeOutDuration;
  public int repeatCount;
  public long timeOffset;

  public final float getAlphaAt(long currentRelativeTime) {

    if (currentRelativeTime < fadeInStart) {
      return 0f;
    }

    // A negative fadeOutStart disables the fade-out. With fadeOutAlpha 0.4 and a Zy.b result of
    // 0.5, the alpha is 0.5 * 0.4 + 0.6 = 0.8.
    if (fadeOutStart >= 0 && currentRelativeTime >= fadeOutStart) {

      float progress =
          Zy.b((float) (currentRelativeTime - fadeOutStart) / fadeOutDuration, 0f, 1f);
      return progress * fadeOutAlpha + (1f - fadeOutAlpha);
    } else {

      float progress = Zy.b((float) (currentRelativeTime - fadeInStart) / fadeInDuration, 0f, 1f);
      return progress;
    }
  }
}

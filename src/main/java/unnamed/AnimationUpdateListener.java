package unnamed;

import android.animation.ValueAnimator;

import java.util.Locale;

/**
 * Follows the editor's animation while it plays: each frame moves the playback bar to the same
 * point of the timeline and shows the time reached (m:ss) in currentTimeText.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EditorFragment fragment;
    public final int kind;

    public AnimationUpdateListener(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.lottieView == null) {
            return;
        }
        float progress = fragment.lottieView.getProgress();
        if (fragment.seekBar != null) {
            fragment.seekBar.setProgress((int) (progress * fragment.seekBar.getMax()));
        }
        if (fragment.currentTimeText != null && fragment.lottieView.getComposition() != null) {
            long millis = (long) (progress * fragment.lottieView.getDuration());
            long seconds = millis / 1000L;
            fragment.currentTimeText.setText(String.format(Locale.US, "%d:%02d", seconds / 60L, seconds % 60L));
        }
    }
}

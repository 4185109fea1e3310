/*
 * Moves the editor's animation when the user drags the seek bar. The bar's position is divided by
 * its maximum to give a fraction of the timeline, which is set on the fragment's lottieView.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * The editor's playback bar: dragging it moves the animation to the same point of its timeline.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final EditorFragment fragment;
    public final int kind;

    public SeekBarChangeListener(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count, so updates made by code don't seek again, and a maximum of 0
        // would divide by zero. Example: progress 250 of max 1000 sets 0.25.
        if (fromUser && fragment.lottieView != null && seekBar.getMax() > 0) {
            fragment.lottieView.setProgress(progress / (float) seekBar.getMax());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

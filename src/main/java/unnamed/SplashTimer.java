package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The splash loading counter: one tick a second, each tick moves the progress bar one step and
 * shows the percentage done in the counter text. Mode 0 (logged-in user) runs 4 seconds, mode 1
 * runs 9, matching the bar's maximum set by the caller.
 */
public final class SplashTimer extends CountDownTimer {
    public final int mode;
    public final Activity activity;
    public final ProgressBar progressBar;
    public final TextView counterText;

    public SplashTimer(Activity activity, ProgressBar progressBar, TextView counterText, int mode) {
        super(mode == 0 ? 4000L : 9000L, 1000L);
        this.mode = mode;
        this.activity = activity;
        this.progressBar = progressBar;
        this.counterText = counterText;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int max = progressBar.getMax();
        // Steps done so far, counted from the time left (rounded up to whole seconds).
        int step = max - (int) ((millisUntilFinished + 999L) / 1000L);
        if (step < 0) {
            step = 0;
        }
        progressBar.setProgress(step);
        counterText.setText((step * 100 / max) + "%");
    }

    @Override
    public final void onFinish() {
        progressBar.setProgress(progressBar.getMax());
        counterText.setText("100%");
    }
}

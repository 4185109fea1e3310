package unnamed;

import android.widget.SeekBar;

/**
 * API 26+ set-up of the text size seek bars: a lower bound of 10 percent, so zooming out can't
 * shrink the text to nothing. (ProgressBar.setMin exists from API 26; callers check the level.)
 */
public final class AccessibilityHelper {

    /** Smallest size, in percent of the original. */
    public static final int MIN_PERCENT = 10;

    private AccessibilityHelper() {
    }

    public static void configure(SeekBar seekBar) {
        seekBar.setMin(MIN_PERCENT);
    }

    public static void configureForApi26(SeekBar seekBar) {
        seekBar.setMin(MIN_PERCENT);
    }

    public static void applyAccessibilityFix(SeekBar seekBar) {
        seekBar.setMin(MIN_PERCENT);
    }
}

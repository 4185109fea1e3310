package unnamed;

import android.widget.TextView;

/**
 * Holds a suggestion title that is disabled for a moment after a tap, so a double tap picks once
 * (TaskRunnable kind 15 enables it again).
 */
public final class SuggestionHolder {
    public TextView titleView;
}

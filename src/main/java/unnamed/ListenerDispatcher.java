package unnamed;

import com.jaygoo.widget.RangeSeekBar;

/**
 * Range bar listener of the speed tool's fast panel (kind 17): the bar runs from 25 to 100 and
 * shows the fast speed times 25 (x1 to x4). The editor takes the distance from the bar's start
 * (0 keeps the normal speed, 25 doubles it), while dragging and when the bar is let go.
 */
public final class ListenerDispatcher implements SeekBarListener {
    public final Object target;
    public final int kind;

    public ListenerDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(float range) {
        report(range);
    }

    @Override
    public void onSeekBarAttached(RangeSeekBar seekbar) {
        report(seekbar.getRangeSeekBarState()[0].value);
    }

    private void report(float barValue) {
        FastSpeedFragment fragment = (FastSpeedFragment) target;
        BackgroundListener listener = fragment.speedListener;
        if (listener != null) {
            listener.onSpeedChanged(barValue - 25.0f);
        }
    }
}

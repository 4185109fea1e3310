/*
 * Range-change listener that adds a progress callback and a hook receiving the RangeSeekBar.
 */
package unnamed;

import com.jaygoo.widget.RangeSeekBar;

public interface SeekBarListener extends com.jaygoo.widget.OnRangeChangedListener {

    void onProgressChanged(float range);

    void onSeekBarAttached(RangeSeekBar seekbar);
}

// Stands in for com.jaygoo.widget.OnRangeChangedListener of the jaygoo RangeSeekBar library, which
// is not served. It has the shape the app's shrunk code implements (unnamed.SeekBarListener):
// onProgressChanged gets the left value while the bar moves (the library's onRangeChanged), and
// onSeekBarAttached gets the bar when the finger is lifted (the library's onStopTrackingTouch).
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onProgressChanged(float leftValue);

    void onSeekBarAttached(RangeSeekBar view);
}

// Stands in for com.jaygoo.widget.SeekBarState of the jaygoo RangeSeekBar library, which is not
// served: the value one thumb of a RangeSeekBar stands at.
package com.jaygoo.widget;

public class SeekBarState {
    public float value;
}

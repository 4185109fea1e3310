package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderDispatcher {
    /**
     * The slider must be a RangeSlider, or the cast throws before the listener runs.
     */
    public static void notifyValueChange(RangeSlider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
        // Cast view to RangeSlider and notify listener
        listener.onValueChange((RangeSlider) slider, value, fromUser);
    }
}

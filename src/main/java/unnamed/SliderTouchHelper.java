/*
 * Static bridges that cast an untyped source to Slider and pass it to the listener's start or stop
 * tracking callback. A source that is not a Slider throws ClassCastException.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public abstract class SliderTouchHelper {
    public static void startTracking(Slider.OnSliderTouchListener onSliderTouchListener, Object obj) {
        onSliderTouchListener.onStartTrackingTouch((Slider) obj);
    }

    public static void stopTracking(Slider.OnSliderTouchListener onSliderTouchListener, Object obj) {
        onSliderTouchListener.onStopTrackingTouch((Slider) obj);
    }
}

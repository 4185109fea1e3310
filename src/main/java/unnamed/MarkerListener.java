/*
 * Callbacks for a marker-based view: a marker moving, gaining focus, changing, being selected or
 * being released, plus zoom changes and the end of scrubbing.
 */
package unnamed;

import com.talrono.audiopicker.ui.view.MarkerView;

public interface MarkerListener {

    void onMarkerMoved(MarkerView marker, float pos);

    void onMarkerFocused(MarkerView marker, int pos);

    void onMarkerChanged(MarkerView marker, int index);

    void onMarkerSelected(MarkerView marker);

    void onMarkerReleased(MarkerView marker);

    void onZoomChanged(float newZoomMultiplier);

    void onScrubEnd();
}

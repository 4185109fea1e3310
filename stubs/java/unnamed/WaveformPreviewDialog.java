// Stands in for the audio picker library's (com.talrono audiopicker) waveform trim dialog.
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talrono.audiopicker.ui.view.MarkerView;

/**
 * The preview dialog with its trimmer always on, where the start and end are two markers dragged
 * along a track (MarkerView) instead of two bars.
 */
public class WaveformPreviewDialog extends AudioPreviewDialog implements MarkerListener {
    public FrameLayout track;
    public MarkerView startMarker;
    public MarkerView endMarker;

    @Override
    public void buildTrimmer(LinearLayout root) {
        trimmerEnabled = true;
        int height = (int) (48 * activity.getResources().getDisplayMetrics().density);
        track = new FrameLayout(activity);
        track.setBackgroundColor(Color.LTGRAY);
        track.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        startMarker = newMarker(height);
        endMarker = newMarker(height);
        track.addView(startMarker);
        track.addView(endMarker);
        // The end marker starts at the right edge once the track is laid out.
        track.post(() -> endMarker.setTranslationX(track.getWidth() - endMarker.getWidth()));
        root.addView(track);
    }

    private MarkerView newMarker(int height) {
        MarkerView marker = new MarkerView(activity);
        marker.setBackgroundColor(Color.DKGRAY);
        marker.setLayoutParams(new FrameLayout.LayoutParams(height / 3, height, Gravity.START));
        marker.listener = this;
        return marker;
    }

    /** pos is the finger's x on the screen; the marker follows it inside the track. */
    @Override
    public void onMarkerMoved(MarkerView marker, float pos) {
        int[] location = new int[2];
        track.getLocationOnScreen(location);
        float max = track.getWidth() - marker.getWidth();
        float x = Math.max(0, Math.min(max, pos - location[0] - marker.getWidth() / 2f));
        if (marker == startMarker) {
            x = Math.min(x, endMarker.getTranslationX() - 1);
        } else {
            x = Math.max(x, startMarker.getTranslationX() + 1);
        }
        marker.setTranslationX(x);
        applyMarkers();
    }

    @Override
    public void onMarkerFocused(MarkerView marker, int pos) {
        marker.setAlpha(1f);
    }

    /** index is a step of one hundredth of the track, from the arrow keys. */
    @Override
    public void onMarkerChanged(MarkerView marker, int index) {
        float step = (track.getWidth() - marker.getWidth()) / 100f;
        int[] location = new int[2];
        track.getLocationOnScreen(location);
        onMarkerMoved(marker, location[0] + marker.getTranslationX() + marker.getWidth() / 2f + index * step);
    }

    @Override
    public void onMarkerSelected(MarkerView marker) {
        marker.setAlpha(0.6f);
    }

    @Override
    public void onMarkerReleased(MarkerView marker) {
        marker.setAlpha(1f);
        onScrubEnd();
    }

    @Override
    public void onZoomChanged(float newZoomMultiplier) {
    }

    @Override
    public void onScrubEnd() {
        applyMarkers();
    }

    private void applyMarkers() {
        float span = track.getWidth() - startMarker.getWidth();
        if (span <= 0) {
            return;
        }
        long start = (long) (durationMs * startMarker.getTranslationX() / span);
        long end = (long) (durationMs * endMarker.getTranslationX() / span);
        setRange(start, Math.min(durationMs, end));
    }
}

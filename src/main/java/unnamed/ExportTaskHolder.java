package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Log callback of an audio export: each ffmpeg output line goes to the progress screen (host) on
 * its UI thread (DispatchRunnable2 kind 22), which reads the "time=" field against durationMs.
 */
public final class ExportTaskHolder implements CropCallback {
    public final ExportProgressFragment host;
    public final long durationMs;

    public ExportTaskHolder(ExportProgressFragment host, long durationMs) {
        this.host = host;
        this.durationMs = durationMs;
    }

    @Override
    public void postToActivity(SaveRecordingListener message) {
        Fragment fragment = host;
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new DispatchRunnable2(message, 22, this, false));
        }
    }
}

package unnamed;

/**
 * Log callback of the ffmpeg runs (Config.a): gets each output line of a running command, on the
 * thread running it. Implementers hand the line to the UI thread themselves.
 */
public interface CropCallback {
    void postToActivity(SaveRecordingListener message);
}

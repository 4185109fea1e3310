package unnamed;

/**
 * Log callback of the ffmpeg frame pass of an ExportTask: each output line marks the editor as
 * loading, on the task's UI thread (TaskRunnable kind 20).
 */
public final class FfmpegCallback implements CropCallback {
    public final Object task;
    public final ExportTask host;

    public FfmpegCallback(Object task, ExportTask host) {
        this.task = task;
        this.host = host;
    }

    @Override
    public void postToActivity(SaveRecordingListener message) {
        host.runOnUiThread(new TaskRunnable(this, 20));
    }
}

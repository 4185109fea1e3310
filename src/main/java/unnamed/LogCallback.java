package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Log callback of the editor's ffmpeg frame pass: each output line marks the editor as loading,
 * on the main thread (TaskRunnable kind 19, which reads the engine and the renderer).
 */
public final class LogCallback implements CropCallback {

    public final int kind;
    public final Object engine;
    public final Object renderer;

    public LogCallback(int kind, Object engine, Object renderer) {
        this.kind = kind;
        this.engine = engine;
        this.renderer = renderer;
    }

    @Override
    public void postToActivity(SaveRecordingListener message) {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 19));
    }
}

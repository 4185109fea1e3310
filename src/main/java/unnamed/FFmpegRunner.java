package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.FFmpeg;

/**
 * Runs an ffmpeg command on a background thread and reports its return code to the listener on
 * the main thread (mobile-ffmpeg's executeAsync).
 */
public final class FFmpegRunner {

    public static FFmpegExecution execute(String[] arguments, ExportListener listener) {
        FFmpegExecution execution = new FFmpegExecution(arguments);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            int returnCode = FFmpeg.execute(arguments);
            execution.returnCode = returnCode;
            if (listener != null) {
                mainHandler.post(() -> listener.onExportResult(returnCode));
            }
        }, "ffmpeg-" + execution.executionId);
        thread.start();
        return execution;
    }

    /** Ends the running commands; their listeners get 255. */
    public static void cancel() {
        FFmpeg.cancel();
    }
}

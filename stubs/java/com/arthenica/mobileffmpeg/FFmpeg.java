// Stands in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg), which is not served: runs
// Debian's /usr/bin/ffmpeg with the same argument list.
package com.arthenica.mobileffmpeg;

/**
 * Synchronous ffmpeg runs; unnamed.FFmpegRunner runs them off the main thread.
 */
public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = Config.RETURN_CODE_SUCCESS;
    public static final int RETURN_CODE_CANCEL = Config.RETURN_CODE_CANCEL;

    public static int execute(String[] arguments) {
        return Config.nativeFFmpegExecute(arguments);
    }

    public static void cancel() {
        Config.nativeFFmpegCancel();
    }
}

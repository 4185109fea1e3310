package unnamed;

/**
 * Result of an ffmpeg run started with FFmpegRunner: 0 is success, 255 cancelled, anything else
 * failure. Delivered on the main thread. Screens that only pass the listener on keep the empty
 * default.
 */
public interface ExportListener {
    default void onExportResult(int returnCode) {
    }
}

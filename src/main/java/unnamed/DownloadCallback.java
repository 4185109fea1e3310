/*
 * Reports download progress counts and coded status messages with file paths.
 */
package unnamed;

public interface DownloadCallback {
    void onProgress(long current, long total);
    void onMessage(int code, String message, String filePath);
}

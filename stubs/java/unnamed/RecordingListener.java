// Stands in for the audio picker library's (com.talrono audiopicker) listener of the recorder.
package unnamed;

/**
 * Told by the recorder (RecordAudioDialog) how a recording ended: status 1 when nothing was kept,
 * 0 when the file was recorded (the save dialog then stores it).
 */
public interface RecordingListener {
    void onDownloadStatus(long status, String fileUri, String fileTitle);
}

// Stands in for the audio picker library's (com.talrono audiopicker) listener of its audio lists.
package unnamed;

/**
 * Gets the row tapped in an audio list (AudioListAdapter): the file, its title and its length in
 * milliseconds as text.
 */
public interface AudioListListener {
    void onRecordingReady(String fileUri, String fileTitle, String fileTime);
}

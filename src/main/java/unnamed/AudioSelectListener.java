package unnamed;

/**
 * Picks of the audio lists: a track or file (path or URL, title, duration in ms), or a saved
 * recording (row id, path, title).
 */
public interface AudioSelectListener {
    void onAudioSelected(String data, String title, long duration);

    void onSavedAudioSelected(int id, String data, String title);
}

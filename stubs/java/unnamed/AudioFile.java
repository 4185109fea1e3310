// Stands in for the audio picker library's (com.talrono audiopicker) model of a device audio file.
package unnamed;

/**
 * An audio file on the device (from MediaStore): path, title, duration in ms.
 */
public class AudioFile {
    private final String data;
    private final String title;
    private final long duration;

    public AudioFile(String data, String title, long duration) {
        this.data = data;
        this.title = title;
        this.duration = duration;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }
}

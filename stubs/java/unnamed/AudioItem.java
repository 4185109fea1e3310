// Stands in for the audio picker library's (com.talrono audiopicker) model of a downloaded song.
package unnamed;

import java.io.Serializable;

/**
 * A song kept by the picker (a row of its AUDIO_TABLE): id, title, local file path (data) and
 * length in milliseconds.
 */
public class AudioItem implements Serializable {
    private int id;
    private String title;
    private String data;
    private long duration;

    public AudioItem() {
    }

    public AudioItem(int id, String title, String data, long duration) {
        this.id = id;
        this.title = title;
        this.data = data;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }
}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a music track of the catalog: its file URL (data), title and duration in ms.
 */
public class MusicTrack implements Serializable {
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("duration")
    private long duration;

    public MusicTrack() {
    }

    public MusicTrack(String data, String title, long duration) {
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

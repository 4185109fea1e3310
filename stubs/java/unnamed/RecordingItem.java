// Stands in for the audio picker library's (com.talrono audiopicker) model of a saved recording.
package unnamed;

import java.io.Serializable;

/**
 * A row of the picker's Recording_table: id, title, file path (data), create time and the
 * formatted length.
 */
public class RecordingItem implements Serializable {
    private int id;
    private String title;
    private String data;
    private String createTime;
    private String duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}

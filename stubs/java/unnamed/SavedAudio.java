// Stands in for the audio picker library's (com.talrono audiopicker) model of a saved recording.
package unnamed;

/**
 * A recording saved by the picker: row id, file path, title and its create/update times.
 */
public class SavedAudio {
    private final int id;
    private final String data;
    private final String title;
    private final String createTime;
    private final String updateTime;

    public SavedAudio(int id, String data, String title, String createTime, String updateTime) {
        this.id = id;
        this.data = data;
        this.title = title;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

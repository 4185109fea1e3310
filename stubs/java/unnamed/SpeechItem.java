// Stands in for the audio picker library's (com.talrono audiopicker) model of a saved speech.
package unnamed;

import java.io.Serializable;

/**
 * A row of the picker's TextToSpeech_table: id, the spoken text (title), the audio file made
 * from it (data), its language and create time.
 */
public class SpeechItem implements Serializable {
    private int id;
    private String title;
    private String data;
    private String language;
    private String createTime;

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Gson-mapped, Serializable data holder that pairs a list of BackgroundVideo entries from JSON key
 * "background_video" with a string from key "json_file". The @Expose marks matter only when Gson
 * is built to require that annotation. toString prints both values, the list through its own
 * toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BackgroundAnimatedVideo implements Serializable {
    @Expose
    @SerializedName("background_video")
    private List<BackgroundVideo> backgroundVideo;
    @Expose
    @SerializedName("json_file")
    private String jsonFile;

    public List<BackgroundVideo> getBackgroundVideo() {
        return this.backgroundVideo;
    }

    public String getJsonFile() {
        return this.jsonFile;
    }

    public void setBackgroundVideo(List<BackgroundVideo> backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    @Override
    public String toString() {
        return "BackgroundAnimatedVideo{jsonFile='" + this.jsonFile + "', backgroundVideo=" + this.backgroundVideo + '}';
    }
}

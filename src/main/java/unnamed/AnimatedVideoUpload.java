/*
 * Data holder for a list of background videos, bound to the JSON key background_video, that can
 * clone itself through a JSON round trip.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AnimatedVideoUpload implements Serializable {
    @Expose
    @SerializedName("background_video")
    private List<BackgroundVideo> backgroundVideo = null;

    /**
     * Writes this object to JSON with Gson and parses it back, giving a new instance with its own
     * list.
     */
    public AnimatedVideoUpload copy() {
        String json2 = new Gson().toJson(this);
        return new Gson().fromJson(json2, AnimatedVideoUpload.class);
    }

    public List<BackgroundVideo> getBackgroundVideo() {
        return this.backgroundVideo;
    }

    public void setBackgroundVideo(List<BackgroundVideo> list) {
        this.backgroundVideo = list;
    }

    @Override
    public String toString() {
        return "AnimatedVideoUpload{" +
                "backgroundVideo=" + this.backgroundVideo +
                '}';
    }
}

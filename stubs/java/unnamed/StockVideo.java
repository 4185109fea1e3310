// Stands in for the video model of the maker's stock video library (com.talrono stockvideo), which
// is not available: one hit of the stock video search as the backend answers it.
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stock video: id, its thumbnail and file urls, size, length in seconds, comma-separated tags
 * and author.
 */
public class StockVideo implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("previewURL")
    @Expose
    private String previewURL;
    @SerializedName("videoURL")
    @Expose
    private String videoURL;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    public String getUser() {
        return user;
    }

    public Integer getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "StockVideo{id=" + id + ", videoURL='" + videoURL + "', tags='" + tags + "', user='" + user + "'}";
    }
}

/*
 * Holds one background video entry as Gson reads or writes it in JSON, with plain getters and
 * setters and no checks on any value.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a background video: its file or URL and size, and for the layers of an animated
 * video background, the layer name and its colour ("#RRGGBB").
 */
public class BackgroundVideo implements Serializable {
    @Expose
    @SerializedName("video_url")
    private String videoUrl;
    /**
     * The boxed Integer leaves height and width null when the JSON has no such key.
     */
    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("width")
    private Integer width;
    @Expose
    @SerializedName("layer_name")
    private String layerName;
    @Expose
    @SerializedName("color")
    private String color;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Null fields still print inside the quotes, so a missing URL shows as 'null'.
        return "BackgroundVideo{videoUrl='" + videoUrl + "', height=" + height + ", width=" + width
                + ", layerName='" + layerName + "', color='" + color + "'}";
    }
}

/*
 * Holds one background description in a form that both Gson and Java serialization can carry. Each
 * field's JSON key comes from its @SerializedName, and the getters and setters only read and write
 * fields. backgroundType names which of the other fields applies, but nothing here checks that the
 * matching field is filled or that the others are empty.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "background_json" part of a template: which kind of background the design has and the
 * values for it. Types used by the editor: 0 solid colour, 1 gradient, 2 image, 3 video,
 * 4 animated video, 5 pattern, 6 texture colour. It travels between the editor and its background
 * panels as the "backgroundjson" Serializable argument.
 */
public class BackgroundConfig implements Serializable {

    /**
     * Boxed, so a template without background_type reads as null. Unboxing that null into an int
     * throws NullPointerException, so check it before switching on the type.
     */
    @Expose
    @SerializedName("background_type")
    private Integer backgroundType;
    @Expose
    @SerializedName("background_solid_color")
    private String backgroundSolidColor;
    /**
     * Nested objects must themselves be Serializable for this object to travel as a Serializable
     * argument. If a non-null field holds a class that is not, writing it throws
     * NotSerializableException.
     */
    @Expose
    @SerializedName("background_gradient")
    private GradientColor backgroundGradient;
    @Expose
    @SerializedName("background_image")
    private BackgroundImage backgroundImage;
    @Expose
    @SerializedName("background_video")
    private BackgroundVideo backgroundVideo;
    @Expose
    @SerializedName("background_animated_video")
    private BackgroundAnimatedVideo backgroundAnimatedVideo;
    @Expose
    @SerializedName("background_pattern_url")
    private String backgroundPatternUrl;
    /**
     * Boxed like backgroundType, so it stays null when its key is absent.
     */
    @Expose
    @SerializedName("background_pattern_type")
    private Integer backgroundPatternType;

    /**
     * Gson can use this no-argument constructor to create the object before filling fields from
     * JSON. Keys missing from the JSON leave their fields null.
     */
    public BackgroundConfig() {
    }

    public Integer getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(Integer backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getBackgroundSolidColor() {
        return backgroundSolidColor;
    }

    public void setBackgroundSolidColor(String backgroundSolidColor) {
        this.backgroundSolidColor = backgroundSolidColor;
    }

    public GradientColor getBackgroundGradient() {
        return backgroundGradient;
    }

    public void setBackgroundGradient(GradientColor backgroundGradient) {
        this.backgroundGradient = backgroundGradient;
    }

    public BackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(BackgroundImage backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public BackgroundVideo getBackgroundVideo() {
        return backgroundVideo;
    }

    public void setBackgroundVideo(BackgroundVideo backgroundVideo) {
        this.backgroundVideo = backgroundVideo;
    }

    public BackgroundAnimatedVideo getBackgroundAnimatedVideo() {
        return backgroundAnimatedVideo;
    }

    public void setBackgroundAnimatedVideo(BackgroundAnimatedVideo backgroundAnimatedVideo) {
        this.backgroundAnimatedVideo = backgroundAnimatedVideo;
    }

    public String getBackgroundPatternUrl() {
        return backgroundPatternUrl;
    }

    public void setBackgroundPatternUrl(String backgroundPatternUrl) {
        this.backgroundPatternUrl = backgroundPatternUrl;
    }

    public Integer getBackgroundPatternType() {
        return backgroundPatternType;
    }

    public void setBackgroundPatternType(Integer backgroundPatternType) {
        this.backgroundPatternType = backgroundPatternType;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, nested objects print through their own toString,
        // and null fields show as null.
        return "BackgroundConfig{backgroundType=" + backgroundType
                + ", backgroundSolidColor='" + backgroundSolidColor + '\''
                + ", backgroundGradient=" + backgroundGradient
                + ", backgroundImage=" + backgroundImage
                + ", backgroundVideo=" + backgroundVideo
                + ", backgroundAnimatedVideo=" + backgroundAnimatedVideo
                + ", backgroundPatternUrl='" + backgroundPatternUrl + '\''
                + ", backgroundPatternType=" + backgroundPatternType + '}';
    }
}

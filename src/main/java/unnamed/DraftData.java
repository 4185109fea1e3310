/*
 * Holds the draft as data only: each field is read and written under its snake_case key. With a
 * Gson built to require @Expose, these are the fields it handles. The getters return the stored
 * lists themselves, so a caller who changes one changes the draft.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of an editor draft, kept as the design's custom JSON: its text, shape and sticker
 * layers, background, music and speed, and whether it was saved from the editor (re-edit).
 */
public class DraftData implements Serializable {
    /**
     * Stays null when the key is missing from the JSON, as do the other object fields.
     */
    @Expose
    @SerializedName("text_json")
    private List<TextJson> textJsonList;
    @Expose
    @SerializedName("shape_json")
    private List<ShapeLayerJson> shapeJsonList;
    @Expose
    @SerializedName("sticker_json")
    private List<StickerJson> stickerJsonList;
    @Expose
    @SerializedName("background_json")
    private BackgroundConfig backgroundJson;
    @Expose
    @SerializedName("audio_json")
    private AudioJson audioJson;
    @Expose
    @SerializedName("speed_json")
    private SpeedJson speedJson;
    /**
     * When the key is missing from the JSON this stays false, so the draft reads as not re-edited.
     */
    @Expose
    @SerializedName("is_re_edit")
    private boolean reEdit;
    /** Path of the template's sample video, when the design has one; EditActivity previews it. */
    @Expose
    @SerializedName("sample_video")
    private String sampleVideo;

    /**
     * The class has no setter for sampleVideo, so its value comes from a draft being read.
     */
    public String getSampleVideo() {
        return sampleVideo;
    }

    public List<TextJson> getTextJsonList() {
        return textJsonList;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show in the draft.
     */
    public void setTextJsonList(List<TextJson> textJsonList) {
        this.textJsonList = textJsonList;
    }

    public List<ShapeLayerJson> getShapeJsonList() {
        return shapeJsonList;
    }

    public void setShapeJsonList(List<ShapeLayerJson> shapeJsonList) {
        this.shapeJsonList = shapeJsonList;
    }

    public List<StickerJson> getStickerJsonList() {
        return stickerJsonList;
    }

    public void setStickerJsonList(List<StickerJson> stickerJsonList) {
        this.stickerJsonList = stickerJsonList;
    }

    public BackgroundConfig getBackgroundJson() {
        return backgroundJson;
    }

    public void setBackgroundJson(BackgroundConfig backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public AudioJson getAudioJson() {
        return audioJson;
    }

    public void setAudioJson(AudioJson audioJson) {
        this.audioJson = audioJson;
    }

    public SpeedJson getSpeedJson() {
        return speedJson;
    }

    public void setSpeedJson(SpeedJson speedJson) {
        this.speedJson = speedJson;
    }

    public boolean isReEdit() {
        return reEdit;
    }

    public void setReEdit(boolean reEdit) {
        this.reEdit = reEdit;
    }
}

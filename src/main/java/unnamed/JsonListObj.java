/*
 * Describes one design template: canvas width and height, featured, offline, free and portrait
 * flags, a sample image name, background, text and sticker layers, changed single-layer slots and
 * edit identifiers, all mapped to JSON keys for Gson. createJsonFromBgImage builds an offline,
 * free template from an image file, sized to fit a 1000 by 1000 box. The three duplication paths
 * differ in depth. clone keeps every field from Object.clone but gives empty text and sticker
 * lists, while copy and setAllValue share the source's lists and background. copy and setAllValue
 * do not transfer the changed fields or temp_unique_Id.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonListObj implements Serializable, Cloneable {
    @Expose
    @SerializedName("background_json")
    private BackgroundConfig backgroundJson;
    @Expose
    @SerializedName("changed_background_json")
    private BackgroundConfig changedBackgroundJson;
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("is_portrait")
    private Integer isPortrait;
    @Expose
    @SerializedName("is_preview_original")
    private Boolean isPreviewOriginal = true;

    @Expose
    @SerializedName("sample_image")
    private String sampleImg;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;
    @Expose
    @SerializedName("width")
    private float width;

    @Expose
    @SerializedName("text_json")
    private ArrayList<TextJson> textJson = null;

    @Expose
    @SerializedName("sticker_json")
    private ArrayList<StickerJson> stickerJson = null;

    @Expose
    @SerializedName("changed_text_json")
    private TextJson changedTextJson = null;

    @Expose
    @SerializedName("changed_sticker_json")
    private StickerJson changedStickerJson = null;
    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    @Expose
    @SerializedName("reEdit_Id")
    private Integer reEdit_Id;

    @Expose
    @SerializedName("temp_unique_Id")
    private Integer temp_unique_Id;

    public JsonListObj(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    public JsonListObj(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * Sets temp_unique_Id and leaves jsonId null, unlike the one-argument constructor, which sets
     * jsonId.
     */
    public JsonListObj(Integer temp_unique_Id, Integer extra) {
        this.temp_unique_Id = temp_unique_Id;
    }

    public JsonListObj() {
    }

    /**
     * On success, width and height are those of the image scaled to fit 1000 by 1000 with its
     * aspect ratio kept; on any exception they fall back to 720 by 1280.
     */
    public static JsonListObj createJsonFromBgImage(String filePath) {
        JsonListObj jsonPojo = new JsonListObj();
        jsonPojo.setBackgroundJson(new BackgroundConfig());
        jsonPojo.setSampleImg(FileUtils2.fileNameOf(filePath));
        try {
            Bitmap sampleBitmap = CoroutineFutures.loadBitmap(filePath);
            // The smaller ratio fits both sides. A 2000 by 500 image gives min(0.5, 2.0) = 0.5 and
            // becomes 1000 by 250. A 500 by 400 image gives min(2.0, 2.5) = 2.0 and is enlarged to
            // 1000 by 800.
            float min = Math.min(1000.0f / sampleBitmap.getWidth(), 1000.0f / sampleBitmap.getHeight());
            // Only the rounded scaled size is kept; the bitmap itself is never stored in the
            // template.
            sampleBitmap = Bitmap.createScaledBitmap(sampleBitmap, Math.round(sampleBitmap.getWidth() * min), Math.round(min * sampleBitmap.getHeight()), true);
            if (sampleBitmap != null) {
                int width = sampleBitmap.getWidth();
                int height = sampleBitmap.getHeight();
                jsonPojo.setWidth((float) width);
                jsonPojo.setHeight((float) height);
            }
        } catch (Throwable th) {
            // Any exception while loading or scaling lands here and sets the 720 by 1280 default.
            th.printStackTrace();
            jsonPojo.setWidth(720.0f);
            jsonPojo.setHeight(1280.0f);
        }
        // These are set after the try, so every result, measured or default, is offline and free
        // and has empty text and sticker lists.
        jsonPojo.setIsOffline(1);
        jsonPojo.setIsFree(1);
        jsonPojo.setTextJson(new ArrayList<>());
        jsonPojo.setStickerJson(new ArrayList<>());
        return jsonPojo;
    }

    @Override
    public JsonListObj clone() throws CloneNotSupportedException {
        // Object.clone copies every field, including backgroundJson, the changed fields and
        // temp_unique_Id. Of the assignments below, only textJson and stickerJson differ: they
        // become new empty lists, so the clone has no text or sticker layers.
        JsonListObj jsonPojo = (JsonListObj) super.clone();
        jsonPojo.sampleImg = this.sampleImg;
        jsonPojo.isPreviewOriginal = this.isPreviewOriginal;
        jsonPojo.isFeatured = this.isFeatured;
        jsonPojo.isOffline = this.isOffline;
        jsonPojo.jsonId = this.jsonId;
        jsonPojo.isPortrait = this.isPortrait;
        jsonPojo.height = this.height;
        jsonPojo.width = this.width;
        jsonPojo.textJson = new ArrayList<>();
        jsonPojo.stickerJson = new ArrayList<>();
        jsonPojo.isFree = this.isFree;
        jsonPojo.reEdit_Id = this.reEdit_Id;
        return jsonPojo;
    }

    /**
     * Built through setters, so textJson, stickerJson and backgroundJson are the same objects as
     * in this instance, and editing a layer in one shows in the other. The changed fields and
     * temp_unique_Id stay null.
     */
    public JsonListObj copy() {
        JsonListObj jsonPojo = new JsonListObj();
        jsonPojo.setSampleImg(this.sampleImg);
        jsonPojo.setPreviewOriginall(this.isPreviewOriginal);
        jsonPojo.setIsFeatured(this.isFeatured);
        jsonPojo.setHeight(this.height);
        jsonPojo.setIsFree(this.isFree);
        jsonPojo.setIsOffline(this.isOffline);
        jsonPojo.setJsonId(this.jsonId);
        jsonPojo.setIsPortrait(this.isPortrait);
        jsonPojo.setBackgroundJson(this.backgroundJson);
        jsonPojo.setWidth(this.width);
        jsonPojo.setTextJson(this.textJson);
        jsonPojo.setStickerJson(this.stickerJson);
        jsonPojo.setReEdit_Id(this.reEdit_Id);
        return jsonPojo;
    }

    public void deleteResourcesFromStorage(String str) {
    }


    public BackgroundConfig getBackgroundJson() {
        return this.backgroundJson;
    }

    public BackgroundConfig getChangedBackgroundJson() {
        return this.changedBackgroundJson;
    }

    public StickerJson getChangedStickerJson() {
        return this.changedStickerJson;
    }

    public TextJson getChangedTextJson() {
        return this.changedTextJson;
    }

    public float getHeight() {
        return this.height;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public Integer getIsOffline() {
        return this.isOffline;
    }

    public Integer getIsPortrait() {
        return this.isPortrait;
    }

    public Integer getJsonId() {
        return this.jsonId;
    }

    public Boolean getPreviewOriginal() {
        return this.isPreviewOriginal;
    }

    public Integer getReEdit_Id() {
        return this.reEdit_Id;
    }

    public String getSampleImg() {
        return this.sampleImg;
    }

    public ArrayList<StickerJson> getStickerJson() {
        return this.stickerJson;
    }

    public Integer getTemp_unique_Id() {
        return this.temp_unique_Id;
    }

    public ArrayList<TextJson> getTextJson() {
        return this.textJson;
    }

    public float getWidth() {
        return this.width;
    }

    /**
     * Copies the same field set as copy and shares listObj's list and background references; the
     * changed fields and temp_unique_Id keep their current values.
     */
    public void setAllValue(JsonListObj listObj) {
        setSampleImg(listObj.getSampleImg());
        setPreviewOriginall(listObj.getPreviewOriginal());
        setIsFeatured(listObj.getIsFeatured());
        setHeight(listObj.getHeight());
        setIsFree(listObj.getIsFree());
        setIsOffline(listObj.getIsOffline());
        setJsonId(listObj.getJsonId());
        setIsPortrait(listObj.getIsPortrait());
        setBackgroundJson(listObj.getBackgroundJson());
        setWidth(listObj.getWidth());
        setTextJson(listObj.getTextJson());
        setStickerJson(listObj.getStickerJson());
        setReEdit_Id(listObj.getReEdit_Id());
    }

    public void setBackgroundJson(BackgroundConfig backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public void setChangedBackgroundJson(BackgroundConfig changedBackgroundJson) {
        this.changedBackgroundJson = changedBackgroundJson;
    }

    public void setChangedStickerJson(StickerJson changedStickerJson) {
        this.changedStickerJson = changedStickerJson;
    }

    public void setChangedTextJson(TextJson changedTextJson) {
        this.changedTextJson = changedTextJson;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public void setPreviewOriginall(Boolean isPreviewOriginal) {
        this.isPreviewOriginal = isPreviewOriginal;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public void setSampleImg(String sampleImg) {
        this.sampleImg = sampleImg;
    }

    public void setStickerJson(ArrayList<StickerJson> stickerJson) {
        this.stickerJson = stickerJson;
    }

    /**
     * Unlike the other setters, this one returns this so calls can be chained.
     */
    public JsonListObj setTemp_unique_Id(Integer temp_unique_Id) {
        this.temp_unique_Id = temp_unique_Id;
        return this;
    }

    public void setTextJson(ArrayList<TextJson> textJson) {
        this.textJson = textJson;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Lists every field except the three changed fields.
        return "JsonListObj{sampleImg='" + this.sampleImg + "', isPreviewOriginal=" + this.isPreviewOriginal + ", isFeatured=" + this.isFeatured + ", isOffline=" + this.isOffline + ", jsonId=" + this.jsonId + ", isPortrait=" + this.isPortrait + ", backgroundJson=" + this.backgroundJson + ", height=" + this.height + ", width=" + this.width + ", textJson=" + this.textJson + ", stickerJson=" + this.stickerJson + ", isFree=" + this.isFree + ", reEdit_Id=" + this.reEdit_Id + ", temp_unique_Id=" + this.temp_unique_Id + '}';
    }
}

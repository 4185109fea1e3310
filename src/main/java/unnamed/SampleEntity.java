/*
 * Plain model that Gson fills from a server template row, each field from the JSON key in its
 * SerializedName; the app also builds rows itself for the loading row and the message row. Every
 * field is boxed, so any getter returns null when its key was missing, and callers check for null
 * before calling intValue.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A template (sample card) as the server lists it: its sample image, size, free flag, and the URLs
 * of its preview video zip and resource zip. The lists also hold rows that are no template: json id
 * -11 is the loading row, and -20 carries a message shown above search results.
 */
public class SampleEntity {

    /**
     * Null for rows built by the no-arg constructor and not filled from JSON; callers compare it
     * with Integer.valueOf(-11).equals(...) or check for null first.
     */
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sample_image")
    @Expose
    private String sampleImage;

    @SerializedName("width")
    @Expose
    private Float width;

    @SerializedName("height")
    @Expose
    private Float height;

    /**
     * Read as free only when it equals 1; null or any other value shows the lock unless the user
     * has purchased.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;

    /**
     * Starts at 0, so a row with no is_offline key keeps 0 after parsing.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    @SerializedName("video_file")
    @Expose
    private String videoFile;

    @SerializedName("zip_file")
    @Expose
    private String zipFile;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("message")
    @Expose
    private String message;

    public SampleEntity() {
    }

    /**
     * Placeholder with only its id set, for example -11 from SampleListTask; every other field
     * stays null except isOffline at 0.
     */
    public SampleEntity(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * Message row: SearchResultAdapter gives id -20 its own view type and binds getMessage into
     * that row's text.
     */
    public SampleEntity(Integer jsonId, String message) {
        this.jsonId = jsonId;
        this.message = message;
    }

    public Integer getJsonId() {
        return this.jsonId;
    }

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public String getName() {
        return this.name;
    }

    public String getSampleImage() {
        return this.sampleImage;
    }

    public Float getWidth() {
        return this.width;
    }

    public Float getHeight() {
        return this.height;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public Integer getIsPortrait() {
        return this.isPortrait;
    }

    public Integer getIsOffline() {
        return this.isOffline;
    }

    /**
     * The only setter, so isOffline is the one field that can change after parsing.
     */
    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public String getVideoFile() {
        return this.videoFile;
    }

    public String getZipFile() {
        return this.zipFile;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        // Name, featured, portrait, updated-at and message are not included in this text.
        return "SampleEntity{jsonId=" + this.jsonId + ", catalogId=" + this.catalogId + ", sampleImage='"
                + this.sampleImage + "', width=" + this.width + ", height=" + this.height + ", isFree="
                + this.isFree + ", isOffline=" + this.isOffline + ", videoFile='" + this.videoFile
                + "', zipFile='" + this.zipFile + "'}";
    }
}

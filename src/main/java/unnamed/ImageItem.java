/*
 * Server catalog entry parsed by Gson: each field is filled from the JSON key named in its
 * SerializedName, and Expose includes it when Gson is limited to exposed fields. All fields are
 * boxed types, so a key missing from the response leaves its field null. After parsing, only the
 * id and the free flag can be changed.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image of a catalog list from the server (stickers, backgrounds, background videos): its id,
 * image URLs, size, the video file of a video item, and whether it is free (1) or premium.
 */
public class ImageItem implements Serializable {

    @Expose
    @SerializedName("img_id")
    private Integer imgId;
    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;
    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;
    @Expose
    @SerializedName("original_img")
    private String originalImg;
    @Expose
    @SerializedName("web_thumbnail_img")
    private String webThumbnailImg;
    @Expose
    @SerializedName("video_file")
    private String videoFile;
    @Expose
    @SerializedName("json_file")
    private String jsonFile;
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("height")
    private Float height;
    /**
     * This may be null, so check it before unboxing or comparing it as an int.
     */
    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    /**
     * Gson can build instances through this no-argument constructor before it fills the fields.
     */
    public ImageItem() {
    }

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    /**
     * The getter keeps its lowercase "web" name as it stands.
     */
    public String getwebThumbnailImg() {
        return webThumbnailImg;
    }

    public String getVideoFile() {
        return videoFile;
    }

    /** The animation JSON of an animated video background item. */
    public String getJsonFile() {
        return jsonFile;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        // Plain concatenation prints absent fields as null.
        return "ImageItem{imgId=" + imgId + ", thumbnailImg='" + thumbnailImg + "', compressedImg='" + compressedImg
                + "', originalImg='" + originalImg + "', webThumbnailImg='" + webThumbnailImg + "', videoFile='"
                + videoFile + "', width=" + width + ", height=" + height + ", isFree=" + isFree + '}';
    }
}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The exported video of a design, kept beside its TemplateJson: the video file, its sample image,
 * its size, whether the original preview is shown, and the provider row it belongs to. The editor
 * receives it as the "sample_video_json_obj" argument and stores it as JSON with each design.
 */
public class PointSetting implements Serializable {

    @Expose
    @SerializedName("video_file")
    private String videoFile;

    @Expose
    @SerializedName("sample_image_file")
    private String sampleImageFile;

    @Expose
    @SerializedName("width")
    private Integer width;

    @Expose
    @SerializedName("height")
    private Integer height;

    @Expose
    @SerializedName("is_preview_original")
    private Boolean isPreviewOriginal = true;

    @Expose
    @SerializedName("reedit_Id")
    private Integer reEdit_Id;

    public String getVideoFile() {
        return this.videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getSampleImageFile() {
        return this.sampleImageFile;
    }

    public void setSampleImageFile(String sampleImageFile) {
        this.sampleImageFile = sampleImageFile;
    }

    public Integer getWidth() {
        return this.width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return this.height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Boolean getPreviewOriginal() {
        return this.isPreviewOriginal;
    }

    public void setPreviewOriginal(Boolean isPreviewOriginal) {
        this.isPreviewOriginal = isPreviewOriginal;
    }

    public Integer getReEdit_Id() {
        return this.reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public String toString() {
        return "SampleVideoJson{videoFile='" + this.videoFile + "', sampleImageFile='" + this.sampleImageFile
                + "', width=" + this.width + ", height=" + this.height + ", isPreviewOriginal="
                + this.isPreviewOriginal + ", reEdit_Id=" + this.reEdit_Id + "}";
    }
}

/*
 * Serializable Gson model for one export resolution: frame height and width, bitrate, a resolution
 * type code and watermark dimensions. Each field maps to a snake_case JSON key through
 * @SerializedName and is marked @Expose, so it is kept when Gson is limited to exposed fields.
 * Getters and setters do no checks. toString lists height, width, bitrate and resType but leaves
 * out the watermark sizes.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExportResolutions implements Serializable {

    @SerializedName("height")
    @Expose
    private float height;

    @SerializedName("width")
    @Expose
    private float width;

    @SerializedName("bitrate")
    @Expose
    private int bitrate;

    /**
     * Kept as a raw int code; this class gives its values no meaning.
     */
    @SerializedName("res_type")
    @Expose
    private int resType;

    @SerializedName("watermark_height")
    @Expose
    private float watermarkHeight;

    @SerializedName("watermark_width")
    @Expose
    private float watermarkWidth;

    public int getBitrate() {
        return bitrate;
    }

    public float getHeight() {
        return height;
    }

    public int getResType() {
        return resType;
    }

    public float getWatermarkHeight() {
        return watermarkHeight;
    }

    public float getWatermarkWidth() {
        return watermarkWidth;
    }

    public float getWidth() {
        return width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setWatermarkHeight(float watermarkHeight) {
        this.watermarkHeight = watermarkHeight;
    }

    public void setWatermarkWidth(float watermarkWidth) {
        this.watermarkWidth = watermarkWidth;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "ExportResolutions{" +
                "height=" + height +
                ", width=" + width +
                ", bitrate=" + bitrate +
                ", resType=" + resType +
                '}';
    }
}

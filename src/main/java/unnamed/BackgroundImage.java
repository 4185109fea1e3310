/*
 * Carries one background image's path and size through Gson under the keys
 * original_background_image, width and height, and travels as part of a Serializable
 * BackgroundConfig.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The image of an image background (BackgroundConfig type 2): its path and size. */
public class BackgroundImage implements Serializable {

    /**
     * Renaming the field is harmless, but changing the key string stops existing JSON from filling
     * it.
     */
    @Expose
    @SerializedName("original_background_image")
    private String originalBackgroundImage;
    /**
     * width and height are boxed, so a template without these keys leaves them null. Unboxing them
     * before a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("width")
    private Integer width;
    @Expose
    @SerializedName("height")
    private Integer height;

    public BackgroundImage() {
    }

    public String getOriginalBackgroundImage() {
        return originalBackgroundImage;
    }

    public void setOriginalBackgroundImage(String originalBackgroundImage) {
        this.originalBackgroundImage = originalBackgroundImage;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "BackgroundImage{originalBackgroundImage='" + originalBackgroundImage + "', width=" + width
                + ", height=" + height + '}';
    }
}

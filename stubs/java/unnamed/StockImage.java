// Stands in for the image model of the maker's stock image library (com.talrono stockimage), which
// is not available: one hit of the stock image search, Pixabay-shaped as the backend answers it.
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stock image: id, the three image sizes, its comma-separated tags and its author. Id -11
 * marks the list's refresh row. Passed to the preview screen as the "stockObj" extra.
 */
public class StockImage implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("previewURL")
    @Expose
    private String previewURL;
    @SerializedName("webformatURL")
    @Expose
    private String webformatURL;
    @SerializedName("largeImageURL")
    @Expose
    private String largeImageURL;
    @SerializedName("imageWidth")
    @Expose
    private Integer imageWidth;
    @SerializedName("imageHeight")
    @Expose
    private Integer imageHeight;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public StockImage() {
    }

    public StockImage(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getPreviewURL() {
        return previewURL;
    }

    public String getWebformatURL() {
        return webformatURL;
    }

    public String getLargeImageURL() {
        return largeImageURL;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public Integer getImageHeight() {
        return imageHeight;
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
        return "StockImage{id=" + id + ", largeImageURL='" + largeImageURL + "', tags='" + tags + "', user='" + user + "'}";
    }
}

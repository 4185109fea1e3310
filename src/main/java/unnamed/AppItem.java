/*
 * Carries one in-house advert between Gson and the rest of the app. The @SerializedName keys map
 * JSON fields onto the private fields, and the getters and setters expose them. Platform and
 * updatedAt have getters only, so within this class they are set only by parsing. Being
 * Serializable, a whole item can be written out as one object.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One in-house advert (another app of the maker): from the advert link call (link_list) or from
 * the provider's advert table (adv_id, adv_name, ...). Content type 2 shows the GIF feature
 * graphic, every other type the compressed image. The cache flags are 1 once the banner or logo
 * image is in the image cache.
 */
public class AppItem implements Serializable {

    /**
     * Like every numeric field here it is a boxed Integer, so a key absent from the JSON leaves
     * null rather than 0.
     */
    @SerializedName("adv_id")
    @Expose
    private Integer adsId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("app_description")
    @Expose
    private String appDescription;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("app_logo_thumbnail_img")
    @Expose
    private String appLogoThumbnailImg;

    @SerializedName("fg_compressed_img")
    @Expose
    private String fgCompressedImg;

    @SerializedName("feature_graphic_gif")
    @Expose
    private String featureGraphicGif;

    @SerializedName("content_type")
    @Expose
    private Integer contentType;

    @SerializedName("platform")
    @Expose
    private Integer platform;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Starts at 0, so an item built in code or parsed without this key counts as not cached until
     * a setter stores 1.
     */
    @SerializedName("is_banner_cache")
    @Expose
    private Integer isBannerCache = 0;

    @SerializedName("is_logo_cache")
    @Expose
    private Integer isLogoCache = 0;

    public Integer getAdsId() {
        return adsId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppLogoThumbnailImg() {
        return appLogoThumbnailImg;
    }

    public void setAppLogoThumbnailImg(String appLogoThumbnailImg) {
        this.appLogoThumbnailImg = appLogoThumbnailImg;
    }

    public String getFgCompressedImg() {
        return fgCompressedImg;
    }

    public void setFgCompressedImg(String fgCompressedImg) {
        this.fgCompressedImg = fgCompressedImg;
    }

    public String getFeatureGraphicGif() {
        return featureGraphicGif;
    }

    public void setFeatureGraphicGif(String featureGraphicGif) {
        this.featureGraphicGif = featureGraphicGif;
    }

    /**
     * Can return null when the key was absent. Comparing it to 2 through unboxing would then
     * throw, while equals on a literal 2 would simply be false.
     */
    public Integer getContentType() {
        return contentType;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the 0/1 flag as an Integer. It is null only when the JSON holds an explicit null for
     * the key.
     */
    public Integer getIsBannerCache() {
        return isBannerCache;
    }

    public void setIsBannerCache(Integer isBannerCache) {
        this.isBannerCache = isBannerCache;
    }

    public Integer getIsLogoCache() {
        return isLogoCache;
    }

    public void setIsLogoCache(Integer isLogoCache) {
        this.isLogoCache = isLogoCache;
    }

    @Override
    public String toString() {
        // Lists only the id, name, url, content type and the two cache flags. The description,
        // image addresses, platform and update time are left out.
        return "AppItem{adsId=" + adsId + ", name='" + name + "', url='" + url + "', contentType=" + contentType
                + ", isBannerCache=" + isBannerCache + ", isLogoCache=" + isLogoCache + "}";
    }
}

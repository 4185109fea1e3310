package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image catalog (a tab of the sticker, background image and background video pickers) as the
 * catalog list call sends it: {catalog_id, name, thumbnail_img, compressed_img, original_img,
 * is_free, is_featured, is_offline, updated_at}.
 */
public class Catalog implements Serializable {

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public String getCompressedImg() {
        return this.compressedImg;
    }

    public String getOriginalImg() {
        return this.originalImg;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    /** True for a catalog kept in the app (is_offline 1) rather than fetched. */
    public boolean isOffline() {
        return this.isOffline != null && this.isOffline.intValue() == 1;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }
}

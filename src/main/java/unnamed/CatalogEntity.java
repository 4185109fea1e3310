/*
 * Gson maps each field from the JSON key in its @SerializedName, and plain getters and setters
 * expose the fields. Serializable lets an instance go through Java serialization as a whole. Only
 * id, catalogId, name, is_offline, offline_json and gradient_id have setters; image paths, isFree,
 * isFeatured and updatedAt come only from deserialization, or from Catalog for isFree.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A template catalog (a home category tab) as the server sends it and as the provider's synced
 * catalog table keeps it. id and gradient_id are local: the row id and the tab gradient picked from it.
 * The image pickers' Catalog extends it.
 */
public class CatalogEntity implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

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

    /**
     * Protected rather than private so Catalog.setIsFree can assign it directly.
     */
    @SerializedName("is_free")
    @Expose
    protected Integer isFree;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    /**
     * Starts at 0, so an entity from the no-arg constructor, or from Gson when the key is absent,
     * reads as not offline; the four-argument constructor and the setter can still make it null.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer is_offline = 0;

    @SerializedName("offline_json")
    @Expose
    private String offline_json;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("gradient_id")
    @Expose
    private Integer gradient_id;

    /**
     * Gson uses this constructor, so the is_offline default above is applied before the JSON
     * fields are filled.
     */
    public CatalogEntity() {
    }

    /**
     * Fills catalogId, not the local row id; images, flags other than is_offline, updatedAt and
     * gradient_id stay null.
     */
    public CatalogEntity(Integer catalogId, String name, Integer isOffline, String offlineJson) {
        this.catalogId = catalogId;
        this.name = name;
        this.is_offline = isOffline;
        this.offline_json = offlineJson;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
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

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    /**
     * Can be null, as noted above; Catalog.isOffline checks for null before unboxing.
     */
    public Integer getIs_offline() {
        return this.is_offline;
    }

    public void setIs_offline(Integer isOffline) {
        this.is_offline = isOffline;
    }

    public String getOffline_json() {
        return this.offline_json;
    }

    public void setOffline_json(String offlineJson) {
        this.offline_json = offlineJson;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public Integer getGradient_id() {
        return this.gradient_id;
    }

    public void setGradient_id(Integer gradientId) {
        this.gradient_id = gradientId;
    }

    @Override
    public String toString() {
        // Leaves out the image paths, isFree, offline_json and gradient_id.
        return "CatalogEntity{id=" + this.id + ", catalogId=" + this.catalogId + ", name='" + this.name
                + "', isFeatured=" + this.isFeatured + ", isOffline=" + this.is_offline
                + ", updatedAt='" + this.updatedAt + "'}";
    }
}

/*
 * Holds one font catalog entry as read from JSON through Gson, each mapped field tied to its key
 * by @SerializedName and @Expose. Two more fields live only in memory: a loaded Typeface and an
 * expand flag. Plain getters and setters expose every field, and setAllValues copies one entry
 * onto another in place. The class implements Serializable.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FontCatalog implements Serializable {
    /**
     * Stays null when the JSON has no catalog_id; the one-argument constructor sets only this
     * field.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("webp_thumbnail_img")
    @Expose
    private String webpThumbnailImg;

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

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Starts at 0, so a catalog parsed without is_offline still reads 0, while isFree and
     * isFeatured stay null when their keys are absent.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    /**
     * Null, not empty, until font_list is parsed or set, so callers must check it before
     * iterating.
     */
    @SerializedName("font_list")
    @Expose
    private ArrayList<FontItem> fontList = null;

    /**
     * Defaults to false, but becomes null if the JSON gives this key an explicit null.
     */
    @SerializedName("is_corrupted_catalog")
    @Expose
    private Boolean isCorruptedCatalog = false;

    private Typeface typeface;

    /**
     * Unmapped state like typeface, and the one field that setAllValues does not copy.
     */
    private boolean isExpand = false;

    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    /**
     * Gson calls this no-argument constructor, so the field initializers above (isOffline 0,
     * isCorruptedCatalog false, fontList null) apply before JSON values overwrite them.
     */
    public FontCatalog() {
    }

    /**
     * Builds an entry that carries only an id; every other field keeps its default.
     */
    public FontCatalog(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public Boolean getCorruptedCatalog() {
        return isCorruptedCatalog;
    }

    public ArrayList<FontItem> getFontList() {
        return fontList;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public String getName() {
        return name;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public Integer getTempId() {
        return tempId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Overwrites every field except isExpand with the source's values. fontList and typeface are
     * assigned by reference, so both entries then share one list, and a change to it shows through
     * either. A null argument throws a NullPointerException at the first getter.
     */
    public void setAllValues(FontCatalog fontCatalog) {
        name = fontCatalog.getName();
        catalogId = fontCatalog.getCatalogId();
        webpThumbnailImg = fontCatalog.getWebpThumbnailImg();
        thumbnailImg = fontCatalog.getThumbnailImg();
        compressedImg = fontCatalog.getCompressedImg();
        originalImg = fontCatalog.getOriginalImg();
        isFree = fontCatalog.getIsFree();
        isFeatured = fontCatalog.getIsFeatured();
        updatedAt = fontCatalog.getUpdatedAt();
        isOffline = fontCatalog.getIsOffline();
        fontList = fontCatalog.getFontList();
        isCorruptedCatalog = fontCatalog.getCorruptedCatalog();
        typeface = fontCatalog.getTypeface();
        tempId = fontCatalog.getTempId();
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        isCorruptedCatalog = corruptedCatalog;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFontList(ArrayList<FontItem> fontList) {
        this.fontList = fontList;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWebpThumbnailImg(String webpThumbnailImg) {
        this.webpThumbnailImg = webpThumbnailImg;
    }

    /**
     * Prints every field, including the unmapped typeface and isExpand, and prints each FontItem
     * in fontList through its own toString; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ObFontFamily{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", webpThumbnailImg='" + webpThumbnailImg + '\'' +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                ", updatedAt='" + updatedAt + '\'' +
                ", isOffline=" + isOffline +
                ", fontList=" + fontList +
                ", isCorruptedCatalog=" + isCorruptedCatalog +
                ", typeface=" + typeface +
                ", isExpand=" + isExpand +
                ", tempId=" + tempId +
                '}';
    }
}

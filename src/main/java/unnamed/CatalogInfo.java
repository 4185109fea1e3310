/*
 * Carries one catalog entry between JSON and Java: Gson fills each @Expose field from the
 * snake_case key named in its SerializedName annotation, and the plain getters and setters read
 * and replace those fields with no checks. Because the class is Serializable, an instance can also
 * be written whole with Java serialization, so every field type here must stay serializable.
 * Numeric fields are boxed Integer, so a key missing from the JSON leaves null rather than 0, and
 * callers that unbox must check first.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogInfo implements Serializable {
    /**
     * Stays null until set or until the JSON carries advertise_id_list; a JSON null also leaves it
     * null, so readers must check before iterating.
     */
    @SerializedName("advertise_id_list")
    @Expose
    private ArrayList<Integer> advIdList = null;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    @SerializedName("country_code")
    @Expose
    private String countryCode;

    /**
     * Held as an Integer, not a boolean, so it keeps whatever number the JSON sends; any test
     * against it has to unbox and compare the number.
     */
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;

    /**
     * Same Integer form as isCacheEnable above; null when is_zip_supported is missing.
     */
    @SerializedName("is_zip_supported")
    @Expose
    private Integer isZipSupported;

    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    /**
     * Kept as the raw string from last_sync_time; no parsing or format check happens here, so
     * callers that compare times must parse it themselves.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;

    /**
     * The Java name is shortened but Gson reads and writes it under main_sub_category_id, so
     * renaming the field leaves the JSON unchanged while editing the annotation changes the key.
     */
    @SerializedName("main_sub_category_id")
    @Expose
    private Integer mainSubCatId;

    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("platform")
    @Expose
    private Integer platform;

    @SerializedName("search_category")
    @Expose
    private String searchCategory;

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    /**
     *
     * @return
     * The advIdList
     */
    public ArrayList<Integer> getAdvIdList() {
        // Returns the stored list itself, so changes made through the result show in this object.
        return advIdList;
    }

    /**
     *
     * @param advIdList
     * The advertise_id_list
     */
    public void setAdvIdList(ArrayList<Integer> advIdList) {
        // Keeps the caller's list by reference; later edits to that list change this object's list
        // too.
        this.advIdList = advIdList;
    }

    /**
     *
     * @return
     * The catalogId
     */
    public Integer getCatalogId() {
        // Returns null when catalog_id was absent, so unboxing it straight to int would throw
        // NullPointerException.
        return catalogId;
    }

    /**
     *
     * @param catalogId
     * The catalog_id
     */
    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    /**
     *
     * @return
     * The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @param categoryName
     * The category_name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     *
     * @return
     * The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The country_code
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     *
     * @return
     * The isCacheEnable
     */
    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    /**
     *
     * @param isCacheEnable
     * The is_cache_enable
     */
    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    /**
     *
     * @return
     * The isZipSupported
     */
    public Integer getIsZipSupported() {
        return isZipSupported;
    }

    /**
     *
     * @param isZipSupported
     * The is_zip_supported
     */
    public void setIsZipSupported(Integer isZipSupported) {
        this.isZipSupported = isZipSupported;
    }

    /**
     *
     * @return
     * The itemCount
     */
    public Integer getItemCount() {
        return itemCount;
    }

    /**
     *
     * @param itemCount
     * The item_count
     */
    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    /**
     *
     * @return
     * The jsonId
     */
    public Integer getJsonId() {
        return jsonId;
    }

    /**
     *
     * @param jsonId
     * The json_id
     */
    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     *
     * @return
     * The lastSyncTime
     */
    public String getLastSyncTime() {
        return lastSyncTime;
    }

    /**
     *
     * @param lastSyncTime
     * The last_sync_time
     */
    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     *
     * @return
     * The mainSubCatId
     */
    public Integer getMainSubCatId() {
        return mainSubCatId;
    }

    /**
     *
     * @param mainSubCatId
     * The main_sub_category_id
     */
    public void setMainSubCatId(Integer mainSubCatId) {
        this.mainSubCatId = mainSubCatId;
    }

    /**
     *
     * @return
     * The page
     */
    public Integer getPage() {
        return page;
    }

    /**
     *
     * @param page
     * The page
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     *
     * @return
     * The platform
     */
    public Integer getPlatform() {
        return platform;
    }

    /**
     *
     * @param platform
     * The platform
     */
    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    /**
     *
     * @return
     * The searchCategory
     */
    public String getSearchCategory() {
        return searchCategory;
    }

    /**
     *
     * @param searchCategory
     * The search_category
     */
    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    /**
     *
     * @return
     * The subCategoryId
     */
    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    /**
     *
     * @param subCategoryId
     * The sub_category_id
     */
    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

}

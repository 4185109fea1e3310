/*
 * Holds the three values Gson writes as the JSON body of the catalog list call, each under its
 * @SerializedName key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the catalog list call: the sub-category, the ids of the catalogs the app keeps, and the
 * cache flag (1 or 0).
 */
public class CatalogListRequest {

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    /**
     * The setter keeps the caller's list itself, so changes made to that list later still show in
     * the serialized body.
     */
    @SerializedName("catalog_id_list")
    @Expose
    private ArrayList<Integer> catalogIdList;

    /**
     * An Integer rather than a boolean, so the body carries 1 or 0. Gson's default settings leave
     * a null field out of the JSON.
     */
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public ArrayList<Integer> getCatalogIdList() {
        return this.catalogIdList;
    }

    public void setCatalogIdList(ArrayList<Integer> catalogIdList) {
        this.catalogIdList = catalogIdList;
    }

    public Integer getIsCacheEnable() {
        return this.isCacheEnable;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }
}

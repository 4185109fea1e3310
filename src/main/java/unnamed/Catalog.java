package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An image catalog (a tab of the sticker, background image and background video pickers) as the
 * catalog list call sends it: the CatalogEntity model ({catalog_id, name, thumbnail_img,
 * compressed_img, original_img, is_free, is_featured, is_offline, updated_at}) plus its
 * sub_category_id, with the accessors the pickers use.
 */
public class Catalog extends CatalogEntity {

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    /** True for a catalog kept in the app (is_offline 1) rather than fetched. */
    public boolean isOffline() {
        return getIs_offline() != null && getIs_offline().intValue() == 1;
    }

    public void setIsOffline(Integer isOffline) {
        setIs_offline(isOffline);
    }
}

package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the catalog list call of an image sub-category (stickers, background images, background
 * videos): {code, message, cause, data: {catalog_list}}.
 */
public class CatalogResponse2 extends ApiEnvelope<CatalogResponse2.CatalogData> {

    public CatalogData getResponse() {
        return this.data;
    }

    /** The catalogs of the sub-category. */
    public static class CatalogData {

        @SerializedName("catalog_list")
        @Expose
        private ArrayList<Catalog> catalogList;

        public ArrayList<Catalog> getCatalogList() {
            return this.catalogList;
        }
    }
}

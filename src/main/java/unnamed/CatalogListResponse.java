package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the catalog list call of one sub-category: {code, message, cause, data: {catalog_list}}.
 */
public class CatalogListResponse extends ApiEnvelope<CatalogListResponse.CatalogListData> {

    public CatalogListData getResponse() {
        return this.data;
    }

    /** Every catalog the server has in the sub-category. */
    public static class CatalogListData {

        @SerializedName("catalog_list")
        @Expose
        private ArrayList<CatalogEntity> catalogList;

        public ArrayList<CatalogEntity> getCatalogList() {
            return this.catalogList;
        }
    }
}

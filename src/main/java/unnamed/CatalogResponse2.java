package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the catalog list call of an image sub-category (stickers, background images, background
 * videos): {code, message, cause, data: {catalog_list}}.
 */
public class CatalogResponse2 {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("cause")
    @Expose
    private String cause;

    @SerializedName("data")
    @Expose
    private CatalogData response;

    public Integer getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public CatalogData getResponse() {
        return this.response;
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

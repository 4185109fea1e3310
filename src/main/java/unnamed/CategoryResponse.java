package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the catalog and template sync of one sub-category:
 * {code, message, cause, data: {prefix_url, catalog_list, sample_list, last_sync_time, is_next_page}}.
 */
public class CategoryResponse extends ApiEnvelope<CategoryResponse.SyncData> {

    public SyncData getData() {
        return this.data;
    }

    /**
     * The catalogs and templates changed since the request's last sync time, the server's new sync
     * time, and the file prefix URL (the base of the font URLs).
     */
    public static class SyncData {

        @SerializedName("prefix_url")
        @Expose
        private String baseUrl;

        @SerializedName("catalog_list")
        @Expose
        private ArrayList<CatalogEntity> catalogList;

        @SerializedName("sample_list")
        @Expose
        private ArrayList<SampleEntity> sampleList;

        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        public String getBaseUrl() {
            return this.baseUrl;
        }

        public ArrayList<CatalogEntity> getCatalogList() {
            return this.catalogList;
        }

        public ArrayList<SampleEntity> getSampleList() {
            return this.sampleList;
        }

        public String getLastSyncTime() {
            return this.lastSyncTime;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }
    }
}

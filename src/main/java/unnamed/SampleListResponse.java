package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the templates-of-a-catalog call, one page:
 * {code, message, cause, data: {prefix_url, sample_list, is_next_page, total_record}}.
 */
public class SampleListResponse extends ApiEnvelope<SampleListResponse.SampleData> {

    public SampleData getData() {
        return this.data;
    }

    /** The page of templates and the file prefix URL (the base of the font URLs). */
    public static class SampleData {

        @SerializedName("prefix_url")
        @Expose
        private String baseUrl;

        @SerializedName("sample_list")
        @Expose
        private ArrayList<SampleEntity> sampleList;

        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        /** Templates the server adds to a page beyond the catalog's own; none from this backend. */
        @SerializedName("extra_data")
        @Expose
        private ArrayList<SampleEntity> extraData;

        public String getBaseUrl() {
            return this.baseUrl;
        }

        public ArrayList<SampleEntity> getSampleList() {
            return this.sampleList;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public ArrayList<SampleEntity> getExtraData() {
            return this.extraData;
        }
    }
}

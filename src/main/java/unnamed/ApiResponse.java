package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the search tag list call: {code, message, cause, data: {result_list, is_next_page}}.
 * Stored as JSON in the day's tag cache and read back from it.
 */
public class ApiResponse extends ApiEnvelope<ApiResponse.TagListData> {

    public TagListData getData() {
        return this.data;
    }

    /** One page of tags and whether a later page exists. */
    public static class TagListData {

        @SerializedName("result_list")
        @Expose
        private ArrayList<TagItem> results;

        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        public ArrayList<TagItem> getResults() {
            return this.results;
        }

        public Boolean hasNextPage() {
            return this.isNextPage;
        }
    }
}

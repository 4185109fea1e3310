package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The data of a template search answer: one page of matching templates, whether a next page
 * exists, and the file prefix URL the app keeps for fonts.
 */
public class ErrorData {

    @SerializedName("result_list")
    @Expose
    private ArrayList<SampleEntity> resultList;

    @SerializedName("is_next_page")
    @Expose
    private Boolean isNextPage;

    @SerializedName("prefix_url")
    @Expose
    private String prefixUrl;

    public ArrayList<SampleEntity> getResultList() {
        return this.resultList;
    }

    public Boolean hasNextPage() {
        return this.isNextPage;
    }

    public String getPrefixUrl() {
        return this.prefixUrl;
    }
}

/*
 * Gson-mapped search result: the JSON keys hits, total and totalHits fill the matching fields,
 * which are read and replaced through plain getters and setters. Because each field is marked
 * @Expose, it still takes part when Gson is set to skip unexposed fields. Any key missing from the
 * JSON leaves its field null, including the hits list.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * It will hold hits and total data
 */
public class SearchResponse2 implements Serializable {

    @SerializedName("hits")
    @Expose
    private ArrayList<StockVideo> hits = null;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("totalHits")
    @Expose
    private Integer totalHits;

    public ArrayList<StockVideo> getHits() {
        return hits;
    }

    public void setHits(ArrayList<StockVideo> hits) {
        this.hits = hits;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getTotalHits() {
        return totalHits;
    }

    public void setTotalHits(Integer totalHits) {
        this.totalHits = totalHits;
    }

}

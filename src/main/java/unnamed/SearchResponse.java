/*
 * Gson model of a stock image search response, with two total counts and the list of hits, kept
 * Serializable.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResponse implements Serializable {

    @SerializedName("totalHits")
    @Expose
    private Integer totalHits;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("hits")
    @Expose
    private ArrayList<StockImage> hits = null;

    public ArrayList<StockImage> getHits() {
        return hits;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getTotalHits() {
        return totalHits;
    }

    public void setHits(ArrayList<StockImage> hits) {
        this.hits = hits;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setTotalHits(Integer totalHits) {
        this.totalHits = totalHits;
    }

}

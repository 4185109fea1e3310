/*
 * Serializable Gson model pairing a category id with a platform code, read from "category_id" and
 * "platform"; both are boxed Integers and stay null when absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryPlatform implements Serializable{
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("platform")
    @Expose
    private Integer platform;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

}

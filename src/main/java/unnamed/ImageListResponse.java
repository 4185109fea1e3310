/*
 * Gson model for a response whose "json_list" field holds a list of TemplateJson entries;
 * Serializable so it can be passed between components.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListResponse implements Serializable {
    @SerializedName("json_list")
    @Expose
    private ArrayList<TemplateJson> ImageList = null;

    /**
     * @return The ImageList
     */
    public ArrayList<TemplateJson> getImageList() {
        return ImageList;
    }

    /**
     * @param ImageList The Image List
     */
    public void setImageList(ArrayList<TemplateJson> ImageList) {
        this.ImageList = ImageList;
    }

}

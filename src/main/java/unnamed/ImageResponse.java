package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the images-of-a-catalog call (stickers, background images and videos):
 * {code, message, cause, data: {image_list, is_next_page, total_record}}.
 */
public class ImageResponse extends ApiEnvelope<ImageResponse.ImageData> {

    public ImageData getResponse() {
        return this.data;
    }

    /** One page of the catalog's images. */
    public static class ImageData {

        @SerializedName("image_list")
        @Expose
        private ArrayList<ImageItem> imageList;

        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;

        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<ImageItem> getImageList() {
            return this.imageList;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }
    }
}

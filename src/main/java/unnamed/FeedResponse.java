package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Answer of the in-house advert link call as the app lists read it:
 * {code, message, cause, data: {link_list, advertise_id_list, last_sync_time}}.
 */
public class FeedResponse extends ApiEnvelope<FeedResponse.FeedData> {

    public FeedData getData() {
        return this.data;
    }

    /** The adverts changed since the asked sync time, the ids of all live ones and the new sync time. */
    public static class FeedData {

        @SerializedName("link_list")
        @Expose
        private ArrayList<AppItem> itemList;

        @SerializedName("advertise_id_list")
        @Expose
        private ArrayList<Integer> advertiseIdList;

        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        public ArrayList<AppItem> getItemList() {
            return this.itemList;
        }

        public ArrayList<Integer> getAdvertiseIdList() {
            return this.advertiseIdList;
        }

        public String getLastSyncTime() {
            return this.lastSyncTime;
        }
    }
}

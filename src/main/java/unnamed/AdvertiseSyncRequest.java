package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Body of the in-house advert link call (getLinkWithLastSyncTime): the asking app's id, the ids of
 * the adverts it already has, the time of its last sync and its platform.
 */
public class AdvertiseSyncRequest {

    @SerializedName("app_id")
    @Expose
    private Integer appId;

    @SerializedName("advertise_id_list")
    @Expose
    private ArrayList<Integer> advertiseIdList;

    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;

    @SerializedName("platform")
    @Expose
    private Integer platform;

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setAdvertiseIdList(ArrayList<Integer> advertiseIdList) {
        this.advertiseIdList = advertiseIdList;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getAppId() {
        return appId;
    }

    public ArrayList<Integer> getAdvertiseIdList() {
        return advertiseIdList;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public Integer getPlatform() {
        return platform;
    }
}

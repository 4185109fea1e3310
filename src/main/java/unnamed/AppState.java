package unnamed;

import android.content.Context;

import java.util.HashSet;

/**
 * Settings of the stock image picker, set by BackgroundImageFragment before it opens the picker
 * and read by the picker's screens: server addresses and session token, premium state, the
 * listener that receives the picked image and reward-ad results, the crop ratio, and the
 * search/stock/reward tags of the current pick. One shared instance.
 */
public final class AppState {

    private static AppState instance;

    /** Text size (percent) last chosen in the text size tool; 100 when unset. */
    public static float textScale = 100.0f;

    public Context context;
    public String userToken;
    public String primaryUrl;
    public String secondaryUrl;
    public int layout;
    public int requestCode;
    public int maxImages;
    public String title = "";
    public boolean premium;
    public boolean showAds = true;
    public boolean adFree;
    public int bannerAdType;
    public boolean useRoundedDialog;
    /** A picked image is cropped (to the aspect ratio below) before it is handed back. */
    public boolean cropEnabled = true;
    /** Free search paused: searches run without the reward gate. */
    public boolean enabled;
    /** Crop aspect ratio; 0 leaves it free. */
    public float aspectRatioX;
    public float aspectRatioY;
    /** The fragment that opened the picker; it gets the picked image and the reward-ad results. */
    public AdCloseListener listener;
    /** Free images shown in the upgrade text. */
    public int freeLimit;
    /** Rewarded unlocks allowed per day. */
    public int rewardLimit = 3;
    public String stockTag = "";
    public String rewardTag = "";
    public String searchText = "";
    /** Ids of the stock items used in this session. */
    public final HashSet<String> usedItems = new HashSet<>();

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStockTag(String stockTag) {
        this.stockTag = stockTag;
    }

    public void setRewardTag(String rewardTag) {
        this.rewardTag = rewardTag;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /** Records that the stock item was used. */
    public void registerUsage(String id) {
        this.usedItems.add(id);
    }
}

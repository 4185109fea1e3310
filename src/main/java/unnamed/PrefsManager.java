package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's main preferences, in the file named after the package. ATMApplication.onCreate
 * assigns preferences and editor; callers also read and write plain keys through them
 * ("is_login", "open_notification", "set_theme", "is_feedback_given", ...).
 * It keeps the purchase state: a user is premium only after a purchase was stored with
 * setSubscribed(true), so a new user is unpaid. Id lists are stored comma-joined.
 */
public final class PrefsManager {

    public static final String KEY_SUBSCRIBED = "is_subscribed";
    public static final String KEY_PURCHASE_JSON = "purchase_json";
    public static final String KEY_RESTORE_REQUIRED = "is_restore_required";
    /** Background videos unlocked with a rewarded ad. SessionManager reads the same list. */
    public static final String KEY_REWARDED_VIDEO_IDS = "rewarded_video_ids";
    /** Animated videos unlocked with a rewarded ad. */
    public static final String KEY_UNLOCKED_ANIMATED_VIDEO_IDS = "unlocked_animated_video_ids";

    private static PrefsManager instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public boolean getSubscribed() {
        return preferences.getBoolean(KEY_SUBSCRIBED, false);
    }

    public void setSubscribed(boolean subscribed) {
        editor.putBoolean(KEY_SUBSCRIBED, subscribed);
        editor.apply();
    }

    /** The app has one paid state: a stored purchase makes the user premium and ad-free. */
    public boolean isPurchased() {
        return getSubscribed();
    }

    public boolean isPremiumUser() {
        return getSubscribed();
    }

    public boolean isAdFree() {
        return getSubscribed();
    }

    /** The last purchase as JSON, so its expiry can be checked while billing is unavailable. */
    public String getPurchaseJson() {
        return preferences.getString(KEY_PURCHASE_JSON, "");
    }

    public void setPurchaseJson(String purchaseJson) {
        editor.putString(KEY_PURCHASE_JSON, purchaseJson);
        editor.apply();
    }

    /** Marks that the stored purchase must be confirmed again with billing. */
    public void setRestoreRequired(boolean restoreRequired) {
        editor.putBoolean(KEY_RESTORE_REQUIRED, restoreRequired);
        editor.apply();
    }

    public String[] getPurchasedVideoIds() {
        return getIds(KEY_REWARDED_VIDEO_IDS);
    }

    public void addPurchasedVideoId(String videoId) {
        addId(KEY_REWARDED_VIDEO_IDS, videoId);
    }

    public String[] getUnlockedVideoIds() {
        return getIds(KEY_UNLOCKED_ANIMATED_VIDEO_IDS);
    }

    public void addUnlockedVideoId(String videoId) {
        addId(KEY_UNLOCKED_ANIMATED_VIDEO_IDS, videoId);
    }

    /** The comma-joined list under key, split; an empty array when nothing is stored. */
    private String[] getIds(String key) {
        return getIds(preferences, key);
    }

    /** Appends id to the list under key, once. */
    private void addId(String key, String id) {
        addId(preferences, editor, key, id);
    }

    /** The comma-joined id list under key in preferences (also SessionManager's), split. */
    static String[] getIds(SharedPreferences preferences, String key) {
        return TextUtils.split(preferences.getString(key, ""), ",");
    }

    /** Appends id to the comma-joined list under key, once. */
    static void addId(SharedPreferences preferences, SharedPreferences.Editor editor, String key, String id) {
        String stored = preferences.getString(key, "");
        for (String storedId : TextUtils.split(stored, ",")) {
            if (storedId.equals(id)) {
                return;
            }
        }
        editor.putString(key, stored.isEmpty() ? id : stored + "," + id);
        editor.apply();
    }
}

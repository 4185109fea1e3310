package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The user's session with the backend, kept in the app's main preferences file (the same file
 * PrefsManager uses): the session token the backend issues, the base and prefix URLs it sends,
 * the response cache of the search screens ("json_cache_data" / "json_cache_time", handled by
 * the callers through cacheMap, cacheType, gson and dateFormat), recent search keywords and the
 * ids of items unlocked with rewarded ads. Premium checks read PrefsManager's purchase state.
 */
public final class SessionManager {

    private static final String KEY_SESSION_TOKEN = "session_token";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_PREFIX_URL = "prefix_url";
    private static final String KEY_CACHE_ENABLED = "is_cache_enable";
    private static final String KEY_SEARCH_TAGS = "recent_search_tags";
    private static final String KEY_UNLOCKED_IMAGE_IDS = "unlocked_image_ids";
    private static final String KEY_UNLOCKED_STICKER_IDS = "unlocked_sticker_ids";
    private static final String KEY_AUDIO_CATALOG = "audio_catalog";
    private static final String KEY_LIST_REFRESH = "is_list_refresh_required";

    private static SessionManager instance;

    /** preferences and prefs are the same object. */
    public SharedPreferences preferences;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /** Cached responses by request JSON, as stored under "json_cache_data". */
    public HashMap<String, String> cacheMap;
    public Type cacheType;
    public Gson gson;
    /** Day format of "json_cache_time": a cache is used only on the day it was saved. */
    public SimpleDateFormat dateFormat;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Opens the preferences file named after the package. */
    public static void init(Context context) {
        SessionManager manager = getInstance();
        manager.preferences = context.getSharedPreferences(context.getApplicationInfo().packageName, 0);
        manager.prefs = manager.preferences;
        manager.editor = manager.preferences.edit();
    }

    /** Starts this run's session state: an empty response cache and its helpers. */
    public static void startSession() {
        SessionManager manager = getInstance();
        manager.cacheMap = new HashMap<>();
        manager.cacheType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        manager.gson = new Gson();
        manager.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    // ---- session token (issued by the backend; empty until one was received) ----

    public String getSessionToken() {
        return preferences.getString(KEY_SESSION_TOKEN, "");
    }

    public void setSessionToken(String token) {
        editor.putString(KEY_SESSION_TOKEN, token);
        editor.apply();
    }

    public String getToken() {
        return getSessionToken();
    }

    public String getAccessToken() {
        return getSessionToken();
    }

    public String getAuthToken() {
        return getSessionToken();
    }

    public void saveSessionToken(String token) {
        setSessionToken(token);
    }

    public void updateToken(String token) {
        setSessionToken(token);
    }

    // ---- addresses sent by the backend ----

    public String getBaseUrl() {
        return preferences.getString(KEY_BASE_URL, "");
    }

    public void setBaseUrl(String baseUrl) {
        editor.putString(KEY_BASE_URL, baseUrl);
        editor.apply();
    }

    public String getPrefixUrl() {
        return preferences.getString(KEY_PREFIX_URL, "");
    }

    public void setPrefixUrl(String prefixUrl) {
        editor.putString(KEY_PREFIX_URL, prefixUrl);
        editor.apply();
    }

    /** Whether requests may use the Volley cache; on unless the flag was stored as false. */
    public boolean isCacheEnabled() {
        return preferences.getBoolean(KEY_CACHE_ENABLED, true);
    }

    // ---- purchase state (PrefsManager keeps it) ----

    public boolean isPurchased() {
        return preferences.getBoolean(PrefsManager.KEY_SUBSCRIBED, false);
    }

    public boolean isPremium() {
        return isPurchased();
    }

    public boolean isPremiumUser() {
        return isPurchased();
    }

    public boolean isUserPro() {
        return isPurchased();
    }

    public boolean isPro() {
        return isPurchased();
    }

    /** Whether the user's subscription is active. */
    public boolean isActive() {
        return isPurchased();
    }

    // ---- recent search keywords, newest first ----

    public ArrayList<String> getSearchTags() {
        ArrayList<String> tags = null;
        String json = preferences.getString(KEY_SEARCH_TAGS, "");
        if (!json.isEmpty()) {
            tags = gsonInstance().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return tags != null ? tags : new ArrayList<String>();
    }

    public ArrayList<String> getRecentKeywords() {
        return getSearchTags();
    }

    /**
     * Moves keyword to the front of the recent list, or with remove true takes it out of the
     * list.
     */
    public void saveSearchTag(String keyword, boolean remove) {
        ArrayList<String> tags = getSearchTags();
        tags.remove(keyword);
        if (!remove) {
            tags.add(0, keyword);
        }
        editor.putString(KEY_SEARCH_TAGS, gsonInstance().toJson(tags));
        editor.apply();
    }

    public void removeRecentKeyword(String keyword, boolean remove) {
        saveSearchTag(keyword, remove);
    }

    // ---- items unlocked with rewarded ads ----

    /** Background videos unlocked with a rewarded ad (the list PrefsManager also keeps). */
    public String[] getFreeItemIds() {
        return getIds(PrefsManager.KEY_REWARDED_VIDEO_IDS);
    }

    public void addRewardedItem(String videoId) {
        addId(PrefsManager.KEY_REWARDED_VIDEO_IDS, videoId);
    }

    public String[] getFreeImageIds() {
        return getIds(KEY_UNLOCKED_IMAGE_IDS);
    }

    public void addUnlockedImage(String imageId) {
        addId(KEY_UNLOCKED_IMAGE_IDS, imageId);
    }

    public String[] getStoredStickerIds() {
        return getIds(KEY_UNLOCKED_STICKER_IDS);
    }

    // ---- other stored state ----

    /** The cached audio catalog, or "" when none is stored. */
    public String getAudioCatalog() {
        return preferences.getString(KEY_AUDIO_CATALOG, "");
    }

    /** Whether the template lists must be redrawn on their next resume. */
    public boolean isListRefreshRequired() {
        return preferences.getBoolean(KEY_LIST_REFRESH, false);
    }

    /** The comma-joined list under key, split; an empty array when nothing is stored. */
    private String[] getIds(String key) {
        return PrefsManager.getIds(preferences, key);
    }

    /** Appends id to the list under key, once. */
    private void addId(String key, String id) {
        PrefsManager.addId(preferences, editor, key, id);
    }

    private Gson gsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}

/*
 * Reads and writes a few app settings through SharedPreferences, with three lazily created
 * instances reached through static accessors. The preferences and editor fields are public and not
 * set here. They must be assigned before any getter or setter runs, or the call fails with a
 * NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class PreferenceStore {
    public static PreferenceStore defaultInstance = null;
    public static PreferenceStore secondaryInstance = null;
    public static PreferenceStore tertiaryInstance = null;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;

    public static PreferenceStore getInstance() {
        // Each accessor keeps its own instance in its own static field, so the three are separate
        // objects.
        if (defaultInstance == null) {
            defaultInstance = new PreferenceStore();
        }
        return defaultInstance;
    }

    public static PreferenceStore getSecondaryInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new PreferenceStore();
        }
        return secondaryInstance;
    }

    public static PreferenceStore getTertiaryInstance() {
        if (tertiaryInstance == null) {
            tertiaryInstance = new PreferenceStore();
        }
        return tertiaryInstance;
    }

    public String getFontListJson() {
        return this.preferences.getString("ob_font_list_json_new", "");
    }

    public ArrayList getRecentHistory() {
        // The list is stored as one comma-joined string, so "a,b,c" gives [a, b, c], and an item
        // can never hold a comma itself.
        String string = this.preferences.getString("recent_history_list", "");
        ArrayList arrayList = new ArrayList();
        if (string == null) {
            return arrayList;
        }
        arrayList.addAll(Arrays.asList(TextUtils.split(string, ",")));
        return arrayList;
    }

    public int getStockVideoRewardCount() {
        return this.preferences.getInt("obstockvideo_reward_count", 0);
    }

    public void setFontListJson(String str) {
        CoroutineFutures.checkInitialized();
        this.editor.putString("ob_font_list_json_new", str);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so it does not block and reports no failure.
        this.editor.apply();
    }

    public void setRefreshList(boolean z) {
        CoroutineFutures.checkInitialized();
        this.editor.putBoolean("is_refresh_list", z);
        this.editor.apply();
    }
}

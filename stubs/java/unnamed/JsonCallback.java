// Stands in for the asset-JSON callback of the maker's font picker library
// (com.talrono obfontpicker), which is not available. FileUtils.loadJson hands it the text of a
// bundled JSON asset.
package unnamed;

import android.util.Log;

/**
 * Stores a bundled font JSON in the font picker's preferences, chosen by kind:
 * 7 the default font list (ob_font_json.json), 8 the list of hidden fonts (ob_font_hide_json.json).
 */
public final class JsonCallback implements StringCallback {
    private static final String TAG = "JsonCallback";

    public final int kind;

    public JsonCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        PreferenceStore fontPrefs = PreferenceStore.getSecondaryInstance();
        switch (kind) {
            case 7:
                fontPrefs.setFontListJson(json);
                return;
            case 8:
                fontPrefs.editor.putString("ob_font_hide_json", json);
                fontPrefs.editor.apply();
                return;
            default:
                return;
        }
    }

    @Override
    public void onFailure(String message) {
        Log.e(TAG, "font json not loaded (" + kind + "): " + message);
    }
}

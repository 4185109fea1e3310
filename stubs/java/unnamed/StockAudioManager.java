// Stands in for the manager of the maker's audio picker library (com.talrono audiopicker), which
// is not available. ATMApplication sets the backend and the look of the picker on it.
package unnamed;

import android.content.Context;

/**
 * Settings of the audio picker: backend URLs, the music and sound sub-categories, toolbar look.
 */
public final class StockAudioManager {
    private static StockAudioManager instance;

    public Context context;
    public String serverUrl;
    public String bucketUrl;
    public String encoderKey;
    public int musicSubCategoryId;
    public int soundSubCategoryId;
    public int toolbarTitleColor;
    public int toolbarTitleRes;
    public int backArrowRes;

    public static StockAudioManager getInstance() {
        if (instance == null) {
            instance = new StockAudioManager();
        }
        return instance;
    }
}

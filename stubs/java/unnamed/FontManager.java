// Stands in for the manager of the maker's font picker library (com.talrono obfontpicker), which
// is not available. ATMApplication configures it; the font screens read its settings and share
// its session token and Gson.
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

/**
 * Shared settings and state of the font picker: backend URLs, folders, look of the picker
 * screens, premium state and the current session token.
 */
public final class FontManager {
    private static FontManager instance;

    /** Root folder of the picker's font files. */
    public static String fontStoragePath;
    /** Folder downloaded fonts are saved in. */
    public static String fontDownloadPath;

    public Context context;
    public StorageHelper storageHelper;
    /** Receives the picker's results; the open FontFragment. */
    public FontPickerCallback pickerCallback;
    public String sessionToken;
    public String lastErrCause;

    public String serverUrl;
    public String advServerUrl;
    public String bucketUrl;
    public String fontBucketUrl;
    public String contentUrl;
    public String imageBucketUrl;
    public String videoBucketUrl;
    public String appId;
    public int headerCategoryId;

    public Boolean isDarkTheme;
    public int toolbarColor;
    public int backIconRes;
    public int titleRes;
    public Boolean fontOnly;
    public Boolean addMoreFontsEnabled;
    public boolean admobHeaderFont;
    public boolean internalDownloadingFont;
    public boolean hiddenAdmob;
    /** Font previews are images rather than sample text. */
    public boolean imageMode;

    public boolean isPremiumUser;
    /** Every font is free to use; derived from isPremiumUser by applyConfig. */
    public boolean freeMode;

    private Gson gson;

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * Puts the picker's look and options back to their defaults before the app sets its own.
     */
    public void loadDefaults() {
        isDarkTheme = Boolean.FALSE;
        toolbarColor = -1;
        backIconRes = 0;
        titleRes = 0;
        fontOnly = Boolean.FALSE;
        addMoreFontsEnabled = Boolean.FALSE;
        admobHeaderFont = false;
        internalDownloadingFont = false;
        hiddenAdmob = false;
        imageMode = false;
        isPremiumUser = false;
        freeMode = false;
    }

    /**
     * Applies the settings made by the app: a premium user gets every font free.
     */
    public void applyConfig() {
        freeMode = isPremiumUser;
    }

    /**
     * A family only a premium user may use: not free (is_free other than 1, as the font cards'
     * pro badge reads it) while the picker is not in free mode.
     */
    public boolean isLocked(FontCatalog family) {
        return !freeMode && (family.getIsFree() == null || family.getIsFree() != 1);
    }

    /** A font or family name as the picker lists it: marked "Pro" when family is locked. */
    public String listedName(Context context, FontCatalog family, String name) {
        return isLocked(family) ? context.getString(com.calnodor.animation.video.maker.R.string.ob_font_pro_mark, name) : name;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * The assets the bundled fonts ("fonts/x.ttf") are read from.
     */
    public AssetManager getFontManager(Context context) {
        return context.getAssets();
    }
}

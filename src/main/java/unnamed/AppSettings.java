/*
 * Process-wide settings store: getInstance creates the single AppSettings on the first call and
 * fills in its defaults, and every later call returns that same object, so a field change is seen
 * by all callers. getHistory builds the recent-files list on demand from the saved recentJson
 * text, and getOutputName supplies a default name when none is set. Fields that getInstance does
 * not set, such as context, audioConfig, title, inputPath, outputPath and gson, start at null or
 * false.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public final class AppSettings {
    /**
     * Shared instance, which stays null until the first getInstance call.
     */
    public static AppSettings instance;

    public Context context;
    public ArrayList recentFiles;
    public int volume;
    public int speed;
    public int trimStart;
    public int trimEnd;
    public int trimDuration;

    public boolean autoSave;
    public boolean useHeadphones;
    public AudioFormat audioFormat;
    public AudioConfig audioConfig;
    public boolean notificationsEnabled;
    public boolean isDarkMode;
    public boolean isPremium;
    public boolean isFirstRun;
    public boolean isRated;
    public boolean isLoggedIn;
    public boolean debugMode;

    public Boolean pendingPurchase;
    public Boolean hasRemoveAds;
    public Boolean hasTrial;
    public Boolean vibrateEnabled;
    public Boolean mutedOnStart;

    public String exportDir;
    public String tempPath;
    public String lastPath;
    public String title;
    public String outputName;
    public String inputPath;
    public String outputPath;
    public String recentJson;

    public boolean showWaveform;

    /** The editor that opened the audio picker, told when the picker needs it (e.g. to record). */
    public ResultListener sessionInfo;

    /** Whether a collapsed home toolbar takes the gradient background; off by default. */
    public boolean gradientToolbar;

    public boolean isGradientToolbarEnabled() {
        return gradientToolbar;
    }

    /**
     * Defaults are applied only inside the null check, so values changed after the first call are
     * never reset by later calls.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
            instance.recentFiles = null;
            instance.volume = 0;
            instance.speed = 0;
            instance.showWaveform = true;
            instance.outputName = "";

            instance.trimStart = 0;
            instance.trimEnd = 0;
            instance.trimDuration = 0;

            instance.autoSave = true;
            new ArrayList<>();

            instance.recentJson = "";
            instance.useHeadphones = false;
            instance.debugMode = false;
            instance.audioFormat = AudioFormat.MP3;

            instance.isPremium = false;
            instance.isFirstRun = false;
            instance.isRated = false;
            instance.notificationsEnabled = true;
            instance.isLoggedIn = false;
            instance.isDarkMode = false;

            // pendingPurchase is the only boxed Boolean flag that starts true; hasRemoveAds,
            // hasTrial, mutedOnStart and vibrateEnabled start false.
            instance.pendingPurchase = true;

            instance.hasRemoveAds = false;
            instance.hasTrial = false;
            instance.mutedOnStart= false;
            instance.vibrateEnabled=false;

            instance.exportDir = "";
            instance.lastPath = "";
            instance.tempPath = "";
        }
        return instance;
    }

    /**
     * Built lazily by getHistory on its first parse and reused after that.
     */
    public Gson gson;

    /**
     * Parses recentJson only when the cached list is null or empty; a non-empty list is returned
     * unchanged, so edits to recentJson are ignored while it holds entries. The JSON is read as
     * one AppItem, so each parse adds at most one entry. When recentJson is null or empty, the
     * result is an empty list rather than null.
     */
    public ArrayList getHistory() {
        ArrayList o = null;

        if (this.recentFiles == null || this.recentFiles.size() <= 0) {
            String str = this.recentJson;
            if (this.recentFiles == null) {
                this.recentFiles = new ArrayList();
            }
            if (str != null && !str.isEmpty()) {
                if (gson == null) {
                    // Configured to accept NaN and infinite floating-point values.
                    GsonBuilder gb = new GsonBuilder();
                    gb.serializeSpecialFloatingPointValues();
                    gson = gb.create();
                }
                AppItem item = (AppItem) gson.fromJson(str, AppItem.class);

                if (item != null) {
                    item.toString();
                    this.recentFiles.add(item);
                }
            }
        }
        o = this.recentFiles;

        return o;
    }

    /**
     * Returns outputName, or the string resource named trim_audio when outputName is null or
     * empty.
     */
    public String getOutputName() {
        String str = this.outputName;

        if (str == null || str.isEmpty() || this.outputName.length() <= 0)
            return ActivityValidator.getStringByName("trim_audio");
        else
            return this.outputName;
    }

}

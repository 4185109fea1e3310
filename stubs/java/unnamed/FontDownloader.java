// Stands in for the font downloader of the maker's font picker library (com.talrono obfontpicker),
// which is not available. It fetches the font files a template names into the picker's download
// folder and tells the caller how it went.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads fonts (FontItem url, or file name under FontManager.fontBucketUrl) into FontManager.fontDownloadPath, one after the
 * other on a background thread. A file already there is not fetched again. The listener hears the
 * result on the main thread: saveAndOpenEditor when all are saved, onFontNotFound with the first
 * url that failed.
 */
public final class FontDownloader {
    private static FontDownloader instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FontDownloader getInstance() {
        if (instance == null) {
            instance = new FontDownloader();
        }
        return instance;
    }

    public Gson getGson() {
        return FontManager.getInstance().getGson();
    }

    public void downloadFonts(ArrayList fonts, FontDownloadListener listener) {
        executor.execute(() -> {
            String failedUrl = null;
            for (Object entry : fonts) {
                FontItem font = (FontItem) entry;
                if (!download(font)) {
                    failedUrl = font.getFontUrl() == null ? "" : font.getFontUrl();
                    break;
                }
            }
            final String failed = failedUrl;
            mainHandler.post(() -> {
                if (failed == null) {
                    listener.saveAndOpenEditor();
                } else {
                    listener.onFontNotFound(failed);
                }
            });
        });
    }

    private boolean download(FontItem font) {
        if (font.getFontUrl() == null || font.getFontUrl().isEmpty() || font.getFontFile() == null) {
            return false;
        }
        File folder = new File(FontManager.fontDownloadPath);
        File target = new File(folder, font.getFontFile());
        if (target.exists() && target.length() > 0) {
            return true;
        }
        folder.mkdirs();
        return FileUtils3.downloadFile(urlOf(font.getFontUrl()), target, Constants.requestTimeoutMs);
    }

    /** A font list entry may name its file alone; it is then fetched from the picker's font bucket. */
    private static String urlOf(String fontUrl) {
        return fontUrl.contains("://") ? fontUrl : FontManager.getInstance().fontBucketUrl + fontUrl;
    }
}

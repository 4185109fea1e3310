package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Shared statics of the app code (the name comes from the merged holder they were part of): the
 * trace hooks the font and list code calls (they log nothing), reading a bitmap from a file, and
 * unzipping a downloaded template archive.
 */
public class CoroutineFutures {

    public static void trace() {
    }

    public static void logTag() {
    }

    public static void logDebug() {
    }

    public static void debug() {
    }

    public static void checkInitialized() {
    }

    /** The image file decoded, or null when it cannot be read. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Extracts every entry of the zip into destDir (entries that would land outside it are
     * refused). A {@link StepListener} is told the percentage of entries done after each one, a
     * {@link ComposeSource} each file written.
     */
    public static void unzip(String zipPath, String destDir, Object listener) throws IOException {
        File dest = new File(destDir);
        String destPath = dest.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipPath)) {
            int total = zip.size();
            int done = 0;
            byte[] buffer = new byte[8192];
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    }
                    if (listener instanceof ComposeSource) {
                        ((ComposeSource) listener).onFileExtracted(out);
                    }
                }
                done++;
                if (listener instanceof StepListener && total > 0) {
                    ((StepListener) listener).onStepChanged(done * 100 / total);
                }
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/**
 * File helpers of the editor, export and pickers: folders under the app's files folder, file
 * names and extensions, local paths as file:// URLs, saving a bitmap, video length and a
 * minutes:seconds label.
 */
public final class FileUtils2 {

    /** Default extension text before a font path is parsed. */
    public static String rootPath = "";

    private FileUtils2() {
    }

    // ---- names ----

    /** Text after the last dot, as written (no case change); "" when there is none. */
    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot == -1 ? "" : path.substring(dot + 1);
    }

    /** The last path segment. */
    public static String fileNameOf(String path) {
        return new File(path).getName();
    }

    /** The file name without its folder and extension, e.g. "/a/Happy Song.mp3" gives "Happy Song". */
    public static String getTitle(String name) {
        String fileName = new File(name).getName();
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** A unique file name: prefix, an underscore and the current time in milliseconds. */
    public static String createFileName(String prefix) {
        return prefix + "_" + System.currentTimeMillis();
    }

    /** The name with every character a file system may refuse replaced by an underscore. */
    public static String sanitizeName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
    }

    // ---- paths and URLs ----

    /**
     * URL of an image name that is not http (the layer list's sticker): a picked image's local path
     * as a file URL, as the canvas loads it (toUri); else an Android asset URL of a bundled file.
     */
    public static String toAssetPath(String name) {
        return name.startsWith("/") ? toFileUrl(name) : "file:///android_asset/" + name;
    }

    /** A plain path as a file:// URL; content://, file:// and http(s) text is returned as is. */
    public static String toFileUrl(String path) {
        if (path.startsWith("/")) {
            return "file://" + path;
        }
        return path;
    }

    public static String toUri(String path) {
        return toFileUrl(path);
    }

    public static String toUriString(String path) {
        return toFileUrl(path);
    }

    /** A file path for tools that need one: a file:// URL loses its scheme. */
    public static String resolvePath(String path) {
        if (path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    public static File getFile(String path) {
        return new File(resolvePath(path));
    }

    public static boolean exists(String path) {
        return new File(resolvePath(path)).exists();
    }

    /** Deletes the file; a null or empty path does nothing. */
    public static boolean delete(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return new File(resolvePath(path)).delete();
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    // ---- folders (all under the app's files folder, made when missing) ----

    /** Path of the folder under the app's files folder, created with its parents when missing. */
    public static String getExternalPath(Context context, String folder) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getOutputPath(Context context, String folder) {
        return getExternalPath(context, folder);
    }

    public static String getDirectory(Context context, String folder) {
        return getExternalPath(context, folder);
    }

    public static String getCropDirectory(Context context, String folder) {
        return getExternalPath(context, folder);
    }

    public static String getDirectoryPath(Context context, String folder) {
        return getExternalPath(context, folder);
    }

    public static String getStorageDir(Context context, String folder) {
        return getExternalPath(context, folder);
    }

    // ---- media ----

    /**
     * Writes the bitmap as folder/fileName.(png|jpg|webp) under the app's files folder and returns
     * its path, or "" when writing fails.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap, String folder, String fileName, Bitmap.CompressFormat format) {
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : (format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp");
        File file = new File(getExternalPath(context, folder), fileName + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Length of the video in milliseconds, or 0 when it cannot be read. */
    public static long getVideoDuration(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0L : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15". */
    public static String formatTime(int seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

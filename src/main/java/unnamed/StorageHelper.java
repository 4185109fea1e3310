package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's storage root (its private files folder) and plain file and folder checks.
 */
public final class StorageHelper {

    public final Context context;

    public StorageHelper(Context context) {
        this.context = context;
    }

    public String getRootPath() {
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean isFileExist(String path) {
        return new File(path).isFile();
    }

    public static boolean isFolderExist(String path) {
        return new File(path).isDirectory();
    }

    /** Creates the folder and its missing parents; true when it exists afterwards. */
    public static boolean createFolder(String path) {
        File folder = new File(path);
        return folder.isDirectory() || folder.mkdirs();
    }
}

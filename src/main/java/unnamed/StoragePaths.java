package unnamed;

import android.content.Context;

import com.ui.ATMApplication;

/**
 * Where exported videos and GIFs are written: the export folder under the app's files folder,
 * made when missing.
 */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static String getExportFolder(Context context) {
        return FileUtils2.getExternalPath(context, ATMApplication.exportedFileFolder);
    }
}

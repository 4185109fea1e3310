package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's identity for display and requests: its application id (the package name) and its
 * version name. ATMApplication.onCreate sets context.
 */
public final class VersionManager {

    private static VersionManager instance;

    public Context context;

    public static VersionManager getInstance() {
        if (instance == null) {
            instance = new VersionManager();
        }
        return instance;
    }

    public String getAppId() {
        return context.getPackageName();
    }

    /** The installed version name, or "" when the package can't be read. */
    public String getVersionName() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

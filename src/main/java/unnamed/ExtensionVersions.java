package unnamed;

import android.os.ext.SdkExtensions;

/**
 * Reads the platform's SDK extension versions (Android 11 and later only).
 */
public final class ExtensionVersions {
    public static final ExtensionVersions INSTANCE = new ExtensionVersions();

    private ExtensionVersions() {
    }

    public int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}

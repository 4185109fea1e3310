/*
 * Reports whether the device runs Android S or later, and also counts a pre-release build on API
 * level R as S when its codename sorts at or after "S". Loading the class also asks
 * ExtensionVersions for four extension ids.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidVersion
{
    public static final boolean isAtLeastSdkS()
    {
        boolean bl;
        // API level S or higher returns true at once. Level R returns the codename check, so an S
        // preview counts. Anything lower returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            bl = true;
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                String codeName = Build.VERSION.CODENAME;
                bl = isCodenameAtLeast("S", codeName);
            }
            else
            {
                bl = false;
            }
            return bl;
        }
        return true;
    }

    static
    {
        int sdkInt = Build.VERSION.SDK_INT;
        ExtensionVersions versions = ExtensionVersions.INSTANCE;

        // Each of these runs only on API level 30 or higher, during class initialization. The
        // returned values are not stored in this class.
        if (sdkInt >= 30) {
            versions.getExtensionVersion(30);
        }

        if (sdkInt >= 30) {
            versions.getExtensionVersion(31);
        }

        if (sdkInt >= 30) {
            versions.getExtensionVersion(33);
        }

        if (sdkInt >= 30) {
            versions.getExtensionVersion(1000000);
        }
    }

    /**
     * Compares both strings uppercased in Locale.ROOT, character by character, so "T" against "S"
     * gives true and "R" against "S" gives false. The release codename "REL" always gives false,
     * whatever its ordering.
     */
    public static final boolean isCodenameAtLeast(String value, String codeName)
    {
        return !java.util.Objects.equals("REL", codeName) && (codeName.toUpperCase(Locale.ROOT).compareTo(value.toUpperCase(Locale.ROOT)) >= 0);
    }

    public static final int reserved = 0;
}

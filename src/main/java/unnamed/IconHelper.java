/*
 * Static accessors that cast an untyped object to an Android Icon and return its resource package,
 * resource id, type or URI. A non-Icon argument throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;

public abstract class IconHelper {
    public static String getIconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    public static int getIconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static int getIconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon) icon).getUri();
    }
}

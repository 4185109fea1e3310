/*
 * Static wrappers that read the application and system locale lists from an object. The object
 * must be an Android LocaleManager, or the cast throws.
 */
package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerHelper {
    public static LocaleList getApplicationLocales2(Object o) {
        return ((LocaleManager) o).getApplicationLocales();
    }

    public static LocaleList getSystemLocales2(Object o) {
        return ((LocaleManager) o).getSystemLocales();
    }
}

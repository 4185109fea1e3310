// Stands in for the manager of the maker's stock image library (com.talrono stockimage), whose
// set-up class is not available. ATMApplication hands it the application context.
package unnamed;

import android.content.Context;

/**
 * Holds the application context for the stock image screens.
 */
public final class SystemInitializer {
    private static SystemInitializer instance;

    public Context context;

    public static SystemInitializer getInstance() {
        if (instance == null) {
            instance = new SystemInitializer();
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance().context = context;
    }
}

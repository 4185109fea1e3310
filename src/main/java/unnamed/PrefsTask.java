package unnamed;

import android.content.Context;

/**
 * Background work on the app's preferences, run once by ATMApplication.onCreate on a
 * single-use executor. Kind 14 loads the preferences file of the given PrefsManager off the main
 * thread, so the first reads at start-up find it in memory.
 */
public final class PrefsTask implements Runnable {

    public final int kind;
    public final PrefsManager prefsManager;
    public final Context context;

    public PrefsTask(int kind, PrefsManager prefsManager, Context context) {
        this.kind = kind;
        this.prefsManager = prefsManager;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                prefsManager.preferences.getAll();
                break;
            default:
                break;
        }
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether the app's first frame has been drawn. One shared instance.
 */
public final class StartupTracker {

    private static StartupTracker instance;

    public final AtomicBoolean firstDrawDone = new AtomicBoolean(false);

    public static synchronized StartupTracker getInstance() {
        if (instance == null) {
            instance = new StartupTracker();
        }
        return instance;
    }
}

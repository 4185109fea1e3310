package unnamed;

import android.app.Application;

/**
 * Base class of the app's Application (ATMApplication), which does all of its setup in onCreate.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

package unnamed;

/**
 * Shared reference to the content setup (AppConfig) built by the application.
 */
public final class AppConfigHolder {

    public static AppConfig config;

    private AppConfigHolder() {
    }
}

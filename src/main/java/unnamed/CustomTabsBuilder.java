package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a web page (the custom-tabs library is not used here, so the page
 * opens in a plain ACTION_VIEW; the custom-tabs extras are still put, for browsers that read
 * them). extras holds the toolbar colour the caller sets.
 */
public final class CustomTabsBuilder {
    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY";
    private static final String EXTRA_COLOR_SCHEME = "androidx.browser.customtabs.extra.COLOR_SCHEME";

    private final Intent intent = new Intent(Intent.ACTION_VIEW);
    public Bundle extras;

    /** Marks the intent as a custom tab (no session) showing the page title. */
    public void applyDefaults() {
        Bundle session = new Bundle();
        session.putBinder(EXTRA_SESSION, null);
        intent.putExtras(session);
        intent.putExtra(EXTRA_TITLE_VISIBILITY, 1);
    }

    /** Follows the system's light or dark theme. */
    public void applyTheme() {
        intent.putExtra(EXTRA_COLOR_SCHEME, 0);
    }

    public Vk build() {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return new Vk(intent, null);
    }
}

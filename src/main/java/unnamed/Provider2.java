package unnamed;

import android.net.Uri;

/**
 * Callbacks the multi-purpose dispatchers (ActionHandler2, ActivityCallbackAdapter, MultiHandler) answer
 * by kind: a picked uri, an adapter built on request, scroll-to-top visibility, colour/angle previews and
 * a refreshed font list. Each implementer overrides only the ones its kinds serve.
 */
public interface Provider2 {

    default void setUri(Uri uri) {
    }

    default Object createAdapter() {
        return null;
    }

    default void setScrollTopVisible(boolean visible) {
    }

    default void setProgressVisible(boolean visible) {
    }

    default void onColorPreview(int color) {
    }

    default void onAngleSelected(int position, Object obj) {
    }

    default void onFontListUpdated() {
    }
}

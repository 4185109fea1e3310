package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;

/**
 * A helper class for several webkit-specific request methods
 */
public abstract class WebRequestUtils {
    public static Uri getRequestUrl(WebResourceRequest request) {
        return request.getUrl();
    }

    /**
     * True only when the request loads the top-level frame.
     */
    public static boolean isMainFrameRequest(WebResourceRequest request) {
        return request.isForMainFrame();
    }
}

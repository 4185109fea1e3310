package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * Receives a message a web page posted to the app through a web message listener: the web view,
 * the message and its reply proxy (as boundary handlers), the page's origin and whether it came
 * from the main frame.
 */
public interface MessageListener {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);
}

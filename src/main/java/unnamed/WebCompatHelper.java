/*
 * Static one-line wrappers over platform APIs. They build a WebMessage, start a
 * KeyGenParameterSpec builder for a keystore alias, and set a StaticLayout builder's text
 * direction. doNothing has an empty body.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract class WebCompatHelper {
    public static void doNothing() {
    }

    public static WebMessage createWebMessage(String data, WebMessagePort[] messagePorts) {
        return new WebMessage(data, messagePorts);
    }

    public static KeyGenParameterSpec.Builder createBuilder(String keyStoreAlias) {
        // Every alias gets the same purposes value, 3; callers set the remaining key parameters on
        // the returned builder.
        return new KeyGenParameterSpec.Builder(keyStoreAlias, 3);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDir) {
        builder.setTextDirection(textDir);
    }
}

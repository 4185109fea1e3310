package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds a piece of received content (clip, link URI, extras and flags) into a ContentInfoHolder.
 */
public interface ContentBuilder {
    ContentInfoHolder build();

    void setUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}

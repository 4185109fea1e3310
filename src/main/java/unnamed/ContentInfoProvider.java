package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a platform ContentInfo (clip, flags, source) behind the compat wrapper.
 */
public interface ContentInfoProvider {

    ClipData getClip2();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}

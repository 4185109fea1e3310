package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * <p>Content described by a uri and a clip description.</p>
 */
public interface ClipContent
{
    /**
     * Gets the content object.
     */
    Object getContent();

    /**
     * Gets the clip description.
     */
    ClipDescription getDescription();

    /**
     * Gets the content uri.
     */
    Uri getUri();

    /**
     * Gets the link uri.
     */
    Uri getLinkUri();


    /* Releases this content. */
    void release();
}

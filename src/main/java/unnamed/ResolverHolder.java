package unnamed;

import android.content.ContentResolver;

/** Holds the content resolver that a loader reads the app's provider with. */
public final class ResolverHolder {
    public ContentResolver contentResolver;
}

package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Opens an Android resource by id as a given data type, and closes what it opened.
 */
public interface ResourceLoader {
    Class getResourceClass();

    Object openRawResource(Resources resources, int resourceId, Resources.Theme theme);

    void closeResource(Object data) throws IOException;
}

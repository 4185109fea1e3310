/*
 * Listener with two events: loading has begun, and the loaded file list is ready.
 */
package unnamed;

import java.util.ArrayList;

public interface FileListCallback {
    void onLoadStarted();

    void onFilesLoaded(ArrayList files);
}

package unnamed;

import android.content.Intent;

/**
 * Takes the results of the pickers, croppers and settings screens it started.
 */
public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

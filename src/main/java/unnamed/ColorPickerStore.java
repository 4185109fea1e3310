package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Takes the result of the gallery chooser the editor started for the sample card image (request
 * 5333): an ImagePicker in gallery mode copies each picked image into the app's cache off the main
 * thread, and the PickedImages (path of the copy, original uri as the second path) reach listener.
 */
public final class ColorPickerStore {
    public final Activity activity;
    public PickerCallback listener;

    public ColorPickerStore(Activity activity) {
        this.activity = activity;
    }

    public void handleResult(Intent data) {
        ImagePicker picker = new ImagePicker(activity, ImagePicker.MODE_GALLERY);
        // listener is read when the copies are done, as before.
        picker.callback = images -> {
            if (listener != null) {
                listener.onImagesPicked(images);
            }
        };
        picker.handleResult(data);
    }
}

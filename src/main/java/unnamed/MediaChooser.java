package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Starts the gallery chooser for the editor's sample card image, from the editor fragment with
 * request 5333, so the result comes back to EditorFragment.onActivityResult; there
 * ColorPickerStore copies the picked image and hands it to the same callback. generateThumbnails
 * is kept for the result side; allowMultiple lets the gallery return several images.
 */
public final class MediaChooser {
    public static final int REQUEST_CODE = 5333;

    public final EditorFragment fragment;
    public FontHelper callback;
    public boolean generateThumbnails = false;
    public boolean allowMultiple = false;

    public MediaChooser(EditorFragment fragment) {
        this.fragment = fragment;
    }

    /** Opens the chooser; throws when the fragment is detached or no app can pick an image. */
    public void pick() throws PickerException {
        if (!fragment.isAdded()) {
            throw new PickerException("Unable to open the gallery.");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            throw new PickerException(e);
        }
    }
}

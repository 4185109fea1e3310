package unnamed;

import java.util.List;

/**
 * Receives the images chosen in the image picker, as a list of PickedImage.
 */
public interface PickerCallback {
    void onImagesPicked(List list);
}

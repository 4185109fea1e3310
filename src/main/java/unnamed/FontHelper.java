package unnamed;

import java.util.List;

/**
 * Receives the image picked for the editor's sample card (the chooser started by
 * EditorFragment.startExportTask, and its result re-delivered through ColorPickerStore after
 * request 5333): the first picked image becomes the card image; a failure is shown as a message.
 */
public final class FontHelper implements PickerCallback {
    public final EditorFragment editorFragment;

    public FontHelper(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onImagesPicked(List list) {
        if (list == null || list.isEmpty()) {
            onError("Image not valid.");
            return;
        }
        PickedImage image = (PickedImage) list.get(0);
        if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
            editorFragment.activity.runOnUiThread(() -> {
                editorFragment.dismissLoading();
                editorFragment.setSampleCardImage(0, 0, image.path);
            });
        }
    }

    public void onError(String message) {
        if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
            editorFragment.activity.runOnUiThread(() -> {
                editorFragment.dismissLoading();
                editorFragment.showPreviewImage(message);
            });
        }
    }
}

package unnamed;

import java.util.List;

/**
 * Receives the image picked for the selected layer (the editor's layer image picker, request
 * 3111 with the layer as target): the first picked image is set on the layer, as a sticker image
 * chosen in the sticker screen is; a failed pick is shown as a message.
 */
public final class LayerBinder implements PickerCallback {
    public final EditorFragment editorFragment;

    public LayerBinder(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onImagesPicked(List list) {
        if (!AppUtils.isContextAlive(editorFragment.activity) || !editorFragment.isAdded()) {
            return;
        }
        // The editor's own handler (DispatchRunnable2 kind 20, on its eventBus) checks the file's
        // type and size before it goes on the sticker.
        PickedImage image = list == null || list.isEmpty() ? null : (PickedImage) list.get(0);
        editorFragment.activity.runOnUiThread(new DispatchRunnable2(20, editorFragment.eventBus, image));
    }
}

package unnamed;

import java.util.List;

/**
 * Receives the image picked for the editor's background (EditorFragment.pickerCallback): the
 * first picked image is handed to DispatchRunnable2 kind 21 on the UI thread, which sets it as
 * the background or shows why it can't be used.
 */
public final class BackgroundPickListener implements PickerCallback {
    public final EditorFragment editorFragment;

    public BackgroundPickListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onImagesPicked(List list) {
        if (!AppUtils.isContextAlive(editorFragment.activity) || !editorFragment.isAdded()) {
            return;
        }
        PickedImage image = list == null || list.isEmpty() ? null : (PickedImage) list.get(0);
        editorFragment.activity.runOnUiThread(new DispatchRunnable2(21, this, image));
    }
}

package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Watches the editor's layer sheet: when the user drags it down until it hides while the tools
 * panel is open, the panel is closed with it, as btnCloseLayer does.
 */
public final class LayerSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final EditorFragment editorFragment;

    public LayerSheetCallback(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && editorFragment.hasChanges2) {
            editorFragment.animateToolsPanel(false);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}

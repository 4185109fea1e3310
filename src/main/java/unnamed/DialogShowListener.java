/*
 * Runs once the premium sheet's dialog appears: it finds the Material bottom sheet container
 * inside a BottomSheetDialog and sets its behavior, while any other dialog type is left alone.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shown premium sheet: it opens fully expanded and skips the collapsed state.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final PremiumBottomSheet sheet;

    public DialogShowListener(PremiumBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (!(dialog instanceof BottomSheetDialog)) {
            return;
        }
        // The lookup gives null when the dialog's layout has no design_bottom_sheet view, and then
        // nothing is changed.
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // This is set before the expand, so a downward drag never leaves the sheet resting at
            // its peek height.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

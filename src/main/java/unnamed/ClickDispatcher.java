/*
 * A single click listener whose action is picked by kind. Kind 0 flips the date picker's
 * input-mode toggle and refreshes its confirm button, content description and shown fragment. Kind
 * 1 asks an AppUpdateHelper's update manager to complete a downloaded update. Any other kind
 * forwards the click to a StyledPlayerControlView's full-screen handler. The target is cast to the
 * type its kind expects.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The date picker's header toggle, whose steps are private in material 1.4.0.
                ((android.widget.Button) CommonUtils.libraryField(obj, "confirmButton")).setEnabled(
                        ((com.google.android.material.datepicker.DateSelector<?>) CommonUtils.libraryField(obj, "dateSelector")).isSelectionComplete());
                ((com.google.android.material.internal.CheckableImageButton) view).toggle();
                // These run after the toggle flips, so the description and the picker fragment
                // follow the new checked state.
                CommonUtils.callLibrary(obj, "updateToggleContentDescription", view);
                CommonUtils.callLibrary(obj, "startPickerFragment");
                return;
            case 1:
                AppUpdateManager appUpdateManager = ((AppUpdateHelper) obj).appUpdateManager;
                // Nothing happens when the helper holds no update manager.
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                    return;
                }
                return;
            default:
                CommonUtils.callLibrary((StyledPlayerControlView) obj, "onFullScreenButtonClicked", view);
                return;
        }
    }
}

/*
 * Logs an analytics event through the EditorFragment kept in AppSettings' sessionInfo slot when
 * the view is clicked, and does nothing when that slot is null.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // All three branches run the same code, so the action value does not change what a click
        // does; to give an action its own behaviour, edit only its case.
        switch (this.action) {
            case 0:
                // The slot is read again for the cast, and anything stored there that is not an
                // EditorFragment makes the cast throw ClassCastException.
                if (AppSettings.getInstance().sessionInfo == null) {
                    return;
                } else {
                    ((EditorFragment) AppSettings.getInstance().sessionInfo).logAnalyticsEvent();
                    return;
                }

            case 1:
                if (AppSettings.getInstance().sessionInfo == null) {
                    return;
                } else {
                    ((EditorFragment) AppSettings.getInstance().sessionInfo).logAnalyticsEvent();
                    return;
                }

            default:
                if (AppSettings.getInstance().sessionInfo == null) {
                    return;
                } else {
                    ((EditorFragment) AppSettings.getInstance().sessionInfo).logAnalyticsEvent();
                    return;
                }
        }
    }

}

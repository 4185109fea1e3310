package unnamed;

import android.view.View;

/**
 * Forwards a long press on sourceView to a popup: after the press timeout the parent stops
 * intercepting touches, and after the long-press timeout forwarding starts if onForwardingStarted
 * agrees (see TouchLongPressTask).
 */
public abstract class TouchHandler {
    public final View sourceView;
    public boolean forwarding;
    public TouchLongPressTask disallowIntercept;
    public TouchLongPressTask triggerLongPress;

    public TouchHandler(View sourceView) {
        this.sourceView = sourceView;
    }

    public abstract boolean onForwardingStarted();

    public void clearCallbacks() {
        if (triggerLongPress != null) {
            sourceView.removeCallbacks(triggerLongPress);
        }
        if (disallowIntercept != null) {
            sourceView.removeCallbacks(disallowIntercept);
        }
    }
}

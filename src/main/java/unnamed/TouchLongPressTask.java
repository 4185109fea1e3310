/*
 * Task for a TouchHandler whose action selects its behavior. Action 0 stops the source view's
 * parent from intercepting touches. Any other action clears the handler's callbacks and then
 * checks three conditions: the view is enabled, it is not long-clickable, and forwarding starts.
 * If all three hold, the task blocks interception by the parent, sends the view a cancel event and
 * marks forwarding as active.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchLongPressTask implements Runnable {
    public final int action;
    public final TouchHandler handler;

    public TouchLongPressTask(TouchHandler touchFeedbackUtil, int i) {
        this.action = i;
        this.handler = touchFeedbackUtil;
    }

    @Override
    public final void run() {
        int i = this.action;
        switch (i) {
            case 0:
                ViewParent parent = this.handler.sourceView.getParent();
                // A view with no parent leaves nothing to block, so the task returns without
                // effect.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                TouchHandler touchFeedbackUtil = this.handler;
                touchFeedbackUtil.clearCallbacks();
                View view = touchFeedbackUtil.sourceView;
                // Because of short-circuit evaluation, onForwardingStarted runs only when the view
                // is enabled and not long-clickable.
                if (view.isEnabled() && !view.isLongClickable() && touchFeedbackUtil.onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL, sent so the view drops its own touch handling.
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(event);
                    // The event is recycled right after it is delivered, so it must not be used
                    // after this line.
                    event.recycle();
                    // The flag is set only after the view has received the cancel event.
                    touchFeedbackUtil.forwarding = true;
                    return;
                }
                return;
        }
    }
}

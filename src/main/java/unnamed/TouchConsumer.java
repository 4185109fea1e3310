package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that takes every touch and does nothing with it, so the view it is set on (the
 * editor's read-only seek bar) cannot be dragged.
 */
public final class TouchConsumer implements View.OnTouchListener {
    public final int kind;

    public TouchConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

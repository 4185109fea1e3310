/*
 * Transition epicenter callback that returns a fixed rectangle. Kind 0 returns the rectangle as
 * given, even when it is null or empty. Every other kind returns null in place of a null or empty
 * rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {

    public final int kind;

    public final Rect epicenter;

    public RectEpicenterCallback(int i, Rect rect) {
        this.kind = i;
        this.epicenter = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        switch (this.kind) {
            case 0:
                return this.epicenter;
            default:
                Rect rect = this.epicenter;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return this.epicenter;
        }
    }
}

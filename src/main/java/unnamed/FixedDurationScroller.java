/*
 * Scroller that replaces every requested scroll duration with 350 milliseconds, whatever value
 * kind holds.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller
{
    public final int kind;

    public FixedDurationScroller(Context context, Interpolator interpolator, int kind)
    {
        super(context, interpolator);
        this.kind = kind;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration)
    {
        switch(kind)
        {
            default:
                // The duration argument is discarded: startScroll(0, 0, 500, 0, 1000) still runs
                // for 350 ms, and so does a request for 100 ms.
                super.startScroll(startX, startY, dx, dy, 350);
                break;

            case 0:
                super.startScroll(startX, startY, dx, dy, 350);
                break;
        }
    }
}

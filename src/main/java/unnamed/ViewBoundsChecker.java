/*
 * Tests children of a layout against its padded start and end using one reused ClipFlags object.
 * findViewInBounds scans an index range and returns the first child passing the preferred flags,
 * or failing that the last child passing the fallback flags, or null; isViewWithinBounds checks a
 * single view against a fixed mask.
 */
package unnamed;

import android.view.View;

public final class ViewBoundsChecker {
    public final ClipFlags boundsCheck;
    public final LayoutHelper layoutManager;

    public ViewBoundsChecker(LayoutHelper callback) {
        this.layoutManager = callback;
        ClipFlags clipFlags = new ClipFlags();
        clipFlags.flags = 0;
        this.boundsCheck = clipFlags;
    }

    public final View findViewInBounds(int fromIndex, int toIndex, int preferredFlags, int fallbackFlags) {
        View foundView = null;
        LayoutHelper callback = this.layoutManager;
        int containerStart = callback.getStartAfterPadding();
        int containerEnd = callback.getEndAfterPadding();
        // toIndex is excluded and the scan can run either way: 4 to 0 visits 4, 3, 2, 1, and equal
        // indices visit nothing.
        int step = toIndex > fromIndex ? 1 : -1;

        for (int i = fromIndex; i != toIndex; i += step) {
            View child = callback.getChildAt2(i);
            int childStart = callback.getDecoratedStart(child);
            int childEnd = callback.getDecoratedEnd(child);
            ClipFlags checker = this.boundsCheck;
            // The four fields carry container start, container end, child start and child end, not
            // a rectangle.
            checker.left = containerStart;
            checker.top = containerEnd;
            checker.right = childStart;
            checker.bottom = childEnd;

            // A zero flag set skips that test, so 0 disables a tier.
            if (preferredFlags != 0) {
                checker.flags = preferredFlags;
                if (checker.isInside()) {
                    return child;
                }
            }

            if (fallbackFlags != 0) {
                checker.flags = fallbackFlags;
                if (checker.isInside()) {
                    foundView = child;
                }
            }
        }

        return foundView;
    }

    public final boolean isViewWithinBounds(View target) {
        LayoutHelper callback = this.layoutManager;
        int containerStart = callback.getStartAfterPadding();
        int containerEnd = callback.getEndAfterPadding();
        int childStart = callback.getDecoratedStart(target);
        int childEnd = callback.getDecoratedEnd(target);

        ClipFlags checker = this.boundsCheck;
        checker.left = containerStart;
        checker.top = containerEnd;
        checker.right = childStart;
        checker.bottom = childEnd;
        // The fixed mask 24579 replaces caller-supplied flags here.
        checker.flags = 24579;

        return checker.isInside();
    }
}

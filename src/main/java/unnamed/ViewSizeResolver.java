/*
 * Works out a target pixel size for one dimension of a view. The screen's larger dimension is
 * cached in a static field shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewSizeResolver {
    public static Integer screenMaxDimension;
    public LayoutCallback callback;
    public final ArrayList callbacks;
    public final View view;

    public ViewSizeResolver(final View view) {
        this.callbacks = new ArrayList();
        this.view = view;
    }

    /**
     * Prefers the layout-param size minus padding, then the view size minus padding; for example,
     * a param of 300 with padding 20 gives 280. When both are zero or less, a wrap-content (-2)
     * view with no pending layout gets the larger screen side, and anything else gets 0.
     */
    public final int getTargetDimension(final int viewSize, final int paramSize, final int padding) {
        final int adjustedParamSize = paramSize - padding;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        final int adjustedViewSize = viewSize - padding;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        final View view = this.view;
        // Wrap-content views fall back to the larger screen dimension
        if (!view.isLayoutRequested() && paramSize == -2) {
            final Context context = view.getContext();
            // Read from the default display once and reused on every later call.
            if (ViewSizeResolver.screenMaxDimension == null) {
                final WindowManager windowManager = (WindowManager)context.getSystemService("window");
                Preconditions.checkNotNull(windowManager, "Argument must not be null");
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                final Point point = new Point();
                defaultDisplay.getSize(point);
                ViewSizeResolver.screenMaxDimension = Math.max(point.x, point.y);
            }
            return ViewSizeResolver.screenMaxDimension;
        }
        return 0;
    }
}

/*
 * Fills two layout hooks from a TextView: the StaticLayout builder gets the view's own text
 * direction heuristic, and horizontal scrolling follows isHorizontallyScrollable.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextLayoutCompatImpl extends TextLayoutBuilderImpl {
    @Override
    public void setTextDirection(final StaticLayout.Builder builder, final TextView textview) {
        WebCompatHelper.setTextDirection(
            builder, textview.getTextDirectionHeuristic());
    }

    // Horizontal scrolling
    @Override
    public boolean canScrollHorizontally(final TextView textview) {
        return textview.isHorizontallyScrollable();
    }
}

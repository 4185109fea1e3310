/*
 * Layout params that carry an index and a span on top of ViewGroupLayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpanLayoutParams extends ViewGroupLayoutParams {
    public int index;
    public int span;

    public SpanLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SpanLayoutParams(int i, int i2) {
        super(i, i2);
        // Only the width and height constructor sets index to -1 and span to 0. The other
        // constructors leave both at Java's default of 0.
        this.index = -1;
        this.span = 0;
    }

    public SpanLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public SpanLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}

/*
 * Extends NestedScrollParent with an onNestedScroll that also takes an input type and a consumed
 * array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends NestedScrollParent {


    void onNestedScroll(View
                                target, int dxConsumed, int dyConsumed, int dxUnconsumed, int
                                dyUnconsumed, int type, int[] consumed);

}

/*
 * Gives layout code the padding bounds, the decorated start and end edges of views, and child
 * lookup by index.
 */
package unnamed;

import android.view.View;

public interface LayoutHelper {

    int getStartAfterPadding();

    int getEndAfterPadding();

    int getDecoratedEnd(View view);

    View getChildAt2(int index);

    int getDecoratedStart(View view);
}

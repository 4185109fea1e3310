package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a list item while it is dragged or swiped: moves it by the offsets and, while active,
 * raises it above its siblings.
 */
public interface ChildDrawHandler {
    void onChildDraw(RecyclerView recyclerView, View view, float dX, float dY, boolean isCurrentlyActive);
}

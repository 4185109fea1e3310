package unnamed;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The font list's ItemTouchHelper, with the parts its callers read kept in public fields: the
 * callback, the attached list, the gesture's velocity tracker and drag offsets, and the recover
 * animations still running. select starts a drag (state 2) or a swipe (state 1) of a holder.
 */
public class ItemDragHelper extends ItemTouchHelper {

    public final ItemTouchHelper.Callback callback;
    public RecyclerView recyclerView;
    public VelocityTracker velocityTracker;
    public float dragDx;
    public float dragDy;
    public final ArrayList recoverAnimations = new ArrayList();

    public ItemDragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Starts dragging (actionState 2) or swiping (actionState 1) the holder. */
    public void select(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            startDrag(viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            startSwipe(viewHolder);
        }
    }
}

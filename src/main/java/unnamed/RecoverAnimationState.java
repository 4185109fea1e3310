package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * State of the animation that brings a swiped or dragged item back into place: the item's holder,
 * whether the animation was overridden by a new gesture, and whether it has ended.
 */
public class RecoverAnimationState {
    public final RecyclerView.ViewHolder viewHolder;
    public boolean overridden;
    public boolean ended;

    public RecoverAnimationState(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}

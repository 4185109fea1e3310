package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item prefetch to run between frames: which list, which position, how far it is from the
 * visible area, how fast the list moves, and whether it must run now.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
    public int position;

}

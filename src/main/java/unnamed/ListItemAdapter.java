package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the stock video result lists: the position tapped last and the listener of the
 * "load more" row (its target is the HostFragment that loads the next page).
 */
public abstract class ListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public DialogButtonListener itemClickListener;
    public int selectedPosition;
}

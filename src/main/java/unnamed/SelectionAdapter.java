package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the lists whose rows can be long-pressed to check them; the listener hears which.
 */
public abstract class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SelectionListener selectionListener;
}

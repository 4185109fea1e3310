package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "tap to retry / load more" row at the end of a paged list; the adapter sets its click.
 */
public final class RefreshViewHolder extends RecyclerView.ViewHolder {
    public RefreshViewHolder(View itemView) {
        super(itemView);
    }
}

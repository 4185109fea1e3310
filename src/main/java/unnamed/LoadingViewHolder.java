package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spinning "loading more" row at the end of a paged list.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}

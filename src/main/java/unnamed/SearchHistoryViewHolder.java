package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a recent search tag: its name and the row layout that takes the taps. The adapter fills
 * both after inflating the row.
 */
public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView tagName;
    public LinearLayout tagItemLay;

    public SearchHistoryViewHolder(View itemView) {
        super(itemView);
    }
}

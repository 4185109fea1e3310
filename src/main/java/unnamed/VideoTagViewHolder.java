package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tag row of the stock video search (StockItemAdapter): its text view is set by the adapter
 * after inflating, from the layout in use (plain or separated tags).
 */
public final class VideoTagViewHolder extends RecyclerView.ViewHolder {
    public TextView tagText;

    public VideoTagViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * RecyclerView holder for one list row. The constructor only passes the row view to the
 * superclass, so the four view fields stay null until other code assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public CardView cardView;
    public ImageView imageView;
    public TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
    }
}

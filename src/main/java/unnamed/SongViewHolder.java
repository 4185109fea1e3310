package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the music picker's song list; the row is a card, the part that moves when the row is
 * swiped away.
 */
public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;

    public SongViewHolder(View itemView) {
        super(itemView);
        cardView = (CardView) itemView;
    }
}

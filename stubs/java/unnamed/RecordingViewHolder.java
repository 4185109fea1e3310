// Stands in for the audio picker library's (com.talrono audiopicker) row of the recordings list.
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A saved recording's row: a card (the part that moves when the row is swiped away) with the
 * title and the length.
 */
public class RecordingViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView titleText;
    public final TextView durationText;

    public RecordingViewHolder(CardView cardView, TextView titleText, TextView durationText) {
        super(cardView);
        this.cardView = cardView;
        this.titleText = titleText;
        this.durationText = durationText;
    }
}

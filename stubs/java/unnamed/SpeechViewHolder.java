// Stands in for the audio picker library's (com.talrono audiopicker) row of the saved speech list.
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A saved speech's row: a card (the part that moves when the row is swiped away) with the text
 * and the language.
 */
public class SpeechViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView titleText;
    public final TextView languageText;

    public SpeechViewHolder(CardView cardView, TextView titleText, TextView languageText) {
        super(cardView);
        this.cardView = cardView;
        this.titleText = titleText;
        this.languageText = languageText;
    }
}

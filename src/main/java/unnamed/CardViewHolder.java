package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of CardStickerAdapter: the card, the sticker thumbnail, its loading spinner and the pro
 * label. CardStickerAdapter looks the views up and fills the fields.
 */
public class CardViewHolder extends RecyclerView.ViewHolder {
    public CardView tagItem;
    public ImageView stickerThumb;
    public ProgressBar progressBar;
    public TextView proLabel;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}

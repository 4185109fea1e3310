/*
 * RecyclerView row holder for an audio item. The constructor leaves thumbnail, icon and cardView
 * null until some other code assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class AudioItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbnail;
    public ImageView icon;
    public CardView cardView;

    public AudioItemViewHolder(View itemView) {
        super(itemView);
    }
}

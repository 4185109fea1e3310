package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a colour list: the card that shows the colour (its background marks the selection in
 * ColorAdapter), and the border and check mark that mark the selection in the colour picker.
 */
public class ColorViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public View border;
    public View checkMark;

    public ColorViewHolder(View itemView) {
        super(itemView);
        this.cardView = itemView.findViewById(com.calnodor.animation.video.maker.R.id.cardColor);
        this.border = itemView.findViewById(com.calnodor.animation.video.maker.R.id.layColorBorder);
        this.checkMark = itemView.findViewById(com.calnodor.animation.video.maker.R.id.imgColorTick);
    }
}

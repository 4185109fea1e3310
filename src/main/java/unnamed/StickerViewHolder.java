/*
 * RecyclerView holder for one sticker item. The constructor looks up the thumbnail, progress bar,
 * pro label, click area and front card once, and stores the owning StickerAdapter alongside them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.ui.view.MyCardView;
import com.ui.view.tooltip.MaxHeightLinearLayout;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final ImageView stickerThumb;
    public final MaxHeightLinearLayout clickView;
    public final MyCardView cardFront;
    public final ProgressBar progressBar;
    public final TextView proLabel;

    public final StickerAdapter adapter;

    /**
     * Each view is found once here rather than on every bind. An id missing from the item layout
     * leaves its field null.
     */
    public StickerViewHolder(StickerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        stickerThumb = itemView.findViewById(R.id.stickerThumb);
        progressBar = itemView.findViewById(R.id.progressBar);
        proLabel = itemView.findViewById(R.id.proLabel);
        clickView = itemView.findViewById(R.id.clickView);
        cardFront = itemView.findViewById(R.id.layoutFHostFront);
    }
}

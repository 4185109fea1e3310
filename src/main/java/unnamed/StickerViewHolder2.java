/*
 * Keeps one sticker row's child views, found by id once when the holder is built, so binding code
 * can reuse them without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnodor.animation.video.maker.R;
import com.ui.view.MyCardView;
import com.ui.view.tooltip.MaxHeightLinearLayout;

public final class StickerViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StickerAdapter owner;

    /**
     * The thumbnail is looked up on view and the other views on itemView; super(view) makes these
     * the same view. If the layout lacks one of these ids, that field stays null.
     */
    public StickerViewHolder2(StickerAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.thumb = (ImageView) view.findViewById(R.id.stickerThumb);
        this.progressBar = (ProgressBar) this.itemView.findViewById(R.id.progressBar);
        this.label = (TextView) this.itemView.findViewById(R.id.proLabel);
        this.clickView = (MaxHeightLinearLayout) this.itemView.findViewById(R.id.clickView);
        this.cardView = (MyCardView) this.itemView.findViewById(R.id.layoutFHostFront);
    }

    public final TextView label;
    public final ImageView thumb;
    public final MaxHeightLinearLayout clickView;
    public final MyCardView cardView;
    public final ProgressBar progressBar;
}

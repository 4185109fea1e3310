/*
 * Binds a list of ImageItem entries to card rows in a RecyclerView, each with a thumbnail, a
 * progress bar and a pro label. The caller fills the public fields before binding. items supplies
 * the count and row data, and imageLoader fetches thumbnails and is given each recycled row's
 * thumbnail to clear. cardWidth and cardHeight, when both are positive, fix every card's size.
 * proUnlocked hides every pro label.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

public final class CardStickerAdapter extends RecyclerView.Adapter {

    public ImageLoader imageLoader;
    public ArrayList<ImageItem> items;
    public TypedHolder logger;
    public float cardWidth;
    public float cardHeight;
    public boolean proUnlocked = false;
    public AdDisplayListener callback;
    public StorageHelper contextHelper;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        ImageItem item = items.get(i);
        // Both sizes must be positive, otherwise the card keeps the size from its layout file.
        if (cardHeight > 0f && cardWidth > 0f) {
            float cardHeight = this.cardHeight;
            float cardWidth = this.cardWidth;
            holder.tagItem.getLayoutParams().width = (int) cardWidth;
            holder.tagItem.getLayoutParams().height = (int) cardHeight;
            holder.tagItem.requestLayout();
        }

        String sampleCardImg = null;
        // A null or empty compressed image path counts as no image, so the progress bar is hidden
        // and no load starts.
        if (null != item.getCompressedImg() && item.getCompressedImg().length() > 0) {
            sampleCardImg = item.getCompressedImg();
        }
        if (sampleCardImg != null) {
            // callback only decides whether the debug line is logged; the load goes ahead either
            // way.
            if (callback != null) {
                DebugLog.log(CardStickerAdapter.class, ": setSampleCardImg");
            }
            // The progress bar is shown before the load starts, and ImageLoadCallback is given
            // this row's holder.
            holder.progressBar.setVisibility(View.VISIBLE);
            ImageLoadCallback loadCallback = new ImageLoadCallback(holder, 4);
            imageLoader.loadImage(holder.stickerThumb, sampleCardImg, loadCallback);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
        if (proUnlocked) {
            holder.proLabel.setVisibility(View.GONE);
        } else {
            // Without the unlock, the label shows for any item whose isFree value is not exactly
            // 1, for example 0 or 2.
            if (item.getIsFree() != 1) {
                holder.proLabel.setVisibility(View.VISIBLE);
            } else {
                holder.proLabel.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so it always refers to the holder now showing
        // this position.
        holder.itemView.setOnClickListener(new OnClickDispatcher(2, this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the list (not attached), so the row's root keeps layout params that
        // onBindViewHolder resizes.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.new_card_sticker, viewGroup, false);
        CardViewHolder stickerViewHolder = new CardViewHolder(itemView);
        stickerViewHolder.stickerThumb = (ImageView) itemView.findViewById(R.id.stickerThumb);
        stickerViewHolder.progressBar = (ProgressBar) stickerViewHolder.itemView.findViewById(R.id.progressBar);
        stickerViewHolder.proLabel = (TextView) stickerViewHolder.itemView.findViewById(R.id.proLabel);
        stickerViewHolder.tagItem = (CardView) itemView.findViewById(R.id.tagItem);
        return stickerViewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        CardViewHolder vHolder = (CardViewHolder) holder;
        super.onViewRecycled(vHolder);
        ImageView stickerThumb = vHolder.stickerThumb;
        // The recycled row's thumbnail view is passed to imageLoader.clear before the row is
        // reused for another item.
        imageLoader.clear(stickerThumb);
    }
}

/*
 * Shows a list of ImageItem entries as cards. onCreateViewHolder inflates the card and keeps its
 * four child views in a CardViewHolder, and onBindViewHolder loads the image, sets the pro label
 * and installs the tap handler. listener and isFree are read at bind or tap time, so they may be
 * set after construction. A change to isFree reaches only cards bound after it.
 */
package unnamed;

import android.app.Activity;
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

/**
 * Grid of a background video or animated video catalog (BackgroundListFragment, CatalogPageFragment): each card shows the item's image
 * with the pro label (hidden when the catalog is free, isFree, or the item is free), and a tap
 * hands the item itself to listener.onItemClick(item id, item).
 */
public class BackgroundAdapter extends RecyclerView.Adapter {
    public final ImageLoader imageLoader;
    public final Activity activity;
    /**
     * Must hold only ImageItem objects: onBindViewHolder casts each element, so any other type
     * throws ClassCastException when its card is bound.
     */
    public final ArrayList items;
    public AdDisplayListener listener;
    public boolean isFree;

    public BackgroundAdapter(ImageLoader imageLoader, Activity activity, ArrayList items) {
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_card_sticker, (ViewGroup) null);
        CardViewHolder holder = new CardViewHolder(itemView);
        holder.stickerThumb = (ImageView) itemView.findViewById(R.id.stickerThumb);
        holder.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        holder.proLabel = (TextView) itemView.findViewById(R.id.proLabel);
        holder.tagItem = (CardView) itemView.findViewById(R.id.tagItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CardViewHolder holder = (CardViewHolder) viewHolder;
        final ImageItem item = (ImageItem) items.get(position);
        String image = item.getCompressedImg();
        // A null or empty image path hides the spinner and starts no load, so the thumbnail keeps
        // whatever it already shows.
        if (image != null && image.length() > 0) {
            holder.progressBar.setVisibility(View.VISIBLE);
            imageLoader.loadImage(holder.stickerThumb, image, new ImageLoadCallback(holder, 4));
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
        // Example: with isFree false, getIsFree() 1 hides the label and 0 shows it. With isFree
        // true the label is hidden for every item.
        holder.proLabel.setVisibility(isFree || item.getIsFree() == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read again at tap time, so a card moved by later inserts or removals
            // still opens its current item. A value of -1 means the card is no longer bound, and
            // that tap is dropped, as are taps while listener is null.
            if (listener != null && holder.getBindingAdapterPosition() != -1) {
                ImageItem clicked = (ImageItem) items.get(holder.getBindingAdapterPosition());
                listener.onItemClick(clicked.getImgId().intValue(), clicked);
            }
        });
    }
}

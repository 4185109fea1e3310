/*
 * Fills a RecyclerView with sticker cards from a list of ImageItem. onCreateViewHolder inflates a
 * card and keeps its image, spinner, pro label and card views in an ItemViewHolder.
 * onBindViewHolder sizes the card, starts the image load, toggles the label and sets a click
 * handler, and onViewRecycled clears the loader from the image view. stickers and imageLoader must
 * be set before the adapter is used, because these callbacks dereference them.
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

public final class StickerAdapter extends RecyclerView.Adapter {
    public AdDisplayListener stickerListener;
    public ArrayList stickers;
    public TypedHolder sampleCallback;

    public boolean isPremium;
    public ImageLoader imageLoader;
    public float cardWidth, cardHeight;

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder myHolder = (ItemViewHolder) holder;
        ImageItem sticker = (ImageItem) stickers.get(position);
        // The card size is overridden only when both dimensions are positive, otherwise the
        // layout's own size stays; floats are truncated, so 120.7 becomes 120.
        if (this.cardHeight > 0f && this.cardWidth > 0f) {
            myHolder.cardView.getLayoutParams().width = (int) this.cardWidth;
            View view = myHolder.cardView;
            view.getLayoutParams().height = (int) ((float) this.cardHeight);
            view.requestLayout();
        }
        // A path counts only if it is non-null and non-empty, so an empty string hides the spinner
        // and loads nothing.
        boolean isImgFileOk = (sticker.getCompressedImg() == null || sticker.getCompressedImg().length() <= 0)
                ? false : true;
        String imgFile = isImgFileOk ? sticker.getCompressedImg() : null;

        if (imgFile != null) {
            if (sampleCallback != null) {
                CommonUtils.reportClassError(StickerAdapter.class, ": setSampleCardImg");
            }
            // The spinner is made visible before the load begins, covering the time the image is
            // pending.
            myHolder.progressBar.setVisibility(View.VISIBLE);
            imageLoader.loadImage(myHolder.imageView, imgFile, new ImageCallback(myHolder, 18));
        }
        else {
            myHolder.progressBar.setVisibility(View.GONE);
        }
        // The pro label is hidden for premium users or for stickers whose isFree value is 1; any
        // other value shows it.
        if (this.isPremium || sticker.getIsFree() == 1) {
            myHolder.titleView.setVisibility(View.GONE);
        }
        else myHolder.titleView.setVisibility(View.VISIBLE);
        // A fresh listener is set on each bind, so a recycled row never keeps the handler of the
        // sticker it showed before.
        myHolder.itemView.setOnClickListener(new OnClickDispatcher(27, this, myHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_card_sticker, null);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.imageView = (ImageView)view.findViewById(R.id.stickerThumb);
        holder.progressBar = (ProgressBar)holder.itemView.findViewById(R.id.progressBar);
        holder.titleView = (TextView)holder.itemView.findViewById(R.id.proLabel);
        holder.cardView = (CardView) view.findViewById(R.id.tagItem);
        return holder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ItemViewHolder myHolder = (ItemViewHolder) holder;
        super.onViewRecycled(myHolder);
        // Releases the loader from the image view when the row is recycled, before it is bound to
        // another sticker.
        imageLoader.clear(myHolder.imageView);

    }
}

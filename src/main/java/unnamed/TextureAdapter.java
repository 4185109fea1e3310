/*
 * Binds texture URLs into coll_card_texture rows, loading each image through imageLoader, and
 * tracks a single selected row by position. setSelectedUrl maps a URL to its index in items, so a
 * URL absent from the list also yields -1. A tap updates selectedPosition, redraws all rows so
 * both the old and the new selection repaint, then passes the tapped URL to clickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * Texture list of the text tool's pattern tab. items holds the texture URLs; the row at
 * selectedPosition (set from a URL with setSelectedUrl, -1 for none) shows its check icon and the
 * others get selectedColor as background. A tap on a row hands its URL to clickListener.
 */
public class TextureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items = new ArrayList();
    public int selectedPosition = -1;
    public ClickCallback clickListener;
    public int selectedColor;
    public ImageLoader2 imageLoader;
    public TypedHolder holder;

    public void setSelectedUrl(String url) {
        // indexOf compares with equals, so the URL must match an item exactly; with duplicate URLs
        // the first one is selected.
        this.selectedPosition = url == null ? -1 : this.items.indexOf(url);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coll_card_texture, parent, false);
        // The holder is given no TextureCardAdapter; taps are wired here in onBindViewHolder
        // instead.
        return new TextureViewHolder(null, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextureViewHolder textureHolder = (TextureViewHolder) viewHolder;
        String url = (String) this.items.get(position);
        textureHolder.textureName = url;
        // A null or empty URL, or no loader, skips the load, leaving whatever image the recycled
        // row showed before.
        if (url != null && !url.isEmpty() && this.imageLoader != null) {
            this.imageLoader.load(textureHolder.imageView, url, new ImageLoadCallback(1), Priority.IMMEDIATE);
        }
        if (position == this.selectedPosition) {
            textureHolder.cardView.setBackgroundResource(R.drawable.select_bkg_texture_border);
            textureHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            textureHolder.cardView.setBackgroundColor(this.selectedColor);
            textureHolder.checkIcon.setVisibility(View.GONE);
        }
        textureHolder.itemView.setOnClickListener(view -> {
            // The position is read at tap time rather than at bind time because rows can shift
            // after binding; NO_POSITION means the row is being removed or not yet laid out, so
            // the tap is dropped.
            int adapterPosition = textureHolder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            this.selectedPosition = adapterPosition;
            notifyDataSetChanged();
            if (this.clickListener != null) {
                this.clickListener.onItemClick(this.items.get(adapterPosition));
            }
        });
    }
}

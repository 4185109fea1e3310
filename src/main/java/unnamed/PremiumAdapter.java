package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * A list adapter of two kinds. Kind 0: the colour dots of an animated background's layers
 * (BackgroundVideoReplaceFragment); items are BackgroundVideo and a tap goes to listener through
 * OnClickDispatcher kind 0. Kind 1: the premium feature cards of the purchase sheet
 * (PremiumBottomSheet); items are asset paths ("premium_card/...png") drawn with imageLoader.
 */
public final class PremiumAdapter extends RecyclerView.Adapter<PremiumViewHolder> {

    public final int kind;
    public ArrayList items = new ArrayList();
    /** Kind 0: the MultiHandler told of the tapped layer colour. */
    public Object listener;
    /** Kind 1: draws the feature images. */
    public ImageLoader imageLoader;

    public PremiumAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public PremiumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = kind == 0 ? R.layout.card_editor_color : R.layout.card_premium_feature;
        return new PremiumViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), kind);
    }

    @Override
    public void onBindViewHolder(PremiumViewHolder holder, int position) {
        if (kind == 0) {
            BackgroundVideo background = (BackgroundVideo) items.get(position);
            if (background.getColor() != null && !background.getColor().isEmpty()) {
                try {
                    holder.colorView.setBackgroundColor(Color.parseColor(background.getColor()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            holder.itemView.setOnClickListener(new OnClickDispatcher(0, this, holder));
        } else {
            String path = (String) items.get(position);
            if (imageLoader != null) {
                imageLoader.loadImage(holder.imageView, "file:///android_asset/" + path, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

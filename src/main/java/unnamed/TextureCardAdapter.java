/*
 * Binds a list of texture names to cards in a RecyclerView, and each card loads its image by name.
 * The card at selectedIndex gets a border and a visible check icon; all other cards get
 * unselectedColor. selectTexture moves that selection and rebinds every item, and clicks go to
 * ItemClickListener instances.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

public final class TextureCardAdapter extends RecyclerView.Adapter {

    public TypedHolder debugLogger;
    public TypedHolder placeholder;
    public ArrayList textureNames;
    public int unselectedColor;
    public ImageLoader2 imageLoader;
    public int selectedIndex;

    public final int selectTexture(String str) {
        // indexOf gives -1 for a name not in the list, so no card is highlighted; with duplicate
        // names the first match wins.
        this.selectedIndex = this.textureNames.indexOf(str);
        notifyDataSetChanged();
        return this.selectedIndex;
    }

    @Override
    public final int getItemCount() {
        return this.textureNames.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof TextureViewHolder)) {
            return;
        }
        TextureViewHolder textureViewHolder = (TextureViewHolder) holder;
        textureViewHolder.textureName = (String) this.textureNames.get(position);
        // A null or empty name skips the image load, but the card still gets selection styling and
        // click listeners; load errors are swallowed.
        if (textureViewHolder.textureName != null && !textureViewHolder.textureName.isEmpty()) {
            String str = textureViewHolder.textureName;
            TextureCardAdapter texturecardadapter = textureViewHolder.adapter;
            if (!(str == null || str.isEmpty())) {
                try {
                    if (texturecardadapter.debugLogger != null) {
                        TypedHolder.setCrashKey(TextureCardAdapter.class + ": setSampleCardImg");
                    }
                    // The load goes through the adapter stored on the holder, at immediate
                    // priority.
                    texturecardadapter.imageLoader.loadImage(textureViewHolder.imageView, str, new ImageLoadCallback(1), com.bumptech.glide.Priority.IMMEDIATE);
                } catch (Throwable ignored) {
                }
            }
        }
        if (this.selectedIndex == position) {
            textureViewHolder.cardView.setBackgroundResource(R.drawable.select_bkg_texture_border);
            textureViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            textureViewHolder.cardView.setBackgroundColor(this.unselectedColor);
            textureViewHolder.checkIcon.setVisibility(View.GONE);
        }
        // Each bind creates new listeners carrying this position, with mode 0 for the check icon
        // and 1 for the whole card, so a rebind keeps the positions current.
        textureViewHolder.checkIcon.setOnClickListener(new ItemClickListener(this, position, 0));
        textureViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TextureViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coll_card_texture, (ViewGroup) null));
    }
}

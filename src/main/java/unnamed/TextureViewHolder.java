package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

/**
 * Row of the texture list (coll_card_texture): the texture image in its card and the check icon
 * shown on the selected one. textureName is the texture bound to the row.
 */
public final class TextureViewHolder extends RecyclerView.ViewHolder {
    public final TextureCardAdapter adapter;
    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView checkIcon;
    public String textureName;

    public TextureViewHolder(TextureCardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardView = itemView.findViewById(R.id.cardTexture);
        this.imageView = itemView.findViewById(R.id.imgTexture);
        this.checkIcon = itemView.findViewById(R.id.imgTextureCheck);
    }
}

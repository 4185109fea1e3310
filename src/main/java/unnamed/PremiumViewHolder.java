package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

/**
 * Row of PremiumAdapter: a layer colour dot (kind 0) or a premium feature image (kind 1).
 */
public final class PremiumViewHolder extends RecyclerView.ViewHolder {

    public final View colorView;
    public final ImageView imageView;

    public PremiumViewHolder(View itemView, int kind) {
        super(itemView);
        if (kind == 0) {
            colorView = itemView.findViewById(R.id.colorView);
            imageView = null;
        } else {
            colorView = null;
            imageView = itemView.findViewById(R.id.imgPremiumFeature);
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor binds only the item view. Every other field starts null and must be assigned
 * before use.
 */
public final class FontViewHolder extends androidx.recyclerview.widget.o {
    public ImageView imageView;
    public ImageView badgeImage;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout container;
    public RecyclerView recyclerView;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}

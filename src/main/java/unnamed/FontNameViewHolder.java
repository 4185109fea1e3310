/*
 * Row holder for a RecyclerView list that looks up the font-name TextView once per inflated row
 * and caches it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

public final class FontNameViewHolder extends RecyclerView.ViewHolder {
    public final TextView fontNameText;

    public FontNameViewHolder(View itemView) {
        super(itemView);
        this.fontNameText = (TextView) itemView.findViewById(R.id.txtFontName);
    }

}

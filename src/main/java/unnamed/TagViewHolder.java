package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final TextView tagText;
    /** The search tag row's name text and clickable row (set by SearchTagAdapter). */
    public TextView tagNameView;
    public android.widget.LinearLayout tagItemLayout;

    public TagViewHolder(View view) {
        super(view);
        // findViewById returns null when the layout lacks ViewIds.tagTextView, leaving tagText
        // null.
        this.tagText = (TextView) view.findViewById(com.calnodor.animation.video.maker.R.id.tagTextView);
    }
}

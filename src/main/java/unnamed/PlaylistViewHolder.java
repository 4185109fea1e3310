package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the music playlist: the track's name.
 */
public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(android.R.id.text1);
    }
}

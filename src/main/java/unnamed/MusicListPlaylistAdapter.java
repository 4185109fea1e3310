/*
 * Shows each music track's title in a platform single-text row. Every bind gives the row a click
 * that passes the track to listener. When clickHandler is set, the title text also gets its own
 * click, carrying the holder. items may be null, which shows an empty list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List of music tracks; a tap hands the track to listener (an AudioSelectListener) through
 * OnClickDispatcher kind 12. clickHandler, when set, receives reorder picks (kind 9).
 */
public class MusicListPlaylistAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {
    public List items;
    public Object listener;
    public Object clickHandler;

    public MusicListPlaylistAdapter(List items, Object listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new PlaylistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        MusicTrack track = (MusicTrack) items.get(position);
        holder.nameText.setText(track.getTitle());
        // A new listener on each bind keeps a recycled row tied to its current track rather than
        // the one it showed before.
        holder.itemView.setOnClickListener(new OnClickDispatcher(12, this, track));
        if (clickHandler != null) {
            // This listener gets the holder rather than the track.
            holder.nameText.setOnClickListener(new OnClickDispatcher(9, this, holder));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before tracks are given.
        return items == null ? 0 : items.size();
    }
}

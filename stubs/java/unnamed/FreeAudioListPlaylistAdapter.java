// Stands in for the audio picker library's (com.talrono audiopicker) list adapter of free music,
// device audio and saved recordings.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of tracks (MusicTrack), device files (AudioFile) or saved recordings (SavedAudio); a tap
 * hands the row to listener through OnClickDispatcher kinds 11, 13 and 26.
 */
public class FreeAudioListPlaylistAdapter extends RecyclerView.Adapter<PlaylistViewHolder> {
    public List items;
    public AudioSelectListener listener;

    public FreeAudioListPlaylistAdapter(List items, AudioSelectListener listener) {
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
        Object item = items.get(position);
        int kind;
        String title;
        if (item instanceof MusicTrack) {
            kind = 11;
            title = ((MusicTrack) item).getTitle();
        } else if (item instanceof AudioFile) {
            kind = 13;
            title = ((AudioFile) item).getTitle();
        } else {
            kind = 26;
            title = ((SavedAudio) item).getTitle();
        }
        holder.nameText.setText(title);
        holder.itemView.setOnClickListener(new OnClickDispatcher(kind, this, item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}

// Stands in for the audio picker library's (com.talrono audiopicker) searchable list of the
// device's audio files.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's audio files (AudioFile) with a title search: filter keeps the rows whose title
 * contains the text, ignoring case; an empty text shows them all again. allItems is the caller's
 * list, which filtering leaves untouched.
 */
public class AudioFilterAdapter extends FreeAudioListPlaylistAdapter {
    public final List allItems;

    public AudioFilterAdapter(List allItems, AudioSelectListener listener) {
        super(new ArrayList(allItems), listener);
        this.allItems = allItems;
    }

    public void filter(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        ArrayList shown = new ArrayList();
        for (Object item : allItems) {
            String title = ((AudioFile) item).getTitle();
            if (query.isEmpty() || (title != null && title.toLowerCase(Locale.getDefault()).contains(query))) {
                shown.add(item);
            }
        }
        items = shown;
        notifyDataSetChanged();
    }
}

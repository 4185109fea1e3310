/*
 * Feeds an AutoCompleteTextView its dropdown. Typing runs WordFilter through getFilter:
 * performFiltering builds the matches on Filter's worker thread, and publishResults puts them into
 * shown on the UI thread. getCount, getItem and getView read only shown, so the rows and the
 * positions of the click listener always come from the latest published filter result.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestion words of a search box: the words of the list that start with the typed text (then
 * those that contain it), at most MAX_SUGGESTIONS. A picked word is put in the box and handed to
 * the search listener.
 */
public final class SearchSuggestionAdapter extends ArrayAdapter<String> {
    /**
     * The cap is applied after the two groups are merged, so substring matches are cut first: with
     * 15 prefix and 10 substring matches, the last 5 substring matches are dropped.
     */
    private static final int MAX_SUGGESTIONS = 20;

    public final ArrayList<String> words;
    public final ArrayList<String> shown = new ArrayList<>();
    public SearchListener searchListener;
    private final Filter filter = new WordFilter();

    public SearchSuggestionAdapter(Context context, AutoCompleteTextView searchInput, ArrayList<String> words) {
        super(context, R.layout.net_item_suggestion);
        this.words = words;
        // The position indexes shown, the filtered list. The cursor is set after the new text so
        // further typing goes to the end of the picked word.
        searchInput.setOnItemClickListener((parent, view, position, id) -> {
            String word = getItem(position);
            if (word != null) {
                searchInput.setText(word);
                searchInput.setSelection(word.length());
                if (this.searchListener != null) {
                    this.searchListener.onSuggestionClick(word);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return this.shown.size();
    }

    @Override
    public String getItem(int position) {
        return this.shown.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only their text is replaced.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.net_item_suggestion, parent, false);
        ((TextView) view.findViewById(R.id.txtSuggestion)).setText(getItem(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    private final class WordFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<String> found = new ArrayList<>();
            // A null, empty or whitespace-only constraint gives an empty list, which clears the
            // suggestions.
            if (constraint != null && constraint.toString().trim().length() > 0) {
                // Both sides are lowercased with Locale.ROOT, so matching ignores case the same
                // way on every device locale. For example, the constraint " Bir" becomes "bir";
                // "Birthday" then matches by prefix and "Happy Birthday" by containment.
                String typed = constraint.toString().trim().toLowerCase(Locale.ROOT);
                List<String> contained = new ArrayList<>();
                for (String word : words) {
                    String lower = word.toLowerCase(Locale.ROOT);
                    if (lower.startsWith(typed)) {
                        found.add(word);
                    } else if (lower.contains(typed)) {
                        contained.add(word);
                    }
                }
                found.addAll(contained);
                if (found.size() > MAX_SUGGESTIONS) {
                    // subList only views the larger list, so it is copied into its own list before
                    // it is handed over.
                    found = new ArrayList<>(found.subList(0, MAX_SUGGESTIONS));
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The old matches are always cleared first, so a null result also leaves the list
            // empty.
            shown.clear();
            if (results != null && results.values != null) {
                shown.addAll((List<String>) results.values);
            }
            // An empty result reports invalidation rather than a change of data.
            if (shown.size() > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}

// Stands in for the "my fonts" list of the maker's font picker library (com.talrono obfontpicker),
// which is not available: the fonts stored in the picker's font list, their search, sorting and
// drag reordering, held for the list's views and listeners.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * State of the font list. allFonts holds every font (FontItem) of the stored font list
 * (PreferenceStore secondary "ob_font_list_json_new"); filteredFonts those matching searchQuery;
 * displayedFonts the sorted order. selectedFamily / originalFamily are the families as reordered
 * and as loaded; fontList / fontItem the stored list they are written back into.
 */
public class FontListViewModel {
    public Activity host;
    public View contentView;
    public View emptyView;
    public ImageView clearSearchButton;
    public TextView sortLabel;
    public ReorderableAdapter adapter;
    public ReorderableAdapter listAdapter;
    public ItemDragHelper dragHelper;

    public final ArrayList allFonts = new ArrayList();
    public final ArrayList filteredFonts = new ArrayList();
    public final ArrayList displayedFonts = new ArrayList();
    public final ArrayList itemsBeforeDrag = new ArrayList();
    public ArrayList<FontCatalog> selectedFamily = new ArrayList<>();
    public ArrayList<FontCatalog> originalFamily = new ArrayList<>();
    public FontResponse fontList;
    public FontResponse.FontListData fontItem;

    public String searchQuery = "";
    public String searchText = "";
    /** The stored list's sync value the list was loaded for. */
    public String currentKey;
    public boolean skipSync;
    public boolean skipNextSearch;
    public final Runnable searchRunnable = new SyncRunnable(this, 1);
    private Handler searchHandler;

    public FontListViewModel(Activity host) {
        this.host = host;
    }

    public Handler getSearchHandler() {
        if (searchHandler == null) {
            searchHandler = new Handler(Looper.getMainLooper());
        }
        return searchHandler;
    }

    /** Reads the stored font list again: families and every font in them. */
    public void refreshList() {
        allFonts.clear();
        selectedFamily.clear();
        originalFamily.clear();
        String json = PreferenceStore.getSecondaryInstance().getFontListJson();
        fontList = FontManager.getInstance().getGson().fromJson(json, FontResponse.class);
        if (fontList != null && fontList.getData() != null && fontList.getData().getFontFamily() != null) {
            fontItem = fontList.getData();
            for (Object entry : fontItem.getFontFamily()) {
                FontCatalog family = (FontCatalog) entry;
                selectedFamily.add(family);
                originalFamily.add(family);
                if (family.getFontList() != null) {
                    allFonts.addAll(family.getFontList());
                }
            }
        }
        filterFonts();
        showDefaultOrder();
        new TaskResultListener(this).onResult(Boolean.TRUE);
    }

    /** Applies searchQuery to allFonts into filteredFonts. */
    public void filterFonts() {
        new SearchFilterCallback(this).onFilesLoaded(new ArrayList());
    }

    /** Fonts whose name contains the text (case-insensitive); all fonts for empty text. */
    public List search(String text) {
        ArrayList found = new ArrayList();
        String query = text == null ? "" : text.trim().toLowerCase();
        for (Object entry : allFonts) {
            FontItem font = (FontItem) entry;
            if (query.isEmpty() || (font.getFontName() != null && font.getFontName().toLowerCase().contains(query))) {
                found.add(font);
            }
        }
        return found;
    }

    public ArrayList toList(List list) {
        return new ArrayList(list);
    }

    /** The stored order. */
    public void showDefaultOrder() {
        displayedFonts.clear();
        displayedFonts.addAll(allFonts);
        notifyAdapter();
    }

    /** allFonts in the comparator's order. */
    public void applySort(Comparator comparator) {
        displayedFonts.clear();
        displayedFonts.addAll(allFonts);
        Collections.sort(displayedFonts, comparator);
        notifyAdapter();
    }

    public void setSortLabel(int textRes) {
        if (sortLabel != null) {
            sortLabel.setText(textRes);
        }
    }

    /** Shows the list, or the empty view when there is nothing to show. */
    public void onDataRefreshed() {
        if (emptyView != null && contentView != null) {
            boolean empty = filteredFonts.isEmpty();
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
            contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    public void handleError() {
        if (emptyView != null && contentView != null) {
            emptyView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        }
    }

    private void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

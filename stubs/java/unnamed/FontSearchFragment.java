// Stands in for the search page of the maker's font picker library (com.talrono obfontpicker),
// which is not available. It searches the font families of the stored font list by name, pages
// the result, and keeps the stored list in step when a family's fonts change.
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Font family search. searchFonts(text, page, refresh) fills fontFamilies with the families whose
 * name contains the text, PAGE_SIZE per page; a null entry at the end is the load-more row.
 */
public class FontSearchFragment extends BaseFragment {
    public static final String TAG = "FontSearchFragment";
    public static final int PAGE_SIZE = 20;

    public View anchorView;
    public View btnSearchFont;
    public EditText searchTagText;
    public RecyclerView listAllFont;
    public ProgressBar progressBar;
    public View errorProgressBar_search;
    public View errorProgressBar_catalog;
    public String currSearchTag = "";
    public final ArrayList fontFamilies = new ArrayList();
    public FontFamilyAdapter obFontSearchFamilyAdapter;
    public final ArrayList tagList = new ArrayList();
    public RecyclerView.Adapter adapter;
    public FontCatalog selectedFontFamily;
    public ArrayList<FontItem> selectedFontList = new ArrayList<>();
    /** Font urls moved out of the downloaded fonts' family (catalog 17122018). */
    public ArrayList<String> moveFiles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        anchorView = root;
        searchTagText = new EditText(inflater.getContext());
        searchTagText.setSingleLine(true);
        searchTagText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchTagText.addTextChangedListener(new SearchTextWatcher(this, 4));
        searchTagText.setOnEditorActionListener((v, actionId, event) -> {
            submitQuery(v.getText().toString().trim(), true);
            return true;
        });
        btnSearchFont = searchTagText;
        root.addView(searchTagText);
        progressBar = new ProgressBar(inflater.getContext());
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        listAllFont = new RecyclerView(inflater.getContext());
        listAllFont.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        obFontSearchFamilyAdapter = new FontFamilyAdapter(fontFamilies);
        listAllFont.setAdapter(obFontSearchFamilyAdapter);
        root.addView(listAllFont, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    public static void logDebug() {
        FontLogger.log();
    }

    public static void access$1000() {
        FontLogger.log();
    }

    /** Search text entered (SearchTextWatcher kind 4). */
    public static void _access$400(FontSearchFragment fragment) {
        fragment.currSearchTag = fragment.searchTagText.getText().toString().trim();
    }

    /** Search text cleared: the full list again. */
    public static void _access$500(FontSearchFragment fragment) {
        fragment.currSearchTag = "";
        fragment.searchFonts(1, true);
    }

    /** Retry after a failed search. */
    public static void _access$700(FontSearchFragment fragment) {
        fragment.searchFonts(1, true);
    }

    /** A failed page: the load-more row is dropped. */
    public static void _access$2200(FontSearchFragment fragment, int page, boolean failed) {
        fragment.hideLoadMore();
    }

    /** A failed search: the progress is hidden and, on page 1, the list emptied. */
    public static void _access$3900(FontSearchFragment fragment, int page, boolean failed) {
        fragment.hideProgress();
        if (page == 1 && failed) {
            fragment.fontFamilies.clear();
            fragment.obFontSearchFamilyAdapter.notifyDataSetChanged();
        }
    }

    public void submitQuery(String text, boolean refresh) {
        currSearchTag = text == null ? "" : text;
        if (searchTagText != null && !searchTagText.getText().toString().equals(currSearchTag)) {
            searchTagText.setText(currSearchTag);
        }
        searchFonts(currSearchTag, 1, refresh);
    }

    public void searchFonts(int page, boolean refresh) {
        searchFonts(currSearchTag, page, refresh);
    }

    public void searchFonts(String text, int page, Boolean refresh) {
        if (progressBar != null && page == 1) {
            progressBar.setVisibility(View.VISIBLE);
        }
        FontResponse response = findFontFamilies(this, PreferenceStore.getSecondaryInstance().getFontListJson());
        ArrayList<FontCatalog> matches = new ArrayList<>();
        String query = text == null ? "" : text.trim().toLowerCase();
        if (response != null && response.getData() != null && response.getData().getFontFamily() != null) {
            for (Object entry : response.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) entry;
                if (family != null && (query.isEmpty() || (family.getName() != null && family.getName().toLowerCase().contains(query)))) {
                    matches.add(family);
                }
            }
        }
        if (Boolean.TRUE.equals(refresh) || page == 1) {
            fontFamilies.clear();
        } else if (!fontFamilies.isEmpty() && fontFamilies.get(fontFamilies.size() - 1) == null) {
            new ListItemUpdater(this, 3).run();
        }
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < Math.min(matches.size(), from + PAGE_SIZE); i++) {
            fontFamilies.add(matches.get(i));
        }
        if (matches.size() > from + PAGE_SIZE) {
            new ListItemUpdater(this, 2).run();
        }
        if (obFontSearchFamilyAdapter != null) {
            obFontSearchFamilyAdapter.notifyDataSetChanged();
        }
        hideProgress();
    }

    /** The font list needs no session here, so the search simply runs again. */
    public void refreshToken(int action, int page, boolean refresh) {
        searchFonts(page, refresh);
    }

    public void reloadCatalog() {
        searchFonts(1, true);
        if (errorProgressBar_catalog != null) {
            errorProgressBar_catalog.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        hideProgress();
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (errorProgressBar_search != null) {
            errorProgressBar_search.setVisibility(View.GONE);
        }
    }

    public void hideLoadMore() {
        if (!fontFamilies.isEmpty() && fontFamilies.get(fontFamilies.size() - 1) == null) {
            new ListItemUpdater(this, 3).run();
        }
    }

    /** The font list JSON as a FontResponse; null when it does not parse. */
    public static FontResponse findFontFamilies(FontSearchFragment fragment, String json) {
        try {
            return FontManager.getInstance().getGson().fromJson(json, FontResponse.class);
        } catch (Exception e) {
            Log.w(TAG, "Font list does not parse", e);
            return null;
        }
    }

    /** The fonts of the stored family with the catalog id; empty when there is none. */
    public static ArrayList<FontItem> loadFontList(FontSearchFragment fragment, Integer catalogId) {
        FontResponse response = findFontFamilies(fragment, PreferenceStore.getSecondaryInstance().getFontListJson());
        if (response != null && response.getData() != null && response.getData().getFontFamily() != null) {
            for (Object entry : response.getData().getFontFamily()) {
                FontCatalog family = (FontCatalog) entry;
                if (family != null && family.getCatalogId() != null && family.getCatalogId().equals(catalogId) && family.getFontList() != null) {
                    return family.getFontList();
                }
            }
        }
        return new ArrayList<>();
    }

    /** Stores the font list. */
    public static void saveFontFamilies(FontSearchFragment fragment, FontResponse response) {
        PreferenceStore.getSecondaryInstance().setFontListJson(FontManager.getInstance().getGson().toJson(response));
    }
}

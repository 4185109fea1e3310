package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ui.search_template.activity.SearchResultActivity;

/**
 * The keyboard's search key in a search field: the typed text is searched, as a tap on the search
 * icon does. Kind 0 is the search screen's field (SearchFragment2), kind 4 the search result
 * screen's field (SearchResultActivity). Other keys are left to the field.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String keyword = view.getText().toString().trim();
        if (keyword.isEmpty()) {
            return true;
        }
        if (kind == 4) {
            SearchResultActivity activity = (SearchResultActivity) target;
            if (!AppUtils.isContextAlive(activity)) {
                return true;
            }
            activity.searchKeyword = keyword;
            activity.restartSearch();
            if (activity.searchInput != null) {
                activity.searchInput.dismissDropDown();
            }
            KeyboardUtils.hideKeyboard(activity);
        } else {
            SearchFragment2 fragment = (SearchFragment2) target;
            if (!AppUtils.isContextAlive(fragment.activity)) {
                return true;
            }
            fragment.search(keyword);
            if (fragment.searchInput != null) {
                fragment.searchInput.dismissDropDown();
            }
            KeyboardUtils.hideKeyboard(fragment.activity);
        }
        return true;
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * Posted work of the search tab's tag list. Mode 0 appends the "load more" row (id -11) after the
 * last page unless the list already ends with one or with the loading row; mode 1 appends the
 * loading row (null); mode 2 removes the last row; modes 3 and 4 lift the tap guard of the tags
 * and the voice button.
 */
public final class SearchRunnable implements Runnable {
    public final SearchFragment2 fragment;
    public final int mode;

    public SearchRunnable(SearchFragment2 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SearchFragment2 fragment = this.fragment;
        ArrayList<TagItem> items = fragment.items;
        switch (this.mode) {
            case 0:
                try {
                    if (items.size() == 0 || (items.get(items.size() - 1) != null
                            && (items.get(items.size() - 1).getId() == null || items.get(items.size() - 1).getId().intValue() != -11))) {
                        items.add(new TagItem(-11));
                        if (fragment.adapter != null) {
                            fragment.adapter.notifyItemInserted(items.size() - 1);
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case 1:
                try {
                    items.add(null);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyItemInserted(items.size() - 1);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case 2:
                try {
                    items.remove(items.size() - 1);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyItemRemoved(items.size());
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                fragment.speechAllowed = true;
        }
    }
}

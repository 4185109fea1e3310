package unnamed;

import com.ui.activity.EditActivity;

import java.io.File;
import androidx.core.content.res.ResourcesCompat;

/**
 * A runnable posted to a UI queue that hands an int (a page, a step, a result code) on to its
 * owner once the queue reaches it. The kind says which owner: 0 a failed font request, 1 the
 * sample list, 3 the export screen's progress, 5 a loading view, 6 the search tags, 8 the font
 * search, 10 the category list, 11 the stock image search, 13 the template search results. The two-argument form cancels a
 * download: it removes the download's temporary file.
 */
public final class PostRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;
    public final String path;

    public PostRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
        this.path = null;
    }

    public PostRunnable(int keyHash, String tempPath) {
        this.value = keyHash;
        this.kind = -1;
        this.target = null;
        this.path = tempPath;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case -1: {
                File file = new File(this.path);
                if (file.exists()) {
                    file.delete();
                }
                return;
            }
            case 0: {
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) ((ActionHandler) this.target).target;
                if (fontCallback != null) {
                    fontCallback.onFontRetrievalFailed(this.value);
                }
                return;
            }
            case 1:
                ((SampleImageListFragment) ((MultiHandler) this.target).value).onLoadMore(this.value, Boolean.TRUE);
                return;
            case 3: {
                EditActivity activity = ((UnzipTask) ((MultiHandler) this.target).value).activity;
                activity.updateDownloadProgress(this.value);
                return;
            }
            case 5:
                ((TypedHolder) this.target).setLoadingVisible(this.value != 0);
                return;
            case 6:
                ((SearchFragment2) ((MultiHandler) this.target).value).onLoadMore(this.value, Boolean.TRUE);
                return;
            case 8: {
                FontSearchFragment fragment = ((FontSearchListener) this.target).fragment;
                if (fragment.searchTagText != null) {
                    fragment.searchFonts(fragment.searchTagText.getText().toString().trim(), this.value, Boolean.FALSE);
                }
                return;
            }
            case 10:
                ((CategoryFragment) ((CategoryCallback) this.target).target).renderCardList(this.value);
                return;
            case 11:
                ((SearchFragment) ((TaggedCallback) this.target).target).onLoadMore(this.value, Boolean.TRUE);
                return;
            case 13:
                ((com.ui.search_template.activity.SearchResultActivity) ((ActivityCallbackAdapter) this.target).target).onLoadMore(this.value, Boolean.TRUE);
                return;
            default:
                return;
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Loads the next page of the user's saved designs for SampleImageListFragment2. Kind 0 runs on the
 * fragment's executor: it reads up to 10 designs after the ones already listed and posts kind 1
 * to the main thread with the result. Kind 1 ends the load (loading text hidden, adapter free for
 * the next load) and hands the page to DispatchRunnable2 kind 14, which appends it. Kind 21 is the
 * adapter's load-more listener: scrolling to the end fetches the next page through the fragment.
 */
public final class ListLoadRunnable implements Runnable, LoadCallback2 {
    public final SampleImageListFragment2 fragment;
    public final int kind;
    public ArrayList result;

    public ListLoadRunnable(SampleImageListFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ArrayList list = null;
            try {
                int offset = 0;
                ArrayList items = fragment.items;
                // A trailing null is the loading row, not a design.
                for (Object item : items) {
                    if (item != null) {
                        offset++;
                    }
                }
                list = fragment.getPageLoader().loadCardsList(offset);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            ListLoadRunnable done = new ListLoadRunnable(fragment, 1);
            done.result = list;
            new Handler(Looper.getMainLooper()).post(done);
            return;
        }
        fragment.setLoadingVisible(false);
        if (fragment.adapter != null) {
            fragment.adapter.isLoading = false;
        }
        new DispatchRunnable2(14, fragment, result).run();
    }

    @Override
    public void onLoadMore(int page, Boolean loadMore) {
        if (loadMore) {
            fragment.fetchData();
        }
    }
}

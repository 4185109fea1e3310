package unnamed;

import java.util.ArrayList;

/**
 * Footer work on a SampleImageListFragment's list, posted to its RecyclerView. Mode 0 appends the
 * footer entry (json id -11) unless the list already ends with a loader or footer, mode 1 appends
 * a null loading placeholder, and any other value removes the last item.
 */
public final class SampleListTask implements Runnable {
    public final SampleImageListFragment fragment;
    public final int mode;

    public SampleListTask(SampleImageListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        ArrayList items = this.fragment.items;
        try {
            switch (this.mode) {
                case 0: {
                    int size = items.size();
                    if (size != 0 && (items.get(size - 1) == null
                            || Integer.valueOf(-11).equals(((SampleEntity) items.get(size - 1)).getJsonId()))) {
                        return;
                    }
                    items.add(new SampleEntity(-11));
                    this.fragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
                }
                case 1:
                    items.add(null);
                    this.fragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
                default:
                    items.remove(items.size() - 1);
                    this.fragment.adapter.notifyItemRemoved(items.size());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

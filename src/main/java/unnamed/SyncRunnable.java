/*
 * Runnable that acts on a FontListViewModel, with the action chosen by kind; kind 0 refreshes the
 * list when the stored font list JSON has changed.
 */
package unnamed;

public final class SyncRunnable implements Runnable {
    public final int kind;
    public final FontListViewModel target;

    public SyncRunnable(FontListViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Nothing happens when skipSync is set, when the stored JSON is null or empty, or
                // when currentKey is null; only a different value replaces the key and triggers
                // refreshList.
                if (!target.skipSync) {
                    String sync = PreferenceStore.getSecondaryInstance().getFontListJson();

                    if (sync == null || sync.isEmpty()) return;

                    if (target.currentKey != null && !target.currentKey.equals(sync)) {
                        target.currentKey = sync;
                        target.refreshList();
                    }
                }
                break;
            case 1:
            default:
                if (target.searchText != null && !target.searchText.isEmpty() && target.listAdapter != null) {
                }

                break;
        }
    }
}

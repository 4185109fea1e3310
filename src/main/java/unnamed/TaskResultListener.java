/*
 * Passes a task's outcome to a FontListViewModel. onError calls handleError. onResult casts the
 * result to Boolean and runs CancellableContinuationHelper.check; then, only if the host context
 * is alive, it refreshes the whole adapter and calls onDataRefreshed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class TaskResultListener implements ResultCallback, RefreshListener {
    public final FontListViewModel owner;

    public TaskResultListener(FontListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        Boolean success = (Boolean) result;
        CancellableContinuationHelper.check();
        FontListViewModel fontListViewModel = this.owner;
        if (AppUtils.isContextAlive(fontListViewModel.host)) {
            RecyclerView.Adapter<?> adapter = fontListViewModel.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fontListViewModel.onDataRefreshed();
        }
    }

    @Override
    public void onError() {
        owner.handleError();
    }
}

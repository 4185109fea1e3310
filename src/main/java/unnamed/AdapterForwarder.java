/*
 * Lets one object act as both a spinner adapter and a list adapter by forwarding to two adapters
 * held in public fields. Item data, ids, views and observer registration go to spinnerAdapter,
 * while the enabled checks go to listAdapter. Either field may be null. Each method then gives an
 * empty answer (count 0, null item or view, id -1, no stable ids) or treats items as enabled. Each
 * method reads a field once into a local, so the adapters can be swapped between calls.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public final class AdapterForwarder implements SpinnerAdapter, ListAdapter {
    /**
     * Source of count, items, ids, views and observers; while null, the forwarder reports zero
     * items.
     */
    public SpinnerAdapter spinnerAdapter;
    /**
     * Consulted only for areAllItemsEnabled and isEnabled; while null, every position counts as
     * enabled.
     */
    public ListAdapter listAdapter;

    @Override
    public final boolean areAllItemsEnabled() {
        ListAdapter listAdapter = this.listAdapter;
        return listAdapter != null ? listAdapter.areAllItemsEnabled() : true;
    }

    @Override
    public final int getCount() {
        Adapter adapter = this.spinnerAdapter;
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        SpinnerAdapter spinnerAdapter = this.spinnerAdapter;
        return spinnerAdapter == null ? null : spinnerAdapter.getDropDownView(i, view, viewGroup);
    }

    @Override
    public final Object getItem(int i) {
        Adapter adapter = this.spinnerAdapter;
        return adapter == null ? null : adapter.getItem(i);
    }

    @Override
    public final long getItemId(int i) {
        Adapter adapter = this.spinnerAdapter;
        // -1 is returned as the id when there is no adapter to ask.
        return adapter == null ? -1L : adapter.getItemId(i);
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type (0) is reported whatever the wrapped adapter uses, matching
        // getViewTypeCount of 1.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // The closed view and the dropdown rows share the same rendering, so the caller's
        // convertView goes to getDropDownView unchanged.
        return getDropDownView(i, view, viewGroup);
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        Adapter adapter = this.spinnerAdapter;
        return adapter == null ? false : adapter.hasStableIds();
    }

    @Override
    public final boolean isEmpty() {
        // Derived from getCount, so a null spinnerAdapter makes the forwarder empty.
        return getCount() == 0;
    }

    @Override
    public final boolean isEnabled(int i) {
        ListAdapter listAdapter = this.listAdapter;
        return listAdapter != null ? listAdapter.isEnabled(i) : true;
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        Adapter adapter = this.spinnerAdapter;
        // With no adapter, the observer is dropped rather than stored, so it is not attached to an
        // adapter set later.
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Adapter adapter = this.spinnerAdapter;
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }
}

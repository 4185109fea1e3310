/*
 * Serves as one long-click handler for two adapters, chosen by mode. Mode 0 reports the pressed
 * row as checked through a SelectionAdapter's listener and consumes the click. Any other mode asks
 * a ReorderableAdapter's editor session to start dragging the holder unless dragging is disabled,
 * and returns false so the click is not consumed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(androidx.recyclerview.widget.RecyclerView.Adapter gVar, RecyclerView.ViewHolder viewHolder, int i) {
        this.mode = i;
        this.adapter = gVar;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                SelectionAdapter selectionAdapter = (SelectionAdapter) this.adapter;
                SelectionListener selectionListener = selectionAdapter.selectionListener;
                if (selectionListener != null) {
                    RecyclerView.ViewHolder viewHolder = (SelectableHolder) this.holder;
                    // getBindingAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the
                    // holder has no bound position, and that value must not reach the listener as
                    // an index.
                    if (viewHolder.getBindingAdapterPosition() != -1) {
                        selectionAdapter.selectionListener.onItemChecked(viewHolder.getBindingAdapterPosition(), Boolean.TRUE);
                    }
                }
                // Mode 0 consumes the long click even when no listener is set or the position is
                // -1.
                return true;
            default:
                ReorderableAdapter reorderableAdapter = (ReorderableAdapter) this.adapter;
                // When drag is disabled, or no editor session exists, the click just falls through
                // to return false.
                if (!reorderableAdapter.dragDisabled) {
                    SearchFilterCallback searchFilterCallback = reorderableAdapter.editorSession;
                    if (searchFilterCallback != null) {
                        searchFilterCallback.startDragging((FontViewHolder) this.holder);
                    }
                    break;
                }
                break;
        }
        return false;
    }
}

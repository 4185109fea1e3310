/*
 * Lets the user drag items of a ReorderableAdapter up and down. onMove shifts the dragged item one
 * slot at a time within adapter.items. When a drag ends, clearView saves the view model's selected
 * family into its font item and font list and persists the list as JSON through PreferenceStore,
 * but only when a non-empty selection differs from the original. Without an adapter callback,
 * nothing is saved.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class ReorderTouchCallback extends ItemTouchHelper.Callback {

    public final ReorderableAdapter adapter;

    public ReorderTouchCallback(ReorderableAdapter reorderableAdapter) {
        adapter = reorderableAdapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerview, RecyclerView.ViewHolder viewholder) {
        SearchFilterCallback onitemtouchlistener;
        // The super call runs first so the dragged row's default view state is restored even when
        // nothing is saved below.
        super.clearView(recyclerview, viewholder);
        onitemtouchlistener = adapter.callback;
        if (onitemtouchlistener == null) {
            return;
        }
        CoroutineFutures.trace();
        FontListViewModel fontlistviewmodel = onitemtouchlistener.owner;
        // Every object involved must be present and the selection must differ from the original
        // family, so a drag that ends with the order unchanged writes nothing.
        if (fontlistviewmodel.originalFamily != null && fontlistviewmodel.selectedFamily != null && fontlistviewmodel.selectedFamily.size() > 0 && fontlistviewmodel.fontItem != null && fontlistviewmodel.fontList != null && !fontlistviewmodel.selectedFamily.equals(fontlistviewmodel.originalFamily)) {
            CoroutineFutures.trace();
            fontlistviewmodel.fontItem.setFontFamily(fontlistviewmodel.selectedFamily);
            fontlistviewmodel.fontList.setData(fontlistviewmodel.fontItem);
            PreferenceStore.getSecondaryInstance().setFontListJson(FontManager.getInstance().getGson().toJson(fontlistviewmodel.fontList));
            return;
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags 3 combine ItemTouchHelper.UP (1) and DOWN (2), and swipe flags 0 turn off
        // swiping, so the user can only reorder vertically.
        return ItemTouchHelper.Callback.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
        ArrayList arraylist;
        int i = from.getBindingAdapterPosition();
        int j = target.getBindingAdapterPosition();
        // A holder that is not bound to the adapter reports -1, and returning false cancels that
        // move step.
        if (i < 0 || j < 0) {
            return false;
        }

        arraylist = adapter.items;
        // Adjacent swaps move one item and keep the order of the rest. For example, moving index 1
        // to 3 in [a, b, c, d] swaps (1,2) and then (2,3), giving [a, c, d, b].
        if (i < j) {
            for (int k = i; k < j; k++) {
                Collections.swap(arraylist, k, k + 1);
            }
        } else {
            for (int k = i; k > j; k--) {
                Collections.swap(arraylist, k, k - 1);
            }
        }

        adapter.notifyItemMoved(i, j);
        if (adapter.callback != null) {
            CoroutineFutures.trace();
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewholder, int direction) {
        int index = viewholder.getBindingAdapterPosition();
        ArrayList list = adapter.items;
        list.remove(index);
        adapter.notifyItemRemoved(index);
    }
}

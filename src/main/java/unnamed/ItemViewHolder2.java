/*
 * Bare RecyclerView holder that wraps the given item view and adds no bindings.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {

    public ItemViewHolder2(View view) {
        super(view);
    }
}

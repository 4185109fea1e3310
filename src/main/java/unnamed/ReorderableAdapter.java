/*
 * Binds each item's String.valueOf text into a plain padded TextView row. The click and long-click
 * listeners are set at bind time but read the adapter's fields only when they fire, so changes to
 * isSearchActive, dragDisabled or the listeners take effect without rebinding. The drag itself
 * starts through editorSession, which must be set for a long press to do anything.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The font picker's list of font families, which the user can reorder by dragging (long press)
 * and remove by swiping, both through ReorderTouchCallback. Dragging is off while a search filters
 * the list or when dragDisabled is set. Tapping a row tells the select listener.
 */
public final class ReorderableAdapter extends RecyclerView.Adapter<FontViewHolder> {
    public final ArrayList items;
    public SearchFilterCallback callback;
    public SearchFilterCallback editorSession;
    public ItemSelectListener selectListener;
    public boolean isSearchActive;
    public boolean dragDisabled;

    public ReorderableAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // This is 16 dp in pixels; at density 2.0 it gives 32 px on every side.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FontViewHolder holder = new FontViewHolder(text);
        holder.titleText = text;
        return holder;
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, int position) {
        // A null item shows as the text null through String.valueOf.
        final Object item = items.get(position);
        holder.titleText.setText(String.valueOf(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so a row moved by dragging selects its
                // current item; NO_POSITION during a removal is skipped.
                if (selectListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectListener.onItemSelected(items.get(holder.getBindingAdapterPosition()));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!dragDisabled && !isSearchActive && editorSession != null) {
                    editorSession.startDragging(holder);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

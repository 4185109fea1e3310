/*
 * Fills platform single-text rows with the option strings, one row per element of items. Each
 * bound row gets an OnClickDispatcher (kind 6) holding the adapter and the row's holder. listener
 * can be set after construction, since it is a plain public field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list of option texts; tapping a bound row tells the listener.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionViewHolder> {

    /** Told that an option row was tapped. */
    public interface OnOptionClickListener {
        void onOptionClick();
    }

    public final ArrayList<String> items;
    public OnOptionClickListener listener;

    public OptionAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        // Rows show items in list order; position maps straight to the index.
        holder.textView.setText(items.get(position));
        holder.itemView.setOnClickListener(new OnClickDispatcher(6, this, holder));
    }

    @Override
    public int getItemCount() {
        // items is never null here, because it is final and set from the constructor argument.
        return items.size();
    }
}

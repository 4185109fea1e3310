package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter of an "ideas" card list: one card per IdeaItem; a tap on a card goes to listener
 * (ItemClickListener, any type other than 0 and 1).
 */
public final class IdeaCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<IdeaItem> items = new ArrayList<>();
    public IdeaClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout card = new FrameLayout(parent.getContext());
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        itemView.setOnClickListener(new ItemClickListener(this, position, 2));
    }
}

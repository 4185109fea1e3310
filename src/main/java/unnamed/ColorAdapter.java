package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.List;

/**
 * Horizontal list of colour swatches (recent colours of the text, stroke and background panels).
 * The card of the selected colour gets selectedColor, the others defaultColor; a click
 * (OnClickDispatcher kind 5) moves the selection and tells colorListener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    public List colors;
    public ColorChangeListener colorListener;
    public int defaultColor;
    public int selectedColor;
    public int selectedPosition = -1;
    public View selectedView;
    public RecyclerView recyclerView;

    public ColorAdapter(List colors, ColorChangeListener colorListener, int defaultColor, int selectedColor) {
        this.colors = colors;
        this.colorListener = colorListener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
    }

    /** Selects the swatch of this colour, or none when the list does not hold it. */
    public void setSelectedColor(int color) {
        this.selectedPosition = this.colors.indexOf(color);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_editor_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        int color = (Integer) this.colors.get(position);
        holder.itemView.findViewById(R.id.colorView).setBackgroundColor(color);
        if (position == this.selectedPosition) {
            holder.cardView.setCardBackgroundColor(this.selectedColor);
            this.selectedView = holder.itemView;
        } else {
            holder.cardView.setCardBackgroundColor(this.defaultColor);
        }
        holder.itemView.setOnClickListener(new OnClickDispatcher(5, this, holder));
    }

    @Override
    public int getItemCount() {
        return this.colors == null ? 0 : this.colors.size();
    }
}

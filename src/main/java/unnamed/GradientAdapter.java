package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List of gradient swatches of the gradient panel. The swatch equal to selectedGradient gets the
 * highlightColor card, the others defaultColor; a click selects the gradient and tells listener
 * with the position and the GradientColor.
 */
public class GradientAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    public final int mode;
    public ArrayList items = new ArrayList();
    public int defaultColor;
    public int highlightColor;
    public ItemListener listener;
    public GradientColor selectedGradient;

    public GradientAdapter(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_editor_color, parent, false);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        final GradientColor gradient = (GradientColor) this.items.get(position);
        View colorView = holder.itemView.findViewById(R.id.colorView);
        if (gradient != null && gradient.getColorList() != null) {
            int[] colors = new int[gradient.getColorList().length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = android.graphics.Color.parseColor(gradient.getColorList()[i]);
            }
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            if (gradient.getGradientType() != null) {
                drawable.setGradientType(gradient.getGradientType());
            }
            if (gradient.getGradientType() != null && gradient.getGradientType() == GradientDrawable.RADIAL_GRADIENT) {
                drawable.setGradientRadius(20.0F);
            }
            colorView.setBackground(drawable);
        }
        boolean selected = gradient != null && this.selectedGradient != null
                && Arrays.equals(gradient.getColorList(), this.selectedGradient.getColorList())
                && gradient.getGradientType() != null
                && gradient.getGradientType().equals(this.selectedGradient.getGradientType());
        holder.cardView.setCardBackgroundColor(selected ? this.highlightColor : this.defaultColor);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            this.selectedGradient = (GradientColor) this.items.get(pos);
            notifyDataSetChanged();
            if (this.listener != null) {
                this.listener.onItemClick(pos, this.selectedGradient);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }
}

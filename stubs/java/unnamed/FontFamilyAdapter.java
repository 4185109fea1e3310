// Stands in for the font family list adapter of the maker's font picker library
// (com.talrono obfontpicker), which is not available.
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Font families (FontCatalog) by name, each written in its own typeface when it has one and
 * marked "Pro" when only a premium user may use it. A tap tells listener the family.
 */
public class FontFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public OnFontItemClickListener listener;

    public FontFamilyAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(20f);
        view.setPadding(24, 24, 24, 24);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setId(com.calnodor.animation.video.maker.R.id.txtFontName);
        return new FontNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontCatalog family = (FontCatalog) items.get(position);
        TextView view = ((FontNameViewHolder) holder).fontNameText;
        view.setText(family == null ? "" : FontManager.getInstance().listedName(view.getContext(), family, family.getName()));
        view.setTypeface(family == null ? null : family.getTypeface());
        view.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION && items.get(at) != null) {
                listener.onFontItemClick(at, (FontCatalog) items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

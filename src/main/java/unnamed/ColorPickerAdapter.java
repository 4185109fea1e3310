/*
 * RecyclerView adapter whose behaviour is fixed by the constructor used. Mode 0 binds gradient
 * presets, drawing each with a pro badge, a selection border and a tick. Mode 1 binds string tags
 * with click and long-click callbacks. Items and listener are untyped and cast per mode, so the
 * list contents and listener must match the mode. In mode 0, selectedIndex marks the chosen row,
 * findColorIndex sets it, and each bound row gets a SelectionClickListener with its position and
 * holder.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adapter for gradient color presets (mode 0) and search history tags (mode 1).
 */
public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_DEFAULT = 0;
    /**
     * Stored only in mode 0, when the adapter is attached.
     */
    public Object recyclerView;
    public final int mode;
    /**
     * -1 means no preset is selected; a row is drawn selected when its position equals this value.
     */
    public int selectedIndex;
    public int gradientType;
    /**
     * The mode 1 constructor leaves this null, so it must be assigned before the adapter is
     * attached, since getItemCount reads its size.
     */
    public ArrayList items;
    public Object listener;
    /**
     * Set to TRUE by the search screen for its tag history list; the mode fixed by the constructor
     * is what drives the layout.
     */
    public Boolean historyMode;

    /**
     * Instantiates a new search history adapter.
     */
    public ColorPickerAdapter() {
        this.mode = 1;
    }

    /**
     * Instantiates a new Color list adapter.
     *
     * @param listener -> Adapter Click Listener
     * @param list     the list is a data source
     */
    public ColorPickerAdapter(ActionHandler listener, ArrayList<ColorGradientPreset> list) {
        this.mode = 0;
        this.selectedIndex = -1;
        this.gradientType = 0;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (mode) {
            case 0: {
                // Inflated with no parent, so the root's layout params from the layout file are
                // not applied.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_color_picker_coll_card_gradient, null);

                return new GradientColorViewHolder(this, view);
            }
            default: {
                SearchHistoryViewHolder historyHolder;
                // getItemViewType returns 0 for every position in mode 1, so this branch always
                // builds a holder.
                if (i == 0) {
                    View view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.card_search_history, viewGroup, false);
                    historyHolder = new SearchHistoryViewHolder(view);
                    historyHolder.tagName = (TextView) view.findViewById(R.id.tagName);
                    historyHolder.tagItemLay = (LinearLayout) view.findViewById(R.id.tagItemLay);
                } else {
                    historyHolder = null;
                }
                return historyHolder;
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (mode) {
            case 1:
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        switch (mode) {
            case 0:
                this.recyclerView = recyclerView;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (mode) {
            case 0:
                if (viewHolder instanceof GradientColorViewHolder) {
                    GradientColorViewHolder holder = (GradientColorViewHolder) viewHolder;
                    ColorGradientPreset colorPickerItem = (ColorGradientPreset) this.items.get(i);
                    if (colorPickerItem != null && colorPickerItem.getColorList() != null && colorPickerItem.getGradientType() != null) {
                        GradientDrawable drawable = holder.gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                                colorPickerItem.getColorList());
                        ColorPickerAdapter adapter = holder.adapter;
                        drawable.setGradientType(adapter.gradientType);
                        // Type 1 is the radial gradient, which needs a radius; 20 is used here.
                        if (adapter.gradientType == 1) {
                            holder.gradientDrawable.setGradientRadius(20.0F);
                        }
                        holder.colorView.setBackground(holder.gradientDrawable);
                    }
                    boolean isPurchased = ColorPickerConfig.getInstance().isPurchased;
                    ImageView imgPro = holder.imgPro;
                    // The pro badge shows only for unpurchased users on items whose free flag is
                    // not 1.
                    if (!isPurchased && colorPickerItem.getIsFree() != 1) {
                        imgPro.setVisibility(View.VISIBLE);
                    } else {
                        imgPro.setVisibility(View.GONE);
                    }
                    if (selectedIndex == i)
                    {
                        holder.containerColorView.setBackgroundResource(R.drawable.ob_color_picker_select_border);
                        holder.imgTick.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.containerColorView.setBackgroundResource(R.drawable.ob_color_picker_selectborder_transperant);
                        holder.imgTick.setVisibility(View.GONE);
                    }
                    // The listener captures the position as it was at bind time.
                    holder.itemView.setOnClickListener(new SelectionClickListener(this, i, holder));
                }
                return;
            default:
                if (viewHolder instanceof SearchHistoryViewHolder) {
                    SearchHistoryViewHolder historyHolder = (SearchHistoryViewHolder) viewHolder;
                    String tag = (String) this.items.get(i);
                    // Empty tags skip setText.
                    if (!tag.isEmpty()) {
                        historyHolder.tagName.setText(tag);
                    }
                    // The click reports the holder's binding position read at click time, while
                    // the tag text is the one captured at bind.
                    historyHolder.tagItemLay.setOnClickListener(v -> ((SearchListener) this.listener).onTagItemClick(historyHolder.getBindingAdapterPosition(), tag));
                    // Returning true consumes the long press, so a plain click does not also fire.
                    View.OnLongClickListener longClickListener = v -> { ((SearchListener) this.listener).onDeleteRecentKeyword(tag); return true; };
                    historyHolder.tagItemLay.setOnLongClickListener(longClickListener);
                }
                return;
        }
    }

    @Override
    public int getItemCount() {

            return this.items.size();

    }


    /**
     * Returns the first preset whose colors equal colorArray element by element and stores that
     * index in selectedIndex, e.g. presets [red, blue] and [green, yellow] with input [green,
     * yellow] give 1. With no match or an empty list it returns -1 and leaves selectedIndex
     * unchanged; items must hold presets, as in mode 0.
     */
    public int findColorIndex(int[] colorArray) {
        if (this.items != null && items.size() > 0) {

                for(ColorGradientPreset colorGradientPreset : (ArrayList<ColorGradientPreset>)this.items){

                    if (Arrays.equals(colorGradientPreset.getColorList(),colorArray))
                    {
                        selectedIndex = items.indexOf(colorGradientPreset);
                        return selectedIndex;
                    }

                }

        }
        return -1;

    }

}

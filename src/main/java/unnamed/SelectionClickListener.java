/*
 * Handles a tap on a color gradient preset in a ColorPickerAdapter. It clears the old row's check
 * mark and border, scrolls the AudioListFragment's color list so the tapped row is centered,
 * resets the gradient toggle and preview rotation, and applies the preset's colors. It then marks
 * the tapped row as selected. Nothing happens when the adapter has no listener.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class SelectionClickListener implements View.OnClickListener {
    public final ColorPickerAdapter adapter;
    public final int position;
    public final ColorViewHolder viewHolder;

    public SelectionClickListener(ColorPickerAdapter adapter, int position, ColorViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        ColorPickerAdapter adapter = this.adapter;
        ActionHandler listener = (ActionHandler) adapter.listener;
        if (listener == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) adapter.recyclerView;
        int old = adapter.selectedIndex;
        // The old row's holder is null when that row is not laid out; then only
        // notifyDataSetChanged at the end redraws it.
        ColorViewHolder holder = (ColorViewHolder) recyclerView.findViewHolderForAdapterPosition(old);
        if (holder != null) {
            holder.checkMark.setVisibility(View.GONE);
            View view = holder.border;
            int i = com.calnodor.animation.video.maker.R.drawable.ob_color_picker_selectborder_transperant;
            view.setBackgroundResource(i);
        }
        ArrayList items = adapter.items;
        int position = this.position;
        Object obj = items.get(position);
        ColorGradientPreset item = (ColorGradientPreset) obj;
        AudioListFragment this_ = (AudioListFragment) listener.target;
        // Scroll errors are printed and swallowed so the selection still completes.
        try {
            if (Logger4.isActivityAlive(this_.activity)) {
                RecyclerView recyclerView1 = this_.colorListView;
                if (recyclerView1 != null) {
                    Logger4.scrollToCenter(this_.activity, recyclerView1, position);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (item != null) {
            CompoundButton compoundButton = this_.gradientTypeToggle;
            // The fragment's state changes only when all four views exist; the adapter selection
            // below moves either way.
            if (compoundButton != null && this_.rotationMatrix != null && this_.previewImage != null && this_.angleLabel != null) {
                this_.selectedGradient = item;
                this_.selectedPosition = position;
                // The listener is detached while unchecking so setChecked(false) does not call the
                // fragment's own onCheckedChanged, then it is reattached.
                compoundButton.setOnCheckedChangeListener(null);
                this_.gradientTypeToggle.setChecked(false);
                this_.gradientTypeToggle.setOnCheckedChangeListener(this_);
                this_.angle = 0;
                // Undo the previous rotation so the preview starts again at 0 degrees
                this_.rotationMatrix.postRotate(this_.lastRotation - 360, this_.previewWidth / 2.0f, this_.previewHeight / 2.0f);
                this_.previewImage.setImageMatrix(this_.rotationMatrix);
                int j = this_.angle;
                // With angle reset to 0, lastRotation becomes 360; a previous lastRotation of 270
                // made the step above rotate by -90 degrees about the preview center.
                this_.lastRotation = 360 - j;
                this_.angleLabel.setText(String.valueOf(j) + "°");
                ColorGradientPreset l = this_.selectedGradient;
                if (l != null) {
                    this_.applyColors(l.getColorList(), false);
                }
            }
        }
        // selectedIndex is updated last so the next tap clears this row.
        adapter.selectedIndex = position;
        ColorViewHolder nextHolder = this.viewHolder;
        nextHolder.border.setBackgroundResource(com.calnodor.animation.video.maker.R.drawable.ob_color_picker_select_border);
        nextHolder.checkMark.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}

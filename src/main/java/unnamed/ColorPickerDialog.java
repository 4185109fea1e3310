package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

/**
 * The colour picker sheet of the editor's tools: a grid of swatches with a preview of the chosen
 * colour and its hex. selectedColor, set before updateSelectedColor(), is the colour it opens on;
 * a colour set before the sheet is shown waits in pendingColor until the sheet is ready (isReady,
 * set by DispatchRunnable2 28 once shown). OK hands the colour to listener (setCurrentPage) and to
 * colorListener (onColorChanged); closing the sheet tells listener (release).
 */
public final class ColorPickerDialog extends AppCompatDialog {
    /** How a tapped swatch is applied; the grid only selects single colours. */
    public static int selectionMode = 0;
    /** The colour the sheet opens on when none is given (white). */
    public static int defaultColor = Color.WHITE;

    public final Activity activity;
    public PickerListener listener;
    public ColorChangeListener colorListener;
    public RecyclerView colorRecyclerView;
    public View colorPreview;
    public TextView hexText;
    public final int[] colors;
    /** The colour to open on. */
    public int selectedColor = defaultColor;
    /** A colour waiting for the sheet to be ready; -1 when none. */
    public int pendingColor = -1;
    public boolean isReady;
    /** The colour currently shown. */
    public Integer colorState = defaultColor;
    public String selectedHex = "";
    public int selectedPosition = -1;

    public ColorPickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        String[] hexColors = activity.getResources().getStringArray(R.array.ob_color_picker_colors);
        colors = new int[hexColors.length];
        for (int i = 0; i < hexColors.length; i++) {
            colors[i] = Color.parseColor(hexColors[i]);
        }
        setContentView(R.layout.ob_color_picker_dialog);
        colorPreview = findViewById(R.id.colorPreview);
        hexText = findViewById(R.id.txtHex);
        colorRecyclerView = findViewById(R.id.colorRecyclerView);
        colorRecyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        colorRecyclerView.setAdapter(new SwatchAdapter());
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnOk).setOnClickListener(v -> {
            int color = colorState;
            if (listener != null) {
                listener.setCurrentPage(color);
            }
            if (colorListener != null) {
                colorListener.onColorChanged(color);
            }
            dismiss();
        });
        setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.release();
            }
        });
    }

    /** A sheet for the activity, or null when the activity is gone. */
    public static ColorPickerDialog newInstance(Activity activity) {
        if (!Logger4.isActivityAlive(activity)) {
            return null;
        }
        return new ColorPickerDialog(activity);
    }

    /** Opens on selectedColor: at once when the sheet is ready, else once it is. */
    public void updateSelectedColor() {
        pendingColor = selectedColor;
        if (isReady) {
            applyColor(pendingColor);
        }
    }

    @Override
    public void show() {
        super.show();
        colorRecyclerView.post(new DispatchRunnable2(28, this, activity));
    }

    public void applyColor(int color) {
        applyColor(color, false);
    }

    /** Shows color as the current colour, selecting its swatch when it has one. */
    public void applyColor(int color, boolean scroll) {
        pendingColor = -1;
        selectedPosition = -1;
        for (int i = 0; i < colors.length; i++) {
            if ((colors[i] & 0xFFFFFF) == (color & 0xFFFFFF)) {
                selectedPosition = i;
                break;
            }
        }
        selectedHex = Logger4.normalizeHex(Integer.toHexString(color));
        onColorPicked(color, false, scroll);
    }

    /** The colour chosen in the grid (or applied): preview and hex follow it. */
    public void onColorPicked(int color, boolean fromUser, boolean scroll) {
        colorState = color;
        colorPreview.setBackgroundColor(color);
        hexText.setText(selectedHex);
        RecyclerView.Adapter adapter = colorRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (scroll && selectedPosition >= 0) {
            Logger4.scrollToPosition(activity, colorRecyclerView, selectedPosition);
        }
    }

    /** Round swatches; the selected one has a border. */
    public final class SwatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = new View(parent.getContext());
            int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            view.setLayoutParams(params);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(colors[position]);
            swatch.setStroke(position == selectedPosition ? 6 : 2, position == selectedPosition ? Color.BLACK : Color.LTGRAY);
            holder.itemView.setBackground(swatch);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = at;
                selectedHex = Logger4.normalizeHex(Integer.toHexString(colors[at]));
                onColorPicked(colors[at], true, false);
            });
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }
    }
}

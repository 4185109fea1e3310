// Stands in for the gradient page of the maker's colour picker library, which is not available.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * Gradient editor: a row per colour stop (AudioRow; tapping a row selects it through
 * ViewClickHandler kind 27, at least minRowCount rows stay), the angle in 45 degree steps
 * (ActivityCallbackAdapter.onAngleSelected) and linear or radial (gradientTypeToggle). The
 * preview shows the result, which is kept in selectedGradient. Arguments: "colors" (int[]) and
 * "gradient_type" (0 linear, 1 radial).
 */
public class AudioListFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_ANGLE = 0;
    /** Place of the last selected stop. */
    public static int selectionMode = 0;

    /** Told which stop was selected (its row view) so its colour can be picked. */
    public interface SelectionListener {
        void onRowSelected(View source, boolean fromUser);
    }

    public Activity activity;
    public SelectionListener selectionListener;
    public final ArrayList rows = new ArrayList();
    public AudioRow selectedRow;
    public LinearLayout rowContainer;
    public int minRowCount = 2;

    public int angle = DEFAULT_ANGLE;
    /** 360 minus the angle; the preview is turned by the difference when the angle changes. */
    public int rotation = 360;
    public int lastRotation = 360;
    public int selectedPosition = -1;
    public float previewWidth;
    public float previewHeight;
    public TextView angleText;
    public TextView angleLabel;
    public CompoundButton gradientTypeToggle;
    public Matrix rotationMatrix = new Matrix();
    public ImageView previewImage;
    public RecyclerView colorListView;
    public ColorGradientPreset selectedGradient;

    /** Turns the preview by degrees around its centre. */
    public static void applyRotation(AudioListFragment fragment, int degrees) {
        if (fragment.previewImage == null) {
            return;
        }
        fragment.rotationMatrix.postRotate(degrees, fragment.previewWidth / 2f, fragment.previewHeight / 2f);
        fragment.previewImage.setImageMatrix(fragment.rotationMatrix);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (160 * activity.getResources().getDisplayMetrics().density);
        previewImage = new ImageView(activity);
        previewImage.setScaleType(ImageView.ScaleType.MATRIX);
        root.addView(previewImage, new LinearLayout.LayoutParams(size, size));
        previewWidth = size;
        previewHeight = size;

        LinearLayout angleRow = new LinearLayout(activity);
        angleLabel = new TextView(activity);
        angleLabel.setText(DEFAULT_ANGLE + "°");
        angleText = angleLabel;
        Button angleButton = new Button(activity);
        angleButton.setText(R.string.media2_gradient_angle);
        ActivityCallbackAdapter angleAdapter = new ActivityCallbackAdapter(this, 0);
        angleButton.setOnClickListener(v -> angleAdapter.onAngleSelected((angle / 45 + 1) % 8, null));
        angleRow.addView(angleButton);
        angleRow.addView(angleLabel);
        gradientTypeToggle = new Switch(activity);
        gradientTypeToggle.setText(R.string.media2_gradient_radial);
        angleRow.addView(gradientTypeToggle);
        root.addView(angleRow);

        rowContainer = new LinearLayout(activity);
        rowContainer.setOrientation(LinearLayout.VERTICAL);
        root.addView(rowContainer);
        Button addButton = new Button(activity);
        addButton.setText(R.string.media2_gradient_add_color);
        addButton.setOnClickListener(v -> addRow(Color.WHITE));
        root.addView(addButton);

        colorListView = new RecyclerView(activity);
        colorListView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        root.addView(colorListView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gradientTypeToggle.setOnCheckedChangeListener(this);
        Bundle arguments = getArguments();
        int[] colors = arguments != null ? arguments.getIntArray("colors") : null;
        if (arguments != null) {
            gradientTypeToggle.setChecked(arguments.getInt("gradient_type", 0) == 1);
        }
        applyColors(colors != null ? colors : new int[]{Color.BLACK, Color.WHITE}, false);
    }

    /** Replaces the stops with the colours; the first becomes selected. */
    public void applyColors(int[] colors, boolean fromUser) {
        rows.clear();
        rowContainer.removeAllViews();
        for (int color : colors) {
            addRow(color);
        }
        selectedRow = rows.isEmpty() ? null : (AudioRow) rows.get(0);
        refreshRows();
        updateState();
    }

    public void addRow(int color) {
        LinearLayout rowView = new LinearLayout(activity);
        rowView.setId(View.generateViewId());
        int height = (int) (40 * activity.getResources().getDisplayMetrics().density);
        View swatch = new View(activity);
        swatch.setBackgroundColor(color);
        rowView.addView(swatch, new LinearLayout.LayoutParams(0, height, 1f));
        TextView mark = new TextView(activity);
        mark.setText("✓");
        mark.setVisibility(View.GONE);
        rowView.addView(mark);
        rowView.setOnClickListener(new ViewClickHandler(this, 27));
        AudioRow row = new AudioRow(rowView, mark, rows.size(), color);
        rows.add(row);
        rowContainer.addView(rowView);
        updateState();
    }

    /** The selected stop takes the colour. */
    public void applySelection(int color) {
        if (selectedRow == null) {
            return;
        }
        selectedRow.value = color;
        ((LinearLayout) selectedRow.source).getChildAt(0).setBackgroundColor(color);
        updateState();
    }

    /** Numbers the stops again and shows the mark of the selected one only. */
    public void refreshRows() {
        for (int i = 0; i < rows.size(); i++) {
            AudioRow row = (AudioRow) rows.get(i);
            row.position = i;
            row.indicatorView.setVisibility(row == selectedRow ? View.VISIBLE : View.GONE);
        }
    }

    /** Draws the preview from the stops and keeps the result in selectedGradient. */
    public void updateState() {
        if (previewImage == null || rows.size() < 2) {
            return;
        }
        int[] colors = new int[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            colors[i] = ((AudioRow) rows.get(i)).value;
        }
        int type = gradientTypeToggle != null && gradientTypeToggle.isChecked() ? 1 : 0;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        if (type == 1) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            drawable.setGradientRadius(previewWidth / 2f);
        }
        drawable.setBounds(0, 0, (int) previewWidth, (int) previewHeight);
        previewImage.setImageDrawable(drawable);
        selectedGradient = new ColorGradientPreset(colors, type, 1);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateState();
    }
}

/*
 * Editor panel for a text stroke, reading and writing width and colour through the static
 * ActivityValidator.strokeWidth and strokeColor, which other code also sees. onCreate seeds them
 * from the "textjson" argument. onViewCreated fills a horizontal colour strip from colors.json and
 * syncs the seek bar. After that, the seek bar, the buttons and applyStroke push changes to the
 * listener. updateRecentColors keeps the chosen colour selected in the strip, adding it at the
 * front when it is not already listed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class TextStrokeFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public Activity activity;
    public BackgroundListener listener;
    public AppCompatSeekBar strokeSeekBar;
    public RelativeLayout selectedLayout;
    public ImageView btnNone;
    public TextView valueText;
    public ColorAdapter colorAdapter;
    public ImageView btnColorPicker, btnAdjustment;
    public RecyclerView recyclerView;
    public LinearLayout strokeColorLayout, strokeAdjustLayout;
    public TextJson JsonData;
    /**
     * True while the colour strip is shown and false while the width controls are shown;
     * btnAdjustment flips it each click.
     */
    public boolean group = true;

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = hostActivity;
        this.activity = activity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            JsonData = (TextJson) data.getSerializable("textjson");
            if (JsonData != null) {
                JsonData.toString();
            }
        }
        try {
            // Falls back to "#00000000" when no colour is given. A malformed colour makes
            // parseColor throw, and the catch then leaves both static values as they were.
            ActivityValidator.strokeColor = Color.parseColor(JsonData != null && JsonData.getStrokeColor() != null ? JsonData.getStrokeColor() : "#00000000");
            // A missing width or one equal to 0 gives 0; any other width is copied as is.
            if (JsonData == null || JsonData.getStrokeWidth() == null) {
                ActivityValidator.strokeWidth = 0;
            } else {
                if (JsonData.getStrokeWidth() == 0) {
                    ActivityValidator.strokeWidth = 0f;
                } else {
                    ActivityValidator.strokeWidth = JsonData.getStrokeWidth();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_stroke_main_fragment, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.listAllColor);
        this.btnColorPicker = inflate.findViewById(R.id.btnColorPicker);
        this.btnAdjustment = inflate.findViewById(R.id.btnAdjustment);
        this.btnNone = inflate.findViewById(R.id.btnNone);
        this.selectedLayout = inflate.findViewById(R.id.laySelected);
        this.strokeColorLayout = inflate.findViewById(R.id.linearStrokeColor);
        this.strokeAdjustLayout = inflate.findViewById(R.id.linearStrokeAdjust);
        this.valueText = inflate.findViewById(R.id.txtValue);
        this.strokeSeekBar = inflate.findViewById(R.id.sbControlStrokeAdjustment);
        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        /* Click Events */
        this.btnColorPicker.setOnClickListener(this);
        this.btnAdjustment.setOnClickListener(this);
        this.btnNone.setOnClickListener(this);
        /* Seek bar Events */
        this.strokeSeekBar.setOnSeekBarChangeListener(this);
        // The seek bar runs 0 to 25, so widths picked here are whole numbers in that range, and
        // setProgress clamps larger stored widths.
        this.strokeSeekBar.setMax(25);
        /* Stroke Color List */
        try {
            // The strip is built only while the host is alive and the fragment is added; any read
            // or parse failure is printed and leaves the strip with no adapter.
            if (AppUtils.isContextAlive(hostActivity)) {
                if (isAdded()) {
                    JSONArray jsonArray = new JSONObject(FileUtils3.readJsonFile(hostActivity, "colors.json")).getJSONArray("colors");
                    // Clearing first keeps a recreated view from doubling the list; each entry's
                    // "rgb" string then becomes an int colour.
                    recentColors.clear();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            /* colour array */
                            recentColors.add(Color.parseColor(jsonArray.getJSONObject(i).getString("rgb")));
                        }
                    }
                    // The parsed count becomes the cap that updateRecentColors uses, so the strip
                    // holds the listed colours plus at most one extra; an empty list keeps the
                    // earlier cap.
                    if (recentColors.size() > 0) {
                        maxRecentColors = recentColors.size();
                    }
                    colorAdapter = new ColorAdapter(recentColors, new DialogButtonListener(this, 18), ContextCompat.getColor(activity, android.R.color.transparent), ContextCompat.getColor(activity, R.color.white));
                    colorAdapter.setSelectedColor(ActivityValidator.strokeColor);
                    colorAdapter.setSelectedColor(ActivityValidator.strokeColor);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(colorAdapter);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Syncs the seek bar and label with the shared width, truncating fractions (3.7 shows as
        // 3), and reports the width before the strip selection is updated.
        if (this.strokeSeekBar != null) {
            this.strokeSeekBar.setProgress((int) ActivityValidator.strokeWidth);
            if (this.valueText != null && this.strokeSeekBar != null) {
                this.valueText.setText(String.format("%d", (int) ActivityValidator.strokeWidth));
            }
        }
        BackgroundListener backgroundListener = this.listener;
        if (backgroundListener != null) {
            backgroundListener.onStrokeWidthChanged(ActivityValidator.strokeWidth);
        }
        updateRecentColors();
    }

    public int maxRecentColors = 0;
    public final ArrayList recentColors = new ArrayList<>();

    /**
     * If the shared colour is already listed, it is selected and scrolled to and nothing is added.
     * Otherwise, with a cap of 10, a list of 10 grows to 11 with the colour at index 0. Once the
     * list is at 11, each further unlisted colour replaces index 0, so there is only one extra
     * slot. A list below the cap is left unchanged. Without the list, adapter or recycler view,
     * for example after onDestroyView, it does nothing.
     */
    public final void updateRecentColors() {
        ArrayList arrayList = this.recentColors;
        if (arrayList == null || this.colorAdapter == null || this.recyclerView == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) != null && ActivityValidator.strokeColor == ((Integer) arrayList.get(i)).intValue()) {
                this.colorAdapter.setSelectedColor(ActivityValidator.strokeColor);
                this.recyclerView.scrollToPosition(i);
                this.colorAdapter.notifyDataSetChanged();
                return;
            }
        }
        if (arrayList.size() > this.maxRecentColors) {
            arrayList.remove(0);
            arrayList.add(0, ActivityValidator.strokeColor);
            this.colorAdapter.setSelectedColor(ActivityValidator.strokeColor);
            this.recyclerView.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
        } else if (arrayList.size() == this.maxRecentColors) {
            arrayList.add(0, ActivityValidator.strokeColor);
            this.colorAdapter.setSelectedColor(ActivityValidator.strokeColor);
            this.recyclerView.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdjustment:
                if (group) {
                    btnAdjustment.setImageResource(R.drawable.ic_editor_text_color_stroke);
                    strokeColorLayout.setVisibility(View.GONE);
                    strokeAdjustLayout.setVisibility(View.VISIBLE);
                    group = false;
                } else {
                    btnAdjustment.setImageResource(R.drawable.ic_editor_text_adjust_stoke);
                    strokeColorLayout.setVisibility(View.VISIBLE);
                    strokeAdjustLayout.setVisibility(View.GONE);
                    group = true;
                }
                break;
            case R.id.btnColorPicker:
                BackgroundListener iBackgroundListener = this.listener;
                if (iBackgroundListener != null) {
                    iBackgroundListener.onColorPickerClicked();
                }
                break;
            case R.id.btnNone:
                // When the value changes, zeroing the seek bar fires onProgressChanged, which
                // reports width 0 before onStrokeRemoved; the shared stroke values are not changed
                // here.
                this.strokeSeekBar.setProgress(0);
                this.selectedLayout.setBackgroundResource(R.drawable.select_bkg_texture_border);
                if (colorAdapter != null) {
                    this.colorAdapter.setSelectedColor(-1 * 21);
                    this.colorAdapter.notifyDataSetChanged();
                }
                if (this.listener != null) {
                    this.listener.onStrokeRemoved();
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter and the picker's click listener along with the view;
        // updateRecentColors then returns early.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.btnColorPicker != null) {
            this.btnColorPicker.setOnClickListener(null);
            this.btnColorPicker = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows and reports the integer progress on every change, whether it comes from the user,
        // from btnNone or from applyStroke.
        this.valueText.setText(seekBar.getProgress() + "");
        if (this.listener != null) {
            seekBar.getProgress();
            this.listener.onStrokeWidthChanged(seekBar.getProgress());
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Each time the panel becomes visible it reapplies the shared values, so changes made to
        // them elsewhere appear here.
        if (z) {
            applyStroke(ActivityValidator.strokeWidth, ActivityValidator.strokeColor);
        }
    }

    /**
     * Stores the width and colour in the shared statics, then mirrors them into the seek bar, the
     * label, the listener and the strip. Because setProgress can also fire onProgressChanged, the
     * listener may get the width twice: once as a truncated int and once as the float. Errors are
     * printed, not thrown.
     */
    public final void applyStroke(float width, int color) {
        try {
            ActivityValidator.strokeColor = color;
            ActivityValidator.strokeWidth = width;
            if (this.strokeSeekBar != null) {
                this.strokeSeekBar.setProgress((int) width);
                if (this.valueText != null && this.strokeSeekBar != null) {
                    this.valueText.setText(String.format("%d", (int) ActivityValidator.strokeWidth));
                }
            }
            BackgroundListener iBackgroundListener = this.listener;
            if (iBackgroundListener != null) {
                iBackgroundListener.onStrokeWidthChanged(ActivityValidator.strokeWidth);
            }
            updateRecentColors();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}

/*
 * Shows preset gradients, parsed from a bundled JSON asset, in a RecyclerView. It keeps the chosen
 * gradient in the shared static ActivityValidator.selectedGradient so the choice survives view
 * recreation, and it forwards picks to the presenter. onCreate seeds that selection from the
 * serialized BackgroundConfig argument. onViewCreated parses the presets, builds the adapter over
 * the same list object and then calls applyGradientSelection, which marks the matching preset or
 * inserts the selection at the head. The "none" card clears the selection and asks the presenter
 * for a solid color, and the teardown callbacks drop the held references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class GradientPickerFragment extends BaseFragment implements View.OnClickListener {
    public Activity activity;
    public GradientAdapter adapter;
    /**
     * Set from the "backgroundjson" argument and later by setBackgroundAndRefresh; background type
     * 1 is read as a gradient, and type 6 gives the "none" card its border.
     */
    public BackgroundConfig background;
    public ImageView colorPickerButton;
    public RelativeLayout laySelected;
    /**
     * Final and shared with the adapter, so changes made here appear after notifyDataSetChanged;
     * applyGradientSelection treats a size above 50 as having an inserted selection at index 0.
     */
    public final ArrayList gradientList = new ArrayList<>();
    public CardView cardNoneColor;
    /**
     * Every use is null-checked; onDestroy and onDetach clear it.
     */
    public BackgroundListener presenter;
    public RecyclerView recyclerView;
    /**
     * Badge that is shown unless the session is pro.
     */
    public ImageView proLabel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies baseActivity after super.onAttach has run, rather than using the context
        // argument; onViewCreated uses it as the Context for colors and the layout manager.
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnColorPicker:
                BackgroundListener backgroundListener = this.presenter;
                if (backgroundListener != null) {
                    backgroundListener.openColorPicker();
                    return;
                }
                return;
            // Does anything only when both the presenter and the adapter exist. It clears the
            // selection in the static field and in the adapter, borders the "none" card, then
            // passes G0 a solid color with 6: the configured hex color if one is set, otherwise
            // ActivityValidator.defaultBackgroundColor.
            case R.id.cardNoneColor:
                if (this.presenter != null && this.adapter != null) {
                    this.laySelected.setBackgroundResource(R.drawable.select_bkg_texture_border);
                    ActivityValidator.selectedGradient = null;
                    GradientAdapter gradientAdapter = this.adapter;
                    gradientAdapter.selectedGradient = null;
                    gradientAdapter.notifyDataSetChanged();
                    BackgroundListener backgroundListener2 = this.presenter;
                    BackgroundConfig backgroundConfig = this.background;
                    if (backgroundConfig != null && backgroundConfig.getBackgroundSolidColor() != null && !this.background.getBackgroundSolidColor().isEmpty()) {
                        backgroundListener2.G0(Color.parseColor(this.background.getBackgroundSolidColor()), 6);
                        return;
                    }
                    backgroundListener2.G0(ActivityValidator.defaultBackgroundColor, 6);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, background stays null and the else branch below clears the shared
        // selection.
        if (getArguments() != null) {
            this.background = (BackgroundConfig) getArguments().getSerializable("backgroundjson");
        }
        Objects.toString(this.background);
        try {
            // Only a type-1 background that has a gradient with a color list seeds the shared
            // selection; every other config sets the selection to null.
            if (this.background != null && this.background.getBackgroundType() != null && this.background.getBackgroundType().intValue() == 1 && this.background != null && this.background.getBackgroundGradient() != null && this.background.getBackgroundGradient().getColorList() != null) {
                BackgroundConfig backgroundConfig = this.background;
                GradientColor gradientColor = null;
                if (backgroundConfig != null && backgroundConfig.getBackgroundGradient() != null && backgroundConfig.getBackgroundGradient() != null) {
                    gradientColor = backgroundConfig.getBackgroundGradient();
                }
                ActivityValidator.selectedGradient = gradientColor;
                if (gradientColor != null) {
                    Arrays.toString(gradientColor.getColorList());
                }
            } else {
                ActivityValidator.selectedGradient = null;
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.background_gradient_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllFont);
        this.colorPickerButton = (ImageView) inflate.findViewById(R.id.btnColorPicker);
        this.cardNoneColor = (CardView) inflate.findViewById(R.id.cardNoneColor);
        this.laySelected = (RelativeLayout) inflate.findViewById(R.id.laySelected);
        this.proLabel = (ImageView) inflate.findViewById(R.id.proLabel);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the activity, presenter and config be collected while the
        // fragment object is still held.
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.presenter != null) {
            this.presenter = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
        if (this.background != null) {
            this.background = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases its views; once recyclerView is null,
        // applyGradientSelection does nothing until the view is recreated.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.presenter != null) {
            this.presenter = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
        if (this.background != null) {
            this.background = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only hides the badge and redraws the list; this method never makes the badge visible
        // again.
        if (SessionManager.getInstance().isPro()) {
            // proLabel exists only after onCreateView, so this assumes the view is present.
            this.proLabel.setVisibility(View.GONE);
            GradientAdapter gradientAdapter = this.adapter;
            if (gradientAdapter != null) {
                gradientAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.colorPickerButton.setOnClickListener(this);
        this.cardNoneColor.setOnClickListener(this);
        if (!SessionManager.getInstance().isPro()) {
            this.proLabel.setVisibility(View.VISIBLE);
        } else {
            this.proLabel.setVisibility(View.GONE);
        }
        ArrayList arrayList = this.gradientList;
        if (arrayList != null) {
            try {
                    // Reads the top-level "gradient_colors" array. If parsing fails after the
                    // clear, the list keeps only the entries parsed before the failure.
                    JSONArray jSONArray = new JSONObject(FileUtils3.readJsonFile(this.baseActivity, "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
                    // The list field outlives the view, so clearing it stops a recreated view from
                    // appending duplicate presets.
                    arrayList.clear();
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(index);

                        int gradientType = jSONObject2.getInt("gradientType");
                        int i4 = jSONObject2.getInt("isFree");
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("colors");
                        ArrayList arrayList2 = new ArrayList();
                        for (int colorIndex = 0; colorIndex < jSONArray2.length(); colorIndex++) {
                            // Each color string is normalized by AppUtils.toHexColor and then
                            // parsed to an ARGB int.
                            arrayList2.add(Integer.valueOf(Color.parseColor(AppUtils.toHexColor(jSONArray2.get(colorIndex).toString()))));
                        }
                        GradientColor gradientColor = new GradientColor();
                        gradientColor.setGradientType(gradientType);
                        gradientColor.setIsFree(i4);
                        // Every preset starts at angle 0 and radius 100. The matcher compares
                        // these values, so a selection with another angle or radius never matches
                        // a preset.
                        gradientColor.setAngle(Float.valueOf(0.0f));
                        gradientColor.setGradientRadius(Float.valueOf(100.0f));

                        // Unboxes the Integer list into an int[], which colorIntsToStrings turns
                        // back into the stored string form.
                        int[] iArr = new int[arrayList2.size()];
                        for (int colorIndex = 0; colorIndex < iArr.length; colorIndex++) {
                            iArr[colorIndex] = ((Integer) arrayList2.get(colorIndex)).intValue();
                        }
                        gradientColor.setColorList(AppUtils.colorIntsToStrings(iArr));
                        arrayList.add(gradientColor);
                    }

            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        // Transparent is the adapter's default item color and white its highlight color.
        int color = ContextCompat.getColor(this.activity, android.R.color.transparent);
        int color2 = ContextCompat.getColor(this.activity, R.color.white);
        GradientAdapter gradientAdapter = new GradientAdapter(0);
        new ArrayList();
        // The adapter holds the same list object, not a copy.
        gradientAdapter.items = arrayList;
        gradientAdapter.defaultColor = color;
        gradientAdapter.highlightColor = color2;
        this.adapter = gradientAdapter;
        // Clicks reach onGradientClick; the item is cast to GradientColor.
        gradientAdapter.listener = (position, item) -> onGradientClick((GradientColor) item);
        // Restores the selection made by onCreate or by an earlier view.
        GradientColor gradientColor2 = ActivityValidator.selectedGradient;
        if (gradientColor2 != null) {
            gradientAdapter.selectedGradient = gradientColor2;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        // A horizontal strip in portrait orientation, a vertical list otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }


        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Must come after the layout manager and adapter are set, because applyGradientSelection
        // needs both recyclerView and adapter.
        applyGradientSelection();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated the adapter is null, so setBackgroundAndRefresh ignores the config.
        if (isVisibleToUser) {
            setBackgroundAndRefresh(this.background);
        }
    }

    /**
     * A tapped gradient (the adapter has already marked it) becomes the shared selection, the
     * "none" card loses its border, and the presenter applies the gradient.
     */
    public final void onGradientClick(GradientColor gradient) {
        ActivityValidator.selectedGradient = gradient;
        if (this.laySelected != null) {
            this.laySelected.setBackgroundColor(Color.TRANSPARENT);
        }
        if (this.presenter != null) {
            this.presenter.b0(gradient);
        }
    }

    /**
     * The config is stored only when the adapter exists; earlier calls discard it. Any failure is
     * printed.
     */
    public final void setBackgroundAndRefresh(BackgroundConfig backgroundConfig) {
        try {
        Objects.toString(ActivityValidator.selectedGradient);

        if (this.adapter != null) {
            this.background = backgroundConfig;
            applyGradientSelection();
        }
    } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /** Marks the list item matching the selected gradient, or puts the selected gradient at the top. */
    public final void applyGradientSelection() {
        ArrayList gradientList = this.gradientList;
        // With no view, adapter or list, nothing is marked, and the type-6 border check below is
        // skipped too.
        if (!(gradientList == null || this.adapter == null || this.recyclerView == null)) {
            selection:
            {
                // With a selection, the "none" card loses its border and the presets are scanned
                // for a match.
                if (ActivityValidator.selectedGradient != null) {
                    this.laySelected.setBackgroundColor(Color.TRANSPARENT);
                    for (int index = 0; index < gradientList.size(); index++) {
                        if (gradientList.get(index) != null) {
                            GradientColor selected = ActivityValidator.selectedGradient;
                            // A preset matches when the selection has more than one color, the
                            // color lists are equal element by element, and the gradient types are
                            // equal. Example: a selection of two colors with type 1 and radius 100
                            // matches the preset at index 7 that has the same colors, so the
                            // adapter marks it and the list scrolls to 7. A single-color selection
                            // never matches.
                            if (selected != null && selected.getColorList().length > 1 && gradientList.get(index) != null
                                    && Arrays.equals(ActivityValidator.selectedGradient.getColorList(), ((GradientColor) gradientList.get(index)).getColorList())
                                    && Objects.equals(ActivityValidator.selectedGradient.getGradientType(), ((GradientColor) gradientList.get(index)).getGradientType())) {
                                // Type 1 compares radius; any other type compares angle, using
                                // Float.equals.
                                if (ActivityValidator.selectedGradient.getGradientType().intValue() == 1) {
                                    if (ActivityValidator.selectedGradient.getGradientRadius().equals(((GradientColor) gradientList.get(index)).getGradientRadius())) {
                                        this.adapter.selectedGradient = ActivityValidator.selectedGradient;
                                        this.recyclerView.scrollToPosition(index);
                                        this.adapter.notifyDataSetChanged();
                                        // Leaves the labeled block, which skips the insertion
                                        // below; the type-6 border check still runs.
                                        break selection;
                                    }
                                } else if (ActivityValidator.selectedGradient.getAngle().equals(((GradientColor) gradientList.get(index)).getAngle())) {
                                    this.adapter.selectedGradient = ActivityValidator.selectedGradient;
                                    this.recyclerView.scrollToPosition(index);
                                    this.adapter.notifyDataSetChanged();
                                    break selection;
                                }
                            }
                        }
                    }
                    // No preset matched. A size above 50 means the head holds an earlier inserted
                    // selection, so it is replaced, and the size stays 51. At exactly 50 the
                    // selection is inserted, giving 51. Below 50 nothing is inserted or marked.
                    if (gradientList.size() > 50) {
                        gradientList.remove(0);
                        gradientList.add(0, ActivityValidator.selectedGradient);
                        this.adapter.selectedGradient = ActivityValidator.selectedGradient;
                        this.recyclerView.scrollToPosition(0);
                        this.adapter.notifyDataSetChanged();
                    } else if (gradientList.size() == 50) {
                        gradientList.add(0, ActivityValidator.selectedGradient);
                        this.adapter.selectedGradient = ActivityValidator.selectedGradient;
                        this.recyclerView.scrollToPosition(0);
                        this.adapter.notifyDataSetChanged();
                    }
                } else if (gradientList.size() > 50) {
                    gradientList.remove(0);
                    GradientAdapter gradientAdapter2 = this.adapter;
                    gradientAdapter2.selectedGradient = null;
                    gradientAdapter2.notifyDataSetChanged();
                } else {
                    GradientAdapter gradientAdapter3 = this.adapter;
                    gradientAdapter3.selectedGradient = null;
                    gradientAdapter3.notifyDataSetChanged();
                }
            }
            BackgroundConfig backgroundConfig = this.background;
            // Runs after either branch, so a type-6 config borders the "none" card even though the
            // branch above may have set it transparent.
            if (backgroundConfig != null && backgroundConfig.getBackgroundType() != null && this.background.getBackgroundType().intValue() == 6) {
                this.laySelected.setBackgroundResource(R.drawable.select_bkg_texture_border);
            }
        }
    }

}

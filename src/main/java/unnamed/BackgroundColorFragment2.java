/*
 * Shows a horizontal strip of palette colours read from the colors.json asset and keeps its
 * highlight in step with one colour held in the static ActivityValidator.selectedColor. onCreate
 * seeds that colour from the BackgroundConfig argument. onViewCreated builds the list, adapter and
 * layout manager. After that, setSelectedColor and updateRecentColors mark the colour and scroll
 * to it, and add it at the front when it is not in the palette. A tap on a colour is passed to the
 * host's BackgroundListener as background type 6 before it is marked. The picker button only
 * forwards to that listener, and each teardown callback drops the view, adapter and listener
 * references.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class BackgroundColorFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Host callback for palette taps and the picker button; onDestroy and onDetach set it to null,
     * so taps after that reach no host.
     */
    public BackgroundListener colorPickerListener;
    public ColorAdapter colorAdapter;
    public RecyclerView colorRecycler;
    public ImageView pickerButton;
    public Activity activity;
    public BackgroundConfig background;

    /**
     * Holds the palette parsed in onViewCreated plus at most one extra colour at index 0 that is
     * not in the palette; the adapter is given this same list, so changes here show after a
     * notify.
     */
    public final ArrayList recentColors = new ArrayList<Integer>();
    /**
     * Set to the palette size in onViewCreated; updateRecentColors compares the list size against
     * it to decide whether the front slot for an outside colour already exists.
     */
    public int recentLimit = 0;

    /**
     * Does nothing until the list, adapter and recycler all exist, which holds between
     * onViewCreated and onDestroyView.
     */
    public final void updateRecentColors() {
        ArrayList arrayList = this.recentColors;
        if (arrayList == null || this.colorAdapter == null
                || this.colorRecycler == null) {
            return;
        }
        // A colour already in the list is only highlighted and scrolled to. The list keeps its
        // order and size.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) != null) {
                if (ActivityValidator.selectedColor == ((Integer) arrayList.get(i)).intValue()) {
                    this.colorAdapter.setSelectedColor(ActivityValidator.selectedColor);
                    this.colorRecycler.scrollToPosition(i);
                    this.colorAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        // The list is already one longer than the palette, so the old outside colour at index 0 is
        // swapped for the new one. Example: with 20 palette colours, picking X gives size 21
        // through the branch below; picking Y then removes X and puts Y at 0, so the size stays
        // 21.
        if (arrayList.size() > this.recentLimit) {
            arrayList.remove(0);
            arrayList.add(0, Integer.valueOf(ActivityValidator.selectedColor));
            this.colorAdapter.setSelectedColor(ActivityValidator.selectedColor);
            this.colorRecycler.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
            return;
        }
        // The first colour picked from outside the palette is inserted at the front, which makes
        // the list one longer than recentLimit. A list shorter than recentLimit is left unchanged.
        if (arrayList.size() == this.recentLimit) {
            arrayList.add(0, Integer.valueOf(ActivityValidator.selectedColor));
            this.colorAdapter.setSelectedColor(ActivityValidator.selectedColor);
            this.colorRecycler.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The static field is written before the views are checked. A colour chosen while the list is
     * not built is therefore still applied when onViewCreated or setUserVisibleHint runs later.
     * Any exception from the list update is printed and swallowed.
     */
    public final void setSelectedColor(int color) {
        ActivityValidator.selectedColor = color;
        try {
            if (colorAdapter != null) {
                if (colorRecycler != null) {
                    updateRecentColors();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A tapped palette colour: the host applies it as the solid background (type 6) and the list
     * marks it.
     */
    public final void onColorClick(int color) {
        if (colorPickerListener != null) {
            colorPickerListener.G0(color, 6);
        }
        setSelectedColor(color);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies BaseFragment's context field into an Activity-typed field, which onViewCreated
        // uses to resolve the adapter colours and build the layout manager.
        this.activity = this.context;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnColorPicker) {
            if (colorPickerListener != null) {
                colorPickerListener.onColorPickerClick();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // With no arguments, background stays null and the else branch below selects -1.
        if (bundle != null) {
            background = (BackgroundConfig) bundle.getSerializable("backgroundjson");
        }
        try {
            // Only background types 0 and 6 are treated as a solid colour. A missing solid colour
            // falls back to "#FFFFFF". Every other type sets -1, which as an ARGB int is also
            // opaque white. An unparsable colour string throws inside the try, so selectedColor
            // keeps its previous value.
            if (background != null && background.getBackgroundType() != null && (background.getBackgroundType() == 0 || background.getBackgroundType() == 6)) {
                ActivityValidator.selectedColor = Color.parseColor((background == null || background.getBackgroundSolidColor() == null) ? "#FFFFFF" : background.getBackgroundSolidColor());
            } else {
                ActivityValidator.selectedColor = -1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The click listener is not attached here; onViewCreated attaches it once the view is
        // fully created.
        View viewOfLayout = inflater.inflate(R.layout.background_color_fragment, container, false);
        colorRecycler = (RecyclerView) viewOfLayout.findViewById(R.id.listAllFont);
        pickerButton = (ImageView) viewOfLayout.findViewById(R.id.btnColorPicker);

        return viewOfLayout;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.colorPickerListener != null) {
            this.colorPickerListener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.colorRecycler;
        if (recyclerView != null) {
            // Detaching the adapter and nulling these fields makes setSelectedColor and
            // updateRecentColors return early until onViewCreated builds the list again.
            recyclerView.setAdapter(null);
            this.colorRecycler = null;
        }
        View view = this.pickerButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.pickerButton = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.colorPickerListener != null) {
            this.colorPickerListener = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        this.pickerButton.setOnClickListener(this);

        JSONArray jsonArray = null;
        try {
            // If this returns early, no adapter is ever created, so every later selection call is
            // a no-op for this view.
            if (!AppUtils.isContextAlive(context) || !isAdded()) {
                return;
            }
            String colorString = FileUtils3.readAssetFile(context, "colors.json");

            // The asset must be an object whose "colors" array holds objects with an "rgb" colour
            // string; a missing key or bad JSON prints the error and leaves the strip empty.
            jsonArray = new JSONObject(colorString).getJSONArray("colors");
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        ArrayList recentColorList = recentColors;
        try {
            // Clearing first means a recreated view does not duplicate the palette or keep an
            // outside colour from the previous view. A bad "rgb" value jumps to the catch below
            // and leaves the list partly filled with no adapter.
            recentColorList.clear();

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    recentColorList.add(Color.parseColor(jsonArray.getJSONObject(i).getString("rgb")));
                }
            }

            if (recentColorList.size() > 0) {
                // An empty palette leaves recentLimit at its old value, which is 0 on first use,
                // so the first selected colour is then inserted as the only entry.
                recentLimit = recentColorList.size();
                recentColorList.size();
            }
            Activity activity = this.activity;
            // The adapter receives the colour list itself and calls onColorClick for a tapped
            // colour; the transparent and white values are passed to ColorAdapter's constructor.
            this.colorAdapter = new ColorAdapter(recentColorList, this::onColorClick, ContextCompat.getColor(activity, android.R.color.transparent), ContextCompat.getColor(this.activity, R.color.white));
            this.colorAdapter.setSelectedColor(ActivityValidator.selectedColor);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            // 0 is LinearLayoutManager.HORIZONTAL.
            linearLayoutManager.setOrientation(0);
            this.colorRecycler.setLayoutManager(linearLayoutManager);
            this.colorRecycler.setAdapter(this.colorAdapter);
            Objects.toString(background);
            if (background != null && background.getBackgroundType() != null && background.getBackgroundType().intValue() != 0) {
                background.getBackgroundType().intValue();
            }
            // A solid background runs the full selection path, so a colour missing from the
            // palette is added at the front. Other types instead highlight 0, which matches only a
            // fully transparent palette entry, and scroll to the start.
            if (background != null && background.getBackgroundType() != null && (background.getBackgroundType() == 0 || background.getBackgroundType() == 6)) {
                setSelectedColor(ActivityValidator.selectedColor);
                return;
            }

            this.colorAdapter.setSelectedColor(0);
            this.colorRecycler.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // The colour is re-applied each time the fragment becomes visible, because the shared
        // static value may have changed while it was hidden.
        if (z) {
            setSelectedColor(ActivityValidator.selectedColor);
        }
    }


}

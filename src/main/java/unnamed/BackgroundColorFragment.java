/*
 * Shows a horizontal row of color swatches read from the "colors.json" asset and keeps the swatch
 * equal to the shared static ActivityValidator.textColor selected. onCreate seeds that static from
 * the TextJson argument, and onViewCreated fills recentColors and builds the ColorAdapter.
 * scrollToSelectedColor runs again whenever the page becomes visible. Clicks on the picker button
 * go to backgroundListener when one is set.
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

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class BackgroundColorFragment extends BaseFragment implements View.OnClickListener {
    public Activity activity;
    public BackgroundListener backgroundListener;
    public ColorAdapter colorAdapter;
    public RecyclerView colorList;
    public ImageView colorPickerButton;
    public TextJson textJson;
    /**
     * Boxed ARGB Integers in asset order; scrollToSelectedColor may put one extra color at index
     * 0.
     */
    public final ArrayList recentColors = new ArrayList();
    /**
     * Count of asset colors, which scrollToSelectedColor compares the list size against before
     * inserting a color.
     */
    public int recentLimit = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.textJson = (TextJson) arguments.getSerializable("textjson");
        }
        try {
            // A missing argument or color gives "#FFFFFF". A string that parseColor cannot read
            // throws IllegalArgumentException, and the catch then leaves textColor unchanged.
            ActivityValidator.textColor = Color.parseColor((this.textJson == null || this.textJson.getColor() == null) ? "#FFFFFF" : this.textJson.getColor());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_color_fragment, viewGroup, false);
        this.colorList = (RecyclerView) inflate.findViewById(R.id.listAllFont);
        this.colorPickerButton = (ImageView) inflate.findViewById(R.id.btnColorPicker);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.colorPickerButton.setOnClickListener(this);
        try {
            if (AppUtils.isContextAlive(baseActivity) && isAdded()) {
                // Expects a "colors" array of objects, each with an "rgb" string such as
                // "#FF0000", which parses to 0xFFFF0000. Any exception here skips the whole
                // adapter setup.
                JSONArray jsonArray = new JSONObject(FileUtils3.readAssetText(baseActivity, "colors.json")).getJSONArray("colors");
                // Cleared so that a recreated view does not append the asset colors twice.
                this.recentColors.clear();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        this.recentColors.add(Integer.valueOf(Color.parseColor(jsonArray.getJSONObject(i).getString("rgb"))));
                    }
                }
                // Set only from a non-empty list, so an empty asset leaves recentLimit at its
                // earlier value, which is 0 at first.
                if (this.recentColors.size() > 0) {
                    this.recentLimit = this.recentColors.size();
                    this.recentColors.size();
                }
                // Swatch taps reach onColorPreview on an ActivityCallbackAdapter of kind 22; the
                // last two arguments are the resolved transparent and white colors.
                this.colorAdapter = new ColorAdapter(this.recentColors, new ActivityCallbackAdapter(this, 22)::onColorPreview, ContextCompat.getColor(this.activity, android.R.color.transparent), ContextCompat.getColor(this.activity, R.color.white));
                this.colorAdapter.setSelectedColor(ActivityValidator.textColor);
                this.colorAdapter.setSelectedColor(ActivityValidator.textColor);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                // 0 is LinearLayoutManager.HORIZONTAL.
                linearLayoutManager.setOrientation(0);
                this.colorList.setLayoutManager(linearLayoutManager);
                this.colorList.setAdapter(this.colorAdapter);
                scrollToSelectedColor();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.colorList != null) {
            this.colorList.setAdapter(null);
            this.colorList = null;
        }
        View view = this.colorPickerButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.colorPickerButton = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.backgroundListener != null) {
            this.backgroundListener = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.backgroundListener != null) {
            this.backgroundListener = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btnColorPicker || this.backgroundListener == null) {
            return;
        }
        this.backgroundListener.onColorPickerClick();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActivityValidator.textColor = ActivityValidator.textColor;
            try {
                // The hint can arrive before onViewCreated or after onDestroyView, while these
                // fields are null, so the scroll is skipped then.
                if (this.colorAdapter != null && this.colorList != null) {
                    scrollToSelectedColor();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Searches the list in order for textColor; the first match is selected, scrolled to and
     * redrawn, and the method returns. A color not in the list is put first only when the list
     * holds at least recentLimit entries.
     */
    public final void scrollToSelectedColor() {
        ArrayList arrayList = this.recentColors;
        if (arrayList == null || this.colorAdapter == null || this.colorList == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) != null && ActivityValidator.textColor == ((Integer) arrayList.get(i)).intValue()) {
                this.colorAdapter.setSelectedColor(ActivityValidator.textColor);
                this.colorList.scrollToPosition(i);
                this.colorAdapter.notifyDataSetChanged();
                return;
            }
        }
        // Color not in the list: put it at the front
        if (arrayList.size() > this.recentLimit) {
            // Past the limit, index 0 holds an earlier inserted color, so it is replaced. Example:
            // 30 asset colors plus one custom color make 31 entries, and a second custom color
            // keeps the count at 31.
            arrayList.remove(0);
            arrayList.add(0, Integer.valueOf(ActivityValidator.textColor));
            this.colorAdapter.setSelectedColor(ActivityValidator.textColor);
            this.colorList.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
        } else if (arrayList.size() == this.recentLimit) {
            // At exactly the limit no color has been inserted yet, so the color is prepended and
            // 30 entries become 31.
            arrayList.add(0, Integer.valueOf(ActivityValidator.textColor));
            this.colorAdapter.setSelectedColor(ActivityValidator.textColor);
            this.colorList.scrollToPosition(0);
            this.colorAdapter.notifyDataSetChanged();
        }
    }
}

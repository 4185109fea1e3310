/*
 * Reads the preset gradients from a bundled JSON file and shows them in a RecyclerView strip.
 * onCreateView inflates the layout and hides the colour-picker and "none" controls. onViewCreated
 * then parses the file, turns each entry into a GradientColor with angle 0 and radius 100, and
 * hands the list to a GradientAdapter whose taps are routed through TaggedCallback with tag 9.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The gradient tab of the text editor: the preset gradients (obColorPickerGradientColors.json) in
 * a strip; a tapped one goes to listener (onGradientChanged, through TaggedCallback).
 */
public class GradientFragment extends BaseFragment {
    public BackgroundListener listener;
    public RecyclerView recyclerView;
    public GradientAdapter adapter;
    public final ArrayList gradientList = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_gradient_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        // The text tool has its own colour tab: the colour picker and "none" of the background
        // tool are not offered here.
        view.findViewById(R.id.btnColorPicker).setVisibility(View.GONE);
        view.findViewById(R.id.cardNoneColor).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment keeps gradientList across view re-creation, so without clearing it every
        // new view would append a second copy of the presets.
        gradientList.clear();
        try {
            JSONArray gradients = new JSONObject(FileUtils3.readJsonFile(baseActivity, "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
            for (int i = 0; i < gradients.length(); i++) {
                JSONObject item = gradients.getJSONObject(i);
                JSONArray colors = item.getJSONArray("colors");
                int[] values = new int[colors.length()];
                for (int c = 0; c < values.length; c++) {
                    // Color.parseColor throws on a string it cannot read, which ends the loop in
                    // the catch below.
                    values[c] = Color.parseColor(AppUtils.toHexColor(colors.get(c).toString()));
                }
                GradientColor gradient = new GradientColor();
                gradient.setGradientType(item.getInt("gradientType"));
                gradient.setIsFree(item.getInt("isFree"));
                gradient.setAngle(0.0f);
                gradient.setGradientRadius(100.0f);
                gradient.setColorList(AppUtils.colorIntsToStrings(values));
                gradientList.add(gradient);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        adapter = new GradientAdapter(0);
        // The adapter holds this same list object, not a copy.
        adapter.items = gradientList;
        adapter.defaultColor = Color.TRANSPARENT;
        adapter.highlightColor = Color.WHITE;
        adapter.listener = new TaggedCallback(this, 9);
        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        // Portrait lays the strip out horizontally; any other orientation stacks it vertically.
        layoutManager.setOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}

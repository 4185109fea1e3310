/*
 * Shows a horizontal list of preset colors read from the colors.json asset and keeps the static
 * ActivityValidator.currentColor highlighted in it. onCreate seeds that color from the "shapejson"
 * argument, falling back to white. onViewCreated loads the presets, builds the adapter and calls
 * refreshRecentColors, and setUserVisibleHint repeats that refresh each time the page becomes
 * visible. A current color that is not among the presets gets one extra slot at the front, and the
 * next such color replaces it there.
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

public class ColorPickerFragment extends BaseFragment implements View.OnClickListener
{
	public ColorAdapter adapter;

	public BackgroundListener listener;

	public Activity hostActivity;

	public RecyclerView colorList;
	public ImageView pickerButton;

	public ShapeLayerJson shape;
	/**
	 * Holds Integer ARGB values from the asset plus at most one prepended custom color. The field
	 * is final, so onViewCreated clears and refills the list instead of replacing it.
	 */
	public final ArrayList recentColors = new ArrayList();

	/**
	 * Number of presets loaded. It stays 0 if the asset gives none, and then the first refresh
	 * prepends the current color to the empty list.
	 */
	public int recentMax = 0;

	// Highlights the current color, putting it first when the list lacks it
	public final void refreshRecentColors()
	{
		final ArrayList arraylist = recentColors;
		// Returns quietly before onViewCreated has built the adapter and after onDestroyView has
		// cleared it.
		if(arraylist == null || adapter == null || colorList == null) return;
		int i = 0;
		while(true)
		{
			if(i >= arraylist.size())
				break;
			// Null entries are skipped. A match only moves the highlight and the scroll position;
			// the list order is left alone.
			if(arraylist.get(i) != null && ActivityValidator.currentColor == ((Integer)arraylist.get(i)).intValue())
			{
				adapter.setSelectedColor(ActivityValidator.currentColor);
				colorList.scrollToPosition(i);
				adapter.notifyDataSetChanged();
				return;
			}
			i++;
		}

		// A size above recentMax means a custom color already sits at index 0, so it is swapped
		// for the new one. Example: 12 presets give recentMax 12, and one missing color makes the
		// list 13 long. The next missing color removes index 0 and inserts itself, so the list
		// stays at 13.
		if(arraylist.size() > recentMax)
		{
			arraylist.remove(0);
			arraylist.add(0, ActivityValidator.currentColor);
			adapter.setSelectedColor(ActivityValidator.currentColor);
			colorList.scrollToPosition(0);
			adapter.notifyDataSetChanged();
			return;
		}

		// A size equal to recentMax means there is no custom slot yet, so the list grows by one. A
		// list shorter than recentMax falls through both branches unchanged.
		if(arraylist.size() == recentMax)
		{
			arraylist.add(0, ActivityValidator.currentColor);
			adapter.setSelectedColor(ActivityValidator.currentColor);
			colorList.scrollToPosition(0);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		this.hostActivity = baseActivity;
	}

	@Override
	public final void onClick(View v)
	{
		if(v.getId() == R.id.btnColorPicker)
		{
			final BackgroundListener activity = listener;
			if(activity != null)
				activity.showColorPicker();
		}
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		final Bundle arg = getArguments();
		if(arg != null)
		{
			// The argument may be absent, or may carry a shape with no color. In either case the
			// white default below applies.
			shape = (ShapeLayerJson) arg.getSerializable("shapejson");
		}
		try
		{
			final ShapeLayerJson shapeLayerJson = shape;
			String s = "#FFFFFF";
			if(shapeLayerJson != null && shapeLayerJson.getColor() != null)
			{
				s = shape.getColor();
			}
			// parseColor throws on a malformed string. The catch then leaves currentColor holding
			// whatever value it had before.
			ActivityValidator.currentColor = Color.parseColor(s);
		}
		catch(Throwable throwable)
		{
			throwable.printStackTrace();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = layoutInflater.inflate(R.layout.background_color_fragment, viewgroup, false);
		colorList = view.findViewById(R.id.listAllFont);
		pickerButton = view.findViewById(R.id.btnColorPicker);
		return view;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		if(listener != null)
			listener = null;
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		if(colorList != null)
		{
			// Detaching the adapter and click listener, and nulling these fields, makes
			// refreshRecentColors and setUserVisibleHint skip their work until onViewCreated
			// builds the view again.
			colorList.setAdapter(null);
			colorList = null;
		}
		if(pickerButton != null)
		{
			pickerButton.setOnClickListener(null);
			pickerButton = null;
		}
		if(adapter != null)
			adapter = null;
	}

	@Override
	public final void onDetach()
	{
		super.onDetach();
		if(listener != null)
			listener = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		pickerButton.setOnClickListener(this);
		JSONArray arr = null;
		try
		{
			// Returns without building an adapter when the activity is gone or the fragment is
			// detached. A read or JSON failure does the same after printing the trace.
			if(AppUtils.isContextAlive(baseActivity) && isAdded())
			{
				final String json = FileUtils3.readAssetFile(baseActivity, "colors.json");
				final JSONObject jsd = new JSONObject(json);
				arr = jsd.getJSONArray("colors");
			}
			else return;
		}
		catch(Throwable ex)
		{
			ex.printStackTrace();
			return;
		}

		try
		{
			recentColors.clear();

			if(arr != null)
				for(int i = 0; i < arr.length(); i++)
				{
					final JSONObject colors = arr.getJSONObject(i);
					// Each element needs an "rgb" string that Color.parseColor accepts. One bad
					// entry ends this block, which leaves the list partly filled and no adapter
					// set.
					recentColors.add(Color.parseColor(colors.getString("rgb")));
				}

			if(recentColors.size() > 0)
			{
				recentMax = recentColors.size();
				recentColors.size();
			}

			adapter = new ColorAdapter(recentColors, new TaggedCallback(this, 14), ContextCompat.getColor(hostActivity, android.R.color.transparent), ContextCompat.getColor(hostActivity, R.color.white));
			adapter.setSelectedColor(ActivityValidator.currentColor);
			adapter.setSelectedColor(ActivityValidator.currentColor);
			final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
			// Orientation 0 is LinearLayoutManager.HORIZONTAL, so the swatches scroll sideways.
			linearLayoutManager.setOrientation(0);
			colorList.setLayoutManager(linearLayoutManager);
			colorList.setAdapter(adapter);
			refreshRecentColors();
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}

	}

	@Override
	public final void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		if(visible)
		{
			final int argb = ActivityValidator.currentColor;

			try
			{
				ActivityValidator.currentColor = argb;

				// A hint that arrives before the view exists is covered by the refresh that
				// onViewCreated makes itself.
				if(adapter != null && colorList != null)
				{
					refreshRecentColors();
				}
			}
			catch(Throwable throwable)
			{
				throwable.printStackTrace();
			}
		}
	}
}

/*
 * Shows a list of texture URLs and lets the user pick one, clear it in favour of a plain colour,
 * or open a separate screen to build a custom pattern. onCreate reads the TextJson argument and
 * onCreateView finds the views. onViewCreated fills textureUrls from the texture.json asset,
 * builds the TextureAdapter over that same list and attaches it, so the views must exist before it
 * runs. The current choice lives in static ActivityValidator fields (selectedUrl, seekLevel,
 * useCustomColor), which updateSelectedTexture reconciles with the list on view creation and
 * whenever the fragment becomes visible. Choices are reported through callback when it is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.text.activity.TextPatternActivityLandscape;
import com.ui.imageeditor.text.activity.TextPatternActivityPortrait;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class PatternFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * The texture URLs shown in the list. The adapter holds this same list object, so edits here
     * appear after notifyDataSetChanged.
     */
    public final ArrayList textureUrls = new ArrayList();
    public BackgroundListener callback;
    public TextureAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout listOptionLayout;
    public RangeSeekBar patternSeekBar;
    public String pendingUrl = "";
    public Activity activity;
    public CardView customPatternCard;
    public CardView noneColorCard;
    public RelativeLayout selectedLayout;
    public TextJson textJson;
    public LinearLayout textureOptionLayout;

    /**
     * Highlights ActivityValidator.selectedUrl in the list. With no selection, or with no adapter
     * or list yet, it clears any highlight; a URL already in the list is highlighted and scrolled
     * to. Otherwise the URL goes to the top: past 20 entries it replaces the first (25 stays 25),
     * at exactly 20 it is inserted (20 becomes 21), and below 20 nothing changes.
     */
    public final void updateSelectedTexture() {
        String selectedUrl = ActivityValidator.selectedUrl;
        ArrayList textureUrls = this.textureUrls;
        if (textureUrls == null || selectedUrl == null || selectedUrl.isEmpty() || this.adapter == null || this.recyclerView == null) {
            TextureAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setSelectedUrl("");
                this.adapter.notifyDataSetChanged();
            }
            return;
        }
        textureUrls.size();
        for (int i = 0; i < textureUrls.size(); i++) {
            if (textureUrls.get(i) != null && ActivityValidator.selectedUrl.equals(textureUrls.get(i))) {
                this.adapter.setSelectedUrl(ActivityValidator.selectedUrl);
                this.recyclerView.scrollToPosition(i);
                this.adapter.notifyDataSetChanged();
                return;
            }
        }
        textureUrls.size();
        if (textureUrls.size() > 20) {
            textureUrls.remove(0);
            textureUrls.add(0, ActivityValidator.selectedUrl);
            this.adapter.setSelectedUrl(ActivityValidator.selectedUrl);
            this.recyclerView.scrollToPosition(0);
            this.adapter.notifyDataSetChanged();
            return;
        }
        if (textureUrls.size() == 20) {
            textureUrls.add(0, ActivityValidator.selectedUrl);
            this.adapter.setSelectedUrl(ActivityValidator.selectedUrl);
            this.recyclerView.scrollToPosition(0);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps the shared level 1–5 onto the seek bar in quarter steps: 1 gives 0, 3 gives 50 and 5
     * gives 100. Any other level leaves the bar untouched.
     */
    public final void setSeekProgressForLevel(int level) {
        if (level != 1) {
            if (level != 2) {
                if (level != 3) {
                    if (level != 4) {
                        if (level == 5) {
                            patternSeekBar.setProgress(100.0f);
                        }
                    } else {
                        patternSeekBar.setProgress(75.0f);
                    }
                } else {
                    patternSeekBar.setProgress(50.0f);
                }
            } else {
                patternSeekBar.setProgress(25.0f);
            }
        } else {
            patternSeekBar.setProgress(0.0f);
        }
    }

    /**
     * Handles the result of the custom-pattern screen started in onClick. The request code 2712
     * must match the one used there, and -1 is Activity.RESULT_OK.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2712 && resultCode == -1 && intent != null) {
            String stringExtra = intent.getStringExtra("pattern_image_path");
            int index = 0;
            while (true) {
                ArrayList arrayList = this.textureUrls;
                if (index >= arrayList.size()) {
                    break;
                }
                if (arrayList.get(index) != null && (((String) arrayList.get(index)).startsWith("http://") || ((String) arrayList.get(index)).startsWith("https://"))) {
                    arrayList.remove(arrayList.get(index));
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                    break;
                }
                index++;
            }
            // The returned image path is forwarded with code 3; without a callback, the result is
            // dropped.
            BackgroundListener backgroundListener = this.callback;
            if (backgroundListener != null) {
                backgroundListener.applyTexture(3, stringExtra);
                return;
            }
        }
    }

    /**
     * Takes the activity from the base class's hostActivity rather than from context; asset
     * reading, colours and intents later go through this field.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = hostActivity;
    }

    /**
     * Handles two cards, the none-colour card and the custom-pattern card; any other id is
     * ignored.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.cardNoneColor) {
            if (id == R.id.layCustomPattern) {
                this.adapter.getClass();
                this.adapter.notifyDataSetChanged();
                // Configuration orientation 1 is portrait. The portrait editor gets
                // Constants.orientation and the landscape one gets DEFAULT_MODE (0), both in the
                // bundle extra and under the same request code.
                if (getResources().getConfiguration().orientation == 1) {
                    Intent intent = new Intent(this.activity, (Class<?>) TextPatternActivityPortrait.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orientation", Constants.orientation);
                    intent.putExtra("bundle", bundle);
                    startActivityForResult(intent, 2712);
                    return;
                }
                Intent intent2 = new Intent(this.activity, (Class<?>) TextPatternActivityLandscape.class);
                Bundle bundle2 = new Bundle();
                String str = Constants.defaultText;
                bundle2.putInt("orientation", DEFAULT_MODE);
                intent2.putExtra("bundle", bundle2);
                startActivityForResult(intent2, 2712);
                return;
            }
            return;
        }
        // Clearing the texture needs a callback. It resets the shared selection (no URL, no custom
        // colour, level 3, which is 50 on the seek bar) and applies the TextJson colour with code
        // 11, or ActivityValidator.defaultColor when no colour is set; Color.parseColor throws on
        // an unparsable string.
        if (this.callback != null) {
            this.selectedLayout.setBackgroundResource(R.drawable.select_bkg_texture_border);
            ActivityValidator.useCustomColor = false;
            ActivityValidator.selectedUrl = "";
            ActivityValidator.seekLevel = 3;
            this.adapter.setSelectedUrl(null);
            this.adapter.notifyDataSetChanged();
            BackgroundListener backgroundListener = this.callback;
            TextJson textJson = this.textJson;
            backgroundListener.applyColor((textJson == null || textJson.getColor() == null || this.textJson.getColor().isEmpty()) ? ActivityValidator.defaultColor : Color.parseColor(this.textJson.getColor()), 11);
        }
    }

    /**
     * Reads the serialized TextJson stored under textjson; it stays null when there are no
     * arguments.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.textJson = (TextJson) arguments.getSerializable("textjson");
        }
        Objects.toString(this.textJson);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.text_texture_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllTexture);
        this.textureOptionLayout = (LinearLayout) inflate.findViewById(R.id.layTextureOption);
        this.listOptionLayout = (LinearLayout) inflate.findViewById(R.id.layListOption);
        this.patternSeekBar = (RangeSeekBar) inflate.findViewById(R.id.patternSeekbar);
        this.customPatternCard = (CardView) inflate.findViewById(R.id.layCustomPattern);
        this.noneColorCard = (CardView) inflate.findViewById(R.id.cardNoneColor);
        this.selectedLayout = (RelativeLayout) inflate.findViewById(R.id.laySelected);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Detaches the adapter and drops both references. Because updateSelectedTexture checks for
     * null, it returns early until onViewCreated builds them again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.customPatternCard.setOnClickListener(this);
        this.noneColorCard.setOnClickListener(this);
        // Outside portrait, the option row is hidden and seek-bar changes go to an ActionHandler;
        // in portrait, no listener is attached.
        if (getResources().getConfiguration().orientation != 1) {
            this.textureOptionLayout.setVisibility(View.GONE);
            this.patternSeekBar.setOnRangeChangedListener(new ActionHandler(this, 21));
        }
        ArrayList arrayList = this.textureUrls;
        // Rebuilds the list: a selected remote URL goes first, then each url from the asset's
        // texture array. Any failure, such as a missing asset or bad JSON, is printed, and the
        // list keeps whatever was added before the failure.
        try {
            arrayList.clear();
            JSONArray jSONArray = new JSONObject(FileUtils3.readAsset(this.activity, "texture.json")).getJSONArray("texture");
            if (!ActivityValidator.selectedUrl.isEmpty() && (ActivityValidator.selectedUrl.startsWith("https://") || ActivityValidator.selectedUrl.startsWith("http://"))) {
                arrayList.add(ActivityValidator.selectedUrl);
            }
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(jSONArray.getJSONObject(i).getString("url"));
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        Activity activity = this.activity;
        ActivityCallbackAdapter activityCallbackAdapter = new ActivityCallbackAdapter(this, 23);
        int color = ContextCompat.getColor(activity, android.R.color.transparent);
        ContextCompat.getColor(this.activity, R.color.white);
        // The adapter is filled field by field, and its item list is then replaced by textureUrls
        // itself rather than a copy.
        TextureAdapter textureAdapter = new TextureAdapter();
        textureAdapter.items = new ArrayList();
        textureAdapter.selectedPosition = -1;
        textureAdapter.clickListener = activityCallbackAdapter;
        textureAdapter.selectedColor = color;
        textureAdapter.imageLoader = new ImageLoader2(activity);
        textureAdapter.items = arrayList;
        arrayList.size();
        textureAdapter.holder = new TypedHolder(activity);
        this.adapter = textureAdapter;
        if (!ActivityValidator.selectedUrl.isEmpty()) {
            this.adapter.getClass();
            this.adapter.setSelectedUrl(ActivityValidator.selectedUrl);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        // LinearLayoutManager orientation 0 is horizontal and 1 is vertical: the list is a
        // horizontal strip only while attached in portrait, and vertical otherwise.
        if (!isAdded() || this.activity.getResources().getConfiguration().orientation != 1) {
            linearLayoutManager.setOrientation(1);
        } else {
            linearLayoutManager.setOrientation(0);
        }
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Runs after the adapter is attached, so the highlight and scroll position apply to the
        // live list.
        updateSelectedTexture();
    }

    /**
     * When the fragment becomes visible, it reapplies the shared selection and seek level,
     * skipping the seek bar if it does not exist yet. Any failure is printed rather than passed
     * on.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                updateSelectedTexture();
                if (this.patternSeekBar != null) {
                    setSeekProgressForLevel(ActivityValidator.seekLevel);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}

/*
 * Shows a scrollable list of background texture URLs, read by FileUtils3.readJson under the name
 * texture.json, and lets the user pick no texture, a list texture, or a custom pattern from a
 * separate activity. The current choice lives in static fields of ActivityValidator: onCreate
 * seeds them from the BackgroundConfig argument, the click and result handlers change them, and
 * refreshTextureSelection and setUserVisibleHint read them to highlight the list and set the seek
 * bar. textureUrls is the same list object the adapter renders, so edits to it show after
 * notifyDataSetChanged. Choices reach the host through BackgroundListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import com.ui.imageeditor.background.BackgroundPatternActivityLandscape;
import com.ui.imageeditor.background.BackgroundPatternActivityPortrait;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

public class BackgroundTextureFragment extends BaseFragment implements View.OnClickListener {
    public static final int defaultOrientation = 0;
    /**
     * Texture URL strings in display order; onViewCreated hands this same list to the adapter, and
     * onActivityResult and refreshTextureSelection edit it in place.
     */
    public final ArrayList textureUrls = new ArrayList<>();
    public Activity activity;
    public RecyclerView recyclerView;
    public LinearLayout textureOptionLayout;
    public LinearLayout listOptionLayout;
    public CardView noneColorCard;
    public RelativeLayout selectedLayout;
    public CardView customPatternCard;
    public BackgroundListener listener;
    public String currentPath = "";
    /**
     * Read from the backgroundjson argument in onCreate; it stays null when no arguments were
     * given, and every reader checks for that.
     */
    public BackgroundConfig backgroundModel;
    public RangeSeekBar patternSeekBar;
    public TextureCardAdapter adapter;

    /**
     * Maps a pattern type of 1 to 5 onto the seek bar in steps of 25, so 3 gives 50 and 5 gives
     * 100; any other value leaves the bar where it is.
     */
    public final void setPatternProgress(int val) {
        switch (val) {

            case 1:
                this.patternSeekBar.setProgress(0.0F);
                break;
            case 2:
                this.patternSeekBar.setProgress(25.0F);
                break;
            case 3:
                this.patternSeekBar.setProgress(50.0F);
                break;
            case 4:
                this.patternSeekBar.setProgress(75.0F);
                break;
            case 5:
                this.patternSeekBar.setProgress(100.0F);
                break;
        }

    }

    @Override
    public final void onActivityResult(
        int requestCode, int resultCode,
        Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2712 is the request code both branches of onClick use to launch the pattern activity,
        // and -1 is Activity.RESULT_OK, so a cancelled pick or a null result intent changes
        // nothing.
        if (requestCode == 2712 && resultCode == -1
            && data != null
        ) {
            // getStringExtra gives null when the extra is missing, and that null is passed on to
            // the listener unchanged.
            String imgPath =
                data.getStringExtra(
                    "pattern_image_path");

            // Drop the first remote texture so the custom pattern can take its place
            for (int i = 0; i < this.textureUrls.size();
                ++i) {
                if (textureUrls.get(i) != null && (((String) this.textureUrls.get(i)).startsWith("http://") || ((String) this.textureUrls.get(i)).startsWith("https://"))) {
                    this.textureUrls.remove(this.textureUrls.get(i));
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                    // Stopping after one removal also keeps the loop from skipping the element
                    // that shifts into index i.
                    break;
                }
            }

            // The picked path goes to the listener with type code 3 only after the list edit; with
            // no listener the list is still trimmed.
            if (this.listener != null)
                this.listener.onBackgroundChanged(
                    3, imgPath);

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The activity field comes from BaseFragment's baseActivity rather than the passed
        // context; onViewCreated uses it for colours, the JSON read and the image loader, so it
        // must be set before the view is built.
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.cardNoneColor:
                // With no listener set, nothing happens, not even the highlight.
                if (this.listener != null) {
                    this.selectedLayout.setBackgroundResource(R.drawable.select_bkg_texture_border);
                    // Clearing the shared pattern state makes a later refreshTextureSelection take
                    // its empty-path branch and resets the seek bar to 50 on the next visibility
                    // change.
                    ActivityValidator.patternApplied = false;
                    ActivityValidator.selectedPatternPath = "";
                    ActivityValidator.patternType = 3;
                    this.adapter.selectTexture(null);
                    this.adapter.notifyDataSetChanged();
                    if (this.listener != null) {
                        // Uses the model's solid colour string parsed by Color.parseColor when it
                        // is present and non-empty, else ActivityValidator.defaultBackgroundColor,
                        // and reports it with code 6.
                        this.listener.onBackgroundColorChanged((this.backgroundModel == null || this.backgroundModel.getBackgroundSolidColor() == null || this.backgroundModel.getBackgroundSolidColor().isEmpty()) ? ActivityValidator.defaultBackgroundColor : Color.parseColor(this.backgroundModel.getBackgroundSolidColor()), 6);
                    }
                }
                break;
            case R.id.layCustomPattern:
                this.adapter.notifyDataSetChanged();

                // Portrait launches the portrait pattern activity passing
                // Constants.currentOrientation; any other orientation launches the landscape one
                // with a fixed orientation of 0. Both use request code 2712, which
                // onActivityResult checks.
                if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                    Intent intent =
                        new Intent(
                            activity,
                            BackgroundPatternActivityPortrait.class);
                    Bundle bundle =
                        new Bundle();
                    bundle.putInt("orientation",
                            Constants.currentOrientation);
                    intent.putExtra("bundle",
                        bundle);
                    startActivityForResult(
                        intent, 2712);
                } else {
                    Intent intent =
                        new Intent(
                            activity,
                            BackgroundPatternActivityLandscape.class);
                    Bundle bundle =
                        new Bundle();
                    bundle.putInt("orientation",
                        0);
                    intent.putExtra("bundle",
                        bundle);
                    this.startActivityForResult(
                        intent, 2712);
                }
                break;
            default:
                return;

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragmentArguments = this.getArguments();

        if (fragmentArguments != null) {
            // getSerializable returns null when the backgroundjson key is absent, leaving
            // backgroundModel null.
            this.backgroundModel =
                (BackgroundConfig) fragmentArguments.getSerializable("backgroundjson");
        }
        Objects.toString(this.backgroundModel);

        try {
            // Only background type 5 with a non-empty pattern URL and a pattern type restores the
            // saved pattern; every other case resets the static state to an empty path and type 3,
            // so a choice left over from an earlier instance does not carry in.
            if (this.backgroundModel != null && this.backgroundModel.getBackgroundType() != null && this.backgroundModel.getBackgroundType() == 5) {
                if (this.backgroundModel != null && this.backgroundModel.getBackgroundPatternUrl() != null && !this.backgroundModel.getBackgroundPatternUrl().isEmpty() && this.backgroundModel.getBackgroundPatternType() != null) {
                    ActivityValidator.selectedPatternPath = this.backgroundModel.getBackgroundPatternUrl();
                    ActivityValidator.patternType = this.backgroundModel.getBackgroundPatternType();
                } else {
                    ActivityValidator.selectedPatternPath = "";
                    ActivityValidator.patternType = 3;
                }
            } else {
                ActivityValidator.selectedPatternPath = "";
                ActivityValidator.patternType = 3;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ids bound here must exist in text_texture_fragment, because onViewCreated
        // dereferences the fields without null checks.
        View view = inflater.inflate(R.layout.text_texture_fragment, container, false);
        this.recyclerView = view.findViewById(R.id.listAllTexture);
        this.textureOptionLayout = view.findViewById(R.id.layTextureOption);
        this.listOptionLayout = view.findViewById(R.id.layListOption);
        this.patternSeekBar = view.findViewById(R.id.patternSeekbar);
        this.customPatternCard = view.findViewById(R.id.layCustomPattern);
        this.noneColorCard = view.findViewById(R.id.cardNoneColor);
        this.selectedLayout = view.findViewById(R.id.laySelected);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dropping the adapter and recycler references lets the old view hierarchy be collected
        // while the fragment lives on; refreshTextureSelection checks both for null and so skips
        // its list work afterwards.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.customPatternCard.setOnClickListener(this);
        this.noneColorCard.setOnClickListener(this);
        // 1 is Configuration.ORIENTATION_PORTRAIT, so only non-portrait layouts hide the texture
        // options and listen to the pattern seek bar.
        if (this.getResources().getConfiguration().orientation
            != 1) {
            this.textureOptionLayout.setVisibility(View.GONE);
            this.patternSeekBar.setOnRangeChangedListener(new MultiTypeHandler(this, 6));
        }

        try {
            // Clearing first keeps a recreated view from doubling the list.
            this.textureUrls.clear();
            String json = FileUtils3.readJson(this.activity, "texture.json");
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonObjectArray = jsonObject.getJSONArray("texture");
            // A stored remote pattern path goes first so it sits at the head of the list; local
            // paths are not added here.
            if (ActivityValidator.selectedPatternPath != null && !ActivityValidator.selectedPatternPath.isEmpty() && (ActivityValidator.selectedPatternPath.startsWith("https://") || ActivityValidator.selectedPatternPath.startsWith("http://"))) {
                this.textureUrls.add(ActivityValidator.selectedPatternPath);
            }

            if (jsonObjectArray != null) {
                // Each array element must be an object with a url string; a read or parse error at
                // any point is only printed, leaving whatever was added so far.
                for (int i = 0; i < jsonObjectArray.length(); ++i) {
                    this.textureUrls.add(jsonObjectArray.getJSONObject(i).getString("url"));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        TypedHolder clickHolder = new TypedHolder(this, 5);
        int transparentColor = ContextCompat.getColor(this.activity, android.R.color.transparent);
        ContextCompat.getColor(this.activity, R.color.white);
        TextureCardAdapter textureAdapter = new TextureCardAdapter();
        textureAdapter.textureNames = new ArrayList<>();
        textureAdapter.selectedIndex = -1;
        textureAdapter.placeholder = clickHolder;
        textureAdapter.unselectedColor = transparentColor;
        textureAdapter.imageLoader = new ImageLoader2(this.activity);
        // Assigning textureUrls replaces the empty list set just above, so the adapter and the
        // fragment share one list.
        textureAdapter.textureNames = this.textureUrls;
        textureAdapter.debugLogger = new TypedHolder(this.activity);
        this.adapter = textureAdapter;
        // When no path is stored but the type is 6, selectTexture still receives that empty or
        // null path.
        if (ActivityValidator.selectedPatternPath != null && !ActivityValidator.selectedPatternPath.isEmpty()) {
            this.adapter.selectTexture(ActivityValidator.selectedPatternPath);
        } else if (this.backgroundModel != null && this.backgroundModel.getBackgroundType() != null && this.backgroundModel.getBackgroundType() == 6) {
            this.adapter.selectTexture(ActivityValidator.selectedPatternPath);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        // isAdded guards the resources lookup; portrait gives a horizontal strip, and any other
        // case, including not added, a vertical list.
        if (this.isAdded() && this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshTextureSelection();
    }


    /**
     * Highlights ActivityValidator.selectedPatternPath in the list and scrolls to it; the list
     * work needs both the adapter and the recycler view, so it is skipped before onViewCreated and
     * after onDestroyView.
     */
    public final void refreshTextureSelection() {
        String path = ActivityValidator.selectedPatternPath;

        if (this.textureUrls != null && path != null && !path.isEmpty() && this.adapter != null && this.recyclerView != null) {
            boolean isFound = false;
            int i = 0;
            while (true) {
                // Linear search for an entry equal to the path; the first match is selected and
                // scrolled to.
                if (i < this.textureUrls.size()) {
                    if (this.textureUrls.get(
                        i) != null && path.equals(this.textureUrls.get(
                        i))) {
                        this.adapter.selectTexture(path);
                        this.recyclerView.scrollToPosition(i);
                        this.adapter.notifyDataSetChanged();
                        isFound = true;
                        break;
                    }

                    ++i;
                    continue;
                }
                break;
            }

            // For any background type other than 6 the selected layout gets the R.color.trans
            // background, whether or not the path was found.
            if (this.backgroundModel != null && this.backgroundModel.getBackgroundType() != null && this.backgroundModel.getBackgroundType() != 6) {
                this.selectedLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.trans));
            }

            // Put a selected path that is not in the list at the front
            if (!isFound) {
                this.textureUrls.size();
                // With more than 20 entries the head entry is replaced, so 25 stays 25; with
                // exactly 20 the path is inserted, giving 21; with fewer than 20 nothing is added
                // or selected.
                if (this.textureUrls.size() > 20) {
                    this.textureUrls.remove(0);
                    this.textureUrls.add(0, path);
                    this.adapter.selectTexture(path);
                    this.recyclerView.scrollToPosition(0);
                    this.adapter.notifyDataSetChanged();
                } else if (this.textureUrls.size() == 20) {
                    this.textureUrls.add(0, path);
                    this.adapter.selectTexture(path);
                    this.recyclerView.scrollToPosition(0);
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Empty or missing path, or no list yet: clear the adapter's selection and, for type
            // 6, mark the selected layout with the border.
            if (this.adapter != null) {
                this.adapter.selectTexture("");
                this.adapter.notifyDataSetChanged();
            }

            if (this.backgroundModel != null && this.backgroundModel.getBackgroundType() != null && this.backgroundModel.getBackgroundType() == 6) {
                this.selectedLayout.setBackgroundResource(R.drawable.select_bkg_texture_border);
            }
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list highlight and the seek bar are re-synced
        // from the shared ActivityValidator state.
        if (isVisibleToUser) {
            try {
                this.refreshTextureSelection();
                // The seek bar exists only after onCreateView, so an earlier call skips it; any
                // exception here is printed and swallowed.
                if (this.patternSeekBar != null) {
                    this.setPatternProgress(ActivityValidator.patternType);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


}

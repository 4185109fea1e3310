/*
 * Shows the animated background videos of a BackgroundConfig in a horizontal list, or a button
 * that opens a collection when the config has none. onCreate reads the config from the
 * "backgroundjson" argument. onCreateView then chooses which layout is visible and fills the list.
 * onViewCreated wires both buttons to onClick, which hands off to the BackgroundListener in
 * callback. onDestroyView, onDetach and onDestroy drop the button and listener references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

public class BackgroundVideoReplaceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Taken from the inherited baseActivity in onAttach and later used as the layout manager's
     * context.
     */
    public Activity activity;
    /**
     * Assigned from outside. Taps do nothing while it is null, and it is cleared in onDetach and
     * onDestroy.
     */
    public BackgroundListener callback;

    /**
     * Stays null unless the arguments carry "backgroundjson". In that case onCreateView leaves
     * both layouts at their inflated visibility.
     */
    public BackgroundConfig backgroundJson = null;
    public LinearLayout fromCollectionButton, moreCollectionLayout;
    public RecyclerView colorList;
    public PremiumAdapter adapter;
    public ImageView moreCollectionButton;

    /**
     * Cleared and refilled by loadBackgroundVideos. The adapter is given this same list object as
     * its items, not a copy.
     */
    public final ArrayList videoList = new ArrayList();

    public BackgroundVideoReplaceFragment() {
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = baseActivity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_animated_video_replace_fragment, container, false);

        fromCollectionButton = view.findViewById(R.id.btnFromCollection);
        colorList = view.findViewById(R.id.listAllColor);
        moreCollectionButton = view.findViewById(R.id.btnMoreCollection);
        moreCollectionLayout = view.findViewById(R.id.linearMoreCollection);

        // The video list is shown only for background type 4 with a non-null animated video
        // object. Every other type, for example 2, hides linearMoreCollection and shows
        // btnFromCollection.
        if (backgroundJson != null) {
            if (backgroundJson.getBackgroundType() != null) {
                if (backgroundJson.getBackgroundType() == 4) {
                    if (backgroundJson.getBackgroundAnimatedVideo() != null) {
                        moreCollectionLayout.setVisibility(View.VISIBLE);
                        fromCollectionButton.setVisibility(View.GONE);
                        loadBackgroundVideos(backgroundJson);
                    } else {
                        moreCollectionLayout.setVisibility(View.GONE);
                        fromCollectionButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    moreCollectionLayout.setVisibility(View.GONE);
                    fromCollectionButton.setVisibility(View.VISIBLE);
                }
            } else {
                moreCollectionLayout.setVisibility(View.GONE);
                fromCollectionButton.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both buttons share this fragment's onClick, which tells them apart by view id.
        fromCollectionButton.setOnClickListener(this);
        moreCollectionButton.setOnClickListener(this);

    }

    public final void onDestroyView() {
        super.onDestroyView();
        // The buttons are unset and nulled here, so the delayed re-enable runnables posted in
        // onClick find null and do nothing.
        if (fromCollectionButton != null) {
            fromCollectionButton.setOnClickListener(null);
            fromCollectionButton = null;
        }
        if (moreCollectionButton != null) {
            moreCollectionButton.setOnClickListener(null);
            moreCollectionButton = null;
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnFromCollection) {
            if (fromCollectionButton != null) {
                // Disabled for 100 ms to drop rapid repeat taps. The runnable re-checks the field
                // because onDestroyView may have nulled it in the meantime.
                fromCollectionButton.setEnabled(false);
                new Handler().postDelayed(() -> {
                    if (fromCollectionButton != null) {
                        fromCollectionButton.setEnabled(true);
                    }
                }, 100);
            }
            if (callback != null) {
                callback.openCollection();
            }
        } else if (id == R.id.btnMoreCollection) {
            if (moreCollectionButton != null) {
                moreCollectionButton.setEnabled(false);
                new Handler().postDelayed(() -> {
                    if (moreCollectionButton != null) {
                        moreCollectionButton.setEnabled(true);
                    }
                }, 100);
            }
            if (callback != null) {
                callback.openCollection();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so backgroundJson is ready when the layout visibility is
        // chosen.
        Bundle arguments = getArguments();
        if (arguments != null) {
            backgroundJson = (BackgroundConfig) arguments.getSerializable("backgroundjson");
        }
    }


    public final void loadBackgroundVideos(BackgroundConfig layerLevelConfig) {

        videoList.clear();
        // Repeats the type 4 and video checks from onCreateView. A call with any other config only
        // empties the list and keeps the old adapter.
        if (layerLevelConfig != null && layerLevelConfig.getBackgroundType() != null && layerLevelConfig.getBackgroundType() == 4 && layerLevelConfig.getBackgroundAnimatedVideo() != null) {
            BackgroundAnimatedVideo videoObject = layerLevelConfig.getBackgroundAnimatedVideo();
            if (videoObject != null) {
                // A null or empty video list leaves colorList without a new adapter.
                if (videoObject.getBackgroundVideo() != null && videoObject.getBackgroundVideo().size() > 0) {
                    videoList.addAll(videoObject.getBackgroundVideo());
                    if (videoList.size() > 0) {
                        // Each successful load builds a new PremiumAdapter, with MultiHandler code
                        // 6 as its listener, and a new horizontal LinearLayoutManager for
                        // colorList.
                        MultiHandler automationListener = new MultiHandler(this, 6);
                        PremiumAdapter premiumAdapter = new PremiumAdapter(0);
                        new ArrayList();
                        premiumAdapter.listener = automationListener;
                        premiumAdapter.items = videoList;
                        adapter = premiumAdapter;
                        LinearLayoutManager lnLayoutManager = new LinearLayoutManager(activity);
                        lnLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        colorList.setLayoutManager(lnLayoutManager);
                        colorList.setAdapter(adapter);
                    }
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (callback != null) {
            callback = null;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            callback = null;
        }
    }
}

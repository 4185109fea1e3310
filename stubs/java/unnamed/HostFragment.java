// Stands in for the main (host) screen of the maker's stock video library (com.talrono stockvideo),
// which is not available: the search field, the video info dialog parts and the choice of a video.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

/**
 * Host fragment of the stock video picker. A chosen video goes back to the calling activity as
 * JSON under EXTRA_SELECTED_VIDEO, after the interstitial the free user sees.
 */
public class HostFragment extends Fragment implements AdListener2 {

    /** Tag the info dialog's log lines carry. */
    public static final int TAG_ID = 0;
    /** Request code of the picker's own settings request. */
    public static final int REQUEST_CODE = 1212;
    public static final String EXTRA_SELECTED_VIDEO = "selected_stock_video";

    public Activity activity;
    public View rootView;
    public View progressBar;
    public Dialog dialog;
    public EditText inputField;
    public String currentText = "";
    /** Page of results last asked for. */
    public int page = 1;
    public TextView txtSource;
    public TextView txtBy;
    public RecyclerView recyclerTags;
    public StockItemAdapter tagAdapter;
    public StockVideo selectedVideo;
    /** Set while a tap is being handled; unlockRunnable clears it. */
    public boolean clickLocked;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable unlockRunnable = () -> clickLocked = false;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /** Shows the message on the fragment's view. */
    public static void showErrorMessage(HostFragment fragment, String message) {
        if (fragment.rootView != null && message != null) {
            Snackbar.make(fragment.rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** The search text changed: the results start over for currentText. */
    public void refreshState() {
        page = 1;
        if (inputField != null) {
            inputField.clearFocus();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** The "load more" row after position was reached: the next page of results is asked for. */
    public void onLoadMore(int position, Boolean isLoadMore) {
        page++;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** Returns the selected video to the calling activity. */
    public void openSelectedVideo() {
        if (selectedVideo == null || activity == null || activity.isFinishing()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED_VIDEO, new Gson().toJson(selectedVideo));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void showProgressDialog() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void notLoadedYetGoAhead() {
        openSelectedVideo();
    }

    @Override
    public void onAdClosed() {
        openSelectedVideo();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        hideProgressBar();
        openSelectedVideo();
    }
}

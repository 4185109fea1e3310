// Stands in for the font-family page of the maker's font picker library (com.talrono obfontpicker),
// which is not available: the list of font families with pull-to-refresh, its progress and error
// views, as FontFamilyResponseListener, FragmentErrorListener, VolleyErrorHandler and the
// dispatchers (ViewClickHandler 19, TypedHolder, MultiTypeHandler) drive it.
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Font families page. loadData reads the stored font list (the one the app keeps in
 * PreferenceStore) and hands it to FontFamilyResponseListener, which merges the families into
 * fontFamilyList and shows them; a list that can't be read is reported as an error with a tap to
 * retry (ViewClickHandler 19). setProgress shows the percentage of a font download.
 */
public class ActionPanel extends BaseFragment {
    public final ArrayList fontFamilyList = new ArrayList();
    public FontFamilyAdapter fontAdapter;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView fontList;
    public View progressView;
    public TextView progressText;
    public TextView errorView;
    public boolean errorState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        swipeRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        fontList = new RecyclerView(inflater.getContext());
        fontList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        fontAdapter = new FontFamilyAdapter(fontFamilyList);
        fontList.setAdapter(fontAdapter);
        fontList.setVisibility(View.GONE);
        swipeRefreshLayout.addView(fontList);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        root.addView(swipeRefreshLayout);

        ProgressBar progress = new ProgressBar(inflater.getContext());
        progressView = progress;
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressText = new TextView(inflater.getContext());
        progressText.setVisibility(View.GONE);
        root.addView(progressText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM));
        errorView = new TextView(inflater.getContext());
        errorView.setText("Unable to load fonts. Tap to retry.");
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new ViewClickHandler(this, 19));
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    /** Reads the stored font families and shows them. */
    public void loadData() {
        setErrorState(false);
        FontFamilyResponse response = null;
        try {
            String json = PreferenceStore.getSecondaryInstance().getFontListJson();
            if (json != null && !json.isEmpty()) {
                response = FontManager.getInstance().getGson().fromJson(json, FontFamilyResponse.class);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (response == null) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            setErrorState(true);
            hideProgress(this);
            return;
        }
        new FontFamilyResponseListener(this).onResponse(response);
    }

    /** Shows or hides the error view (a tap on it retries). */
    public void setErrorState(boolean error) {
        errorState = error;
        if (errorView != null) {
            errorView.setVisibility(error && fontFamilyList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** The request was refused (400): the families are read again. */
    public void handleBadRequest(int action, int mode) {
        loadData();
    }

    /** The session was refused (401): the cause is shown. */
    public void handleUnauthorized(int mode) {
        hideProgress(this);
        showErrorMessage(FontManager.getInstance().lastErrCause);
    }

    public void showErrorMessage(String message) {
        if (rootView != null && message != null && !message.isEmpty()) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void showLoading(boolean show) {
        if (progressView != null) {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (!show && progressText != null) {
            progressText.setVisibility(View.GONE);
        }
    }

    /** Percentage of the font being downloaded. */
    public void setProgress(int percent) {
        if (progressText != null) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(percent + "%");
        }
    }

    public static void hideProgress(ActionPanel panel) {
        if (panel.swipeRefreshLayout != null) {
            panel.swipeRefreshLayout.setRefreshing(false);
        }
        hideProgressView(panel);
    }

    public static void hideProgressView(ActionPanel panel) {
        if (panel.progressView != null) {
            panel.progressView.setVisibility(View.GONE);
        }
    }

    public static void showFontList(ActionPanel panel) {
        panel.setErrorState(false);
        if (panel.fontList != null) {
            panel.fontList.setVisibility(View.VISIBLE);
        }
    }
}

package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;

/**
 * Base of the editor and home fragments. Keeps the host activity while the fragment is attached,
 * under the names its subclasses read (activity, baseActivity, hostActivity, hostContext,
 * context); all are set in onAttach and cleared again in onDetach. Also owns one reusable
 * "please wait" progress dialog (showProgress / hideProgress).
 */
public class BaseFragment extends Fragment {

    public Activity activity;
    public Activity baseActivity;
    public Activity hostActivity;
    public Activity hostContext;
    public Activity context;

    private ProgressDialog progress;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity host = (Activity) context;
            this.activity = host;
            this.baseActivity = host;
            this.hostActivity = host;
            this.hostContext = host;
            this.context = host;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
        this.baseActivity = null;
        this.hostActivity = null;
        this.hostContext = null;
        this.context = null;
    }

    /** Shows the non-cancelable progress dialog, built on first use; only hideProgress closes it. */
    public void showProgress() {
        if (!AppUtils.isContextAlive(baseActivity) || !isAdded()) {
            return;
        }
        if (progress == null) {
            progress = new ProgressDialog(baseActivity);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
        }
        if (!progress.isShowing()) {
            progress.show();
        }
    }

    public void hideProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Shows the same progress dialog with msg as its text (the ad-loading wait of the list
     * screens); it stays until hideProgressDialog.
     */
    public void showDefaultProgressBarWithoutHide(String msg) {
        showProgress();
        if (progress != null) {
            progress.setMessage(msg);
        }
    }

    /** Closes the progress dialog; the list screens answer AdListener2 with it. */
    public void hideProgressDialog() {
        hideProgress();
    }

    @Override
    public void onDestroy() {
        hideProgress();
        progress = null;
        super.onDestroy();
    }
}

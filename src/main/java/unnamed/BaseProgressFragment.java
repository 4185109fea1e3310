/*
 * Base fragment for the app's main screens. It keeps the hosting BaseFragmentActivity from attach
 * until detach to edit its toolbar title, hide its support action bar and show one reusable,
 * non-cancelable spinner dialog. The dialog is created lazily, reshown when hidden and dismissed
 * in onDestroy. Show calls check AppUtils.isContextAlive first. The message overload catches and
 * logs any throwable instead of passing it to the caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.BaseFragmentActivity;

public class BaseProgressFragment extends Fragment implements FragmentProvider2 {

    /**
     * Shared by both show overloads; created on the first show and reused afterwards.
     */
    private ProgressDialog progress;

    // Instance of base activity class
    protected BaseFragmentActivity baseActivity;

    public BaseProgressFragment() {
    }

    

    @Override
    public BaseProgressFragment createFragment(Bundle bundle) {
        return null;
    }

    @SuppressWarnings("UnusedReturnValue")
    public void setToolbarTitle(String title) {
        // Unlike the audio picker base, a null or empty title is passed through as is.
        if (baseActivity.toolbarTitle != null) {
            baseActivity.toolbarTitle.setText(title);
        }
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public void setToolbarTitle(int title) {
        if (baseActivity.toolbarTitle != null) {
            baseActivity.toolbarTitle.setText(title);
        }
    }

    public void hideToolbar() {
        // Hides through the support action bar rather than the toolbar view, and does nothing when
        // no action bar is set.
        if (baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().hide();
        }
    }

    public void showProgressBarWithoutHide() {
        // Skips showing entirely when the host activity is no longer alive.
        if (AppUtils.isContextAlive(baseActivity)) {
            if (progress == null) {
                progress = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                progress.setMessage(getString(R.string.please_wait));
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);

                progress.show();
            } else if (!progress.isShowing()) {
                progress.show();
            }
        }
    }

    /**
     * Any throwable raised while building or showing the dialog is logged and swallowed, so the
     * caller continues without a dialog.
     */
    public void showProgressBarWithoutHide(String msg) {
        try {

            if (AppUtils.isContextAlive(baseActivity)) {
                if (progress == null) {
                    progress = new ProgressDialog(baseActivity, R.style.RoundedProgressDialog);
                    progress.setMessage(msg);
                    progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progress.setIndeterminate(true);
                    progress.setCancelable(false);
                    progress.show();
                } else if (!progress.isShowing()) {
                    // The message changes only when a hidden dialog is reshown. If the dialog is
                    // already visible, it keeps its text.
                    progress.setMessage(msg);
                    progress.show();
                }
            }

        } catch (Throwable e) {
            AppUtils.logException(e);
            e.printStackTrace();
        }
    }

    public void hideProgressBar() {
        // Dismisses but keeps the instance, so the next show reuses it.
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Limited to versions before M. On newer versions the Context overload captures the host.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof BaseFragmentActivity) {
                this.baseActivity = (BaseFragmentActivity) activity;
            }
        }
    }

    /**
     * API 23 Legacy Android Marshmallow
     **/

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentActivity) {
            this.baseActivity = (BaseFragmentActivity) context;
        }


    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so the dialog does not outlive the fragment.
        hideProgressBar();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropped on detach, so the toolbar helpers need the fragment attached again.
        baseActivity = null;

        super.onDetach();
    }
}

/*
 * Base fragment for the audio picker screens. It keeps the hosting ObBaseAudioActivity from attach
 * until detach and uses it to set or hide that activity's toolbar. It also uses the activity to
 * show one reusable, non-cancelable spinner dialog. The dialog is built lazily on the first show
 * call, reshown when hidden and dismissed in onDestroy. The toolbar helpers read baseActivity
 * without a null check, so they must only be called while the fragment is attached.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrono.audiopicker.ui.activity.ObBaseAudioActivity;

public class BaseAudioFragment extends Fragment implements FragmentProvider {

    /**
     * Assigned only when the host is an ObBaseAudioActivity. It is null before attach, after
     * detach and under any other host.
     */
    protected ObBaseAudioActivity baseActivity;


    /**
     * One dialog shared by both show methods; it is created on the first show and reused until the
     * fragment is destroyed.
     */
    private ProgressDialog progress;

    public BaseAudioFragment() {
    }

    @Override
    public BaseAudioFragment createFragment(Bundle bundle) {
        return null;
    }

    @SuppressWarnings("UnusedReturnValue")
    public void setToolbarTitle(String title) {
        // A null or empty title is ignored, so the toolbar keeps its current text.
        if (baseActivity.toolbarTitle != null && title != null && !title.isEmpty())
            baseActivity.toolbarTitle.setText(title);
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public void setToolbarTitle(int title) {
        if (baseActivity.toolbarTitle != null)
            baseActivity.toolbarTitle.setText(title);
    }

    /**
     * GONE, not INVISIBLE, so the toolbar also gives up its layout space.
     */
    public void hideToolbar() {
        if (baseActivity.toolbar != null) {
            baseActivity.toolbar.setVisibility(View.GONE);
        }
    }

    public void showDefaultProgressBarWithoutHide(String msg) {
        FileUtils3.trace();
        // Nothing is shown unless the host exists, passes ActivityValidator and the fragment is
        // added, so no dialog is opened on a gone window.
        if (baseActivity != null && ActivityValidator.isValid(baseActivity) && this.isAdded()) {
            if (progress == null) {
                // The theme is picked only when the dialog is first built. A later dark-mode
                // change does not restyle an existing dialog.
                if (AppSettings.getInstance().isDarkMode) {
                    progress = new ProgressDialog(baseActivity, com.calnodor.animation.video.maker.R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    progress = new ProgressDialog(baseActivity, com.calnodor.animation.video.maker.R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }
                progress.setMessage(msg);
                progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progress.setIndeterminate(true);
                progress.setCancelable(false);

                progress.show();
            } else if (!progress.isShowing()) {
                FileUtils3.trace();
                progress.setMessage(msg);
                progress.show();
            }
        }

    }

    public void showProgressBarWithoutHide() {
        if (ActivityValidator.isValid(baseActivity) && this.isAdded() && baseActivity != null) {
            if (progress == null) {

                if (AppSettings.getInstance().isDarkMode) {
                    progress = new ProgressDialog(baseActivity, com.calnodor.animation.video.maker.R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    progress = new ProgressDialog(baseActivity, com.calnodor.animation.video.maker.R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }

                // The default please-wait text is applied only at creation. Reshowing a dialog
                // first built by the other method keeps that method's message.
                progress.setMessage(getString(com.calnodor.animation.video.maker.R.string.obaudiopicker_please_wait));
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
     * Dismisses without clearing the field, so the next show call reuses the same dialog.
     */
    public void hideProgressBar() {
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Limited to versions before M. On newer versions the Context overload below captures the
        // host.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof ObBaseAudioActivity) {
                this.baseActivity = (ObBaseAudioActivity) activity;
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
        if (context instanceof ObBaseAudioActivity) {
            this.baseActivity = (ObBaseAudioActivity) context;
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
        FileUtils3.trace();
        // Cleared so the fragment holds no activity reference once detached. Later toolbar calls
        // then need a new attach.
        baseActivity = null;
        super.onDetach();
    }
}

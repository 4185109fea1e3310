package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Second button of two editor dialogs.
 * Kind 1, the sticker picker's purchase dialog: "watch video" shows a rewarded ad to the picker's
 * reward callback (the picker or its parent) when online, else a no-internet snackbar anchored
 * on the dialog's close button.
 * Kind 2, the high-contrast-text warning: dismisses the dialog and opens the accessibility
 * settings.
 */
public final class DialogSettingsListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogSettingsListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                Fragment fragment = (Fragment) target;
                Activity activity = fragment.getActivity();
                RewardAdCallback callback = null;
                if (fragment instanceof RewardAdCallback) {
                    callback = (RewardAdCallback) fragment;
                } else if (fragment.getParentFragment() instanceof RewardAdCallback) {
                    callback = (RewardAdCallback) fragment.getParentFragment();
                }
                if (ActivityValidator.isOnline() && AppUtils.isContextAlive(activity) && callback != null) {
                    if (AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                        AdMobManager.getInstance().showRewardedAd(callback, activity);
                    } else {
                        AdMobManager.getInstance().showRetryRewardedAd(callback);
                    }
                    return;
                }
                View anchor = (View) extra;
                if (anchor != null && AppUtils.isContextAlive(activity)) {
                    AppUtils.showSnackbar(activity, "No internet connection.", anchor);
                }
                return;
            }
            default: {
                Fragment fragment = (Fragment) target;
                Dialog dialog = (Dialog) extra;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Activity activity = fragment.getActivity();
                if (AppUtils.isContextAlive(activity)) {
                    activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                }
            }
        }
    }
}

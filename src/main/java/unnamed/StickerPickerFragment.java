package unnamed;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;

/**
 * Companion of the sticker catalog page (StickerListFragment) in the sticker activity: owns the
 * purchase dialog those pages open for a locked sticker, and the interstitial and rewarded ads
 * shown before a sticker is handed back. contentType tells the dialog what is sold: 1 stickers,
 * 2 shapes, 3 text art. The sticker activities add it, without a view, beside the list page they
 * host; the page finds it by its class name as tag.
 */
public class StickerPickerFragment extends BaseFragment implements AdListener2, RewardAdCallback {
    /** Catalog ids bought by the user; a page whose catalog is listed here is unlocked. */
    public final ArrayList stickers = new ArrayList();
    public Dialog purchaseDialog;
    public ProgressBar retryProgressBar;
    public int contentType = 1;
    /** Set by onUserEarnedReward and consumed once when the ad closes. */
    public boolean rewarded = false;

    /** The catalog page on screen: the resumed StickerListFragment beside it in the sticker activity. */
    public final StickerListFragment currentPage() {
        if (!isAdded()) {
            return null;
        }
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof StickerListFragment && fragment.isResumed()) {
                return (StickerListFragment) fragment;
            }
        }
        return null;
    }

    /** Hands the sticker picked on the page on screen back to the caller. */
    public final void returnSelectedSticker() {
        StickerListFragment page = currentPage();
        if (page != null) {
            page.returnSelectedSticker();
        }
    }

    @Override
    public void showProgressDialog() {
        showProgress();
    }

    @Override
    public void hideProgressDialog() {
        hideProgress();
    }

    @Override
    public void notLoadedYetGoAhead() {
        returnSelectedSticker();
    }

    @Override
    public void onAdClosed() {
        returnSelectedSticker();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewarded = true;
    }

    /** An earned reward unlocks the sticker the dialog was opened for, which is returned at once. */
    @Override
    public void onAdClosed2() {
        if (!rewarded) {
            return;
        }
        rewarded = false;
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        returnSelectedSticker();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailed(AdError adError, String message) {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(android.view.View.GONE);
        }
        if (AppUtils.isContextAlive(activity) && message != null && message.length() > 0) {
            AppUtils.showToast(activity, message);
        }
    }

    /** A retried ad is shown as soon as it has loaded. */
    @Override
    public void onAdLoaded() {
        if (retryProgressBar != null && retryProgressBar.getVisibility() == android.view.View.VISIBLE) {
            retryProgressBar.setVisibility(android.view.View.GONE);
            if (AppUtils.isContextAlive(activity)) {
                AdMobManager.getInstance().showRewardedAd(this, activity);
            }
        }
    }

    @Override
    public void onAdOpened() {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(android.view.View.GONE);
        }
    }

    public void onRetryStarted() {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void onRetryFailed() {
        if (retryProgressBar != null) {
            retryProgressBar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (purchaseDialog != null && purchaseDialog.isShowing()) {
            purchaseDialog.dismiss();
        }
        purchaseDialog = null;
        retryProgressBar = null;
    }
}

/*
 * Routes one click to one of three actions, fixed by the code given at construction. Code 0 closes
 * the host's dialog. Code 1 opens the purchase sheet from the current page's FadePanel and then
 * closes the dialog. Any other code starts rewarded-ad playback. The host is only read, never
 * replaced, so each instance acts on the same panel for its whole lifetime.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ActionClickListener2 implements View.OnClickListener {
   public final int action;
   public final SlidingPanel host;

   public ActionClickListener2(SlidingPanel host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      SlidingPanel host = this.host;
      switch(this.action) {
      case 0:
         host.dialog.dismiss();
         break;
      case 1:
         PanelPage page = host.currentPage;
         if (page != null) {
            Fragment pageFragment = page.fragment;
            // The purchase sheet opens only when the current page holds a FadePanel fragment; with
            // no page, no fragment or another fragment type, the click does nothing and the dialog
            // stays open.
            if (pageFragment != null && pageFragment instanceof FadePanel) {
               FadePanel panel = (FadePanel)pageFragment;
               Bundle bundle = StringUtils.createBundle("come_from", "video_Bg_pattern_screen");
               FragmentActivity activity = panel.getActivity();
               ActionHandler.getInstance().showPurchaseSheet(activity, bundle, new PlatformHelper(16));
               host.dialog.dismiss();
            }
         }
         break;
      default:
         // A loaded rewarded ad is shown at once; otherwise the retry path runs with the host as
         // callback. Any Throwable from the ad manager is printed and swallowed, so the click
         // never crashes. When the validator or the context check fails, only a toast appears.
         if (ActivityValidator.isValid() && AppUtils.isContextAlive(host.context)) {
            try {
               if (AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                  AdMobManager.getInstance().showRewardedAd(host, host.context);
               } else {
                  AdMobManager.getInstance().showRetryRewardedAd(host);
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
         } else {
            AppUtils.showToast(host.context, "No internet connection.");
         }
      }

   }
}

/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on the class path.
 * It keeps the members the app calls. Banner, interstitial and native requests answer "no fill";
 * a rewarded request fills, so a user can unlock one item by watching (see RewardedAd).
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A rewarded ad. load answers on the main thread with a loaded ad. show puts the ad's full-screen
 * stand-in over the activity: a dialog the user watches. Only the user's "watched" on it earns
 * the reward (onUserEarnedReward); closing it otherwise earns nothing. Either way the ad is then
 * dismissed, as the SDK reports it: shown, impression, (reward,) dismissed.
 */
public abstract class RewardedAd {
    public static void load(Context context, final String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new StandInRewardedAd());
            }
        });
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    /** The ad a load returns: shown as a dialog, rewarded when the user marks it watched. */
    static final class StandInRewardedAd extends RewardedAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity, final OnUserEarnedRewardListener listener) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("Rewarded ad")
                    .setMessage("Watch the video to the end to earn the reward.")
                    .setPositiveButton("Watched", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            listener.onUserEarnedReward(new RewardItem() {
                                @Override
                                public String getType() {
                                    return "";
                                }

                                @Override
                                public int getAmount() {
                                    return 1;
                                }
                            });
                        }
                    })
                    .setNegativeButton("Close", null)
                    .create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                }
            });
            dialog.show();
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        }
    }
}

package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Hears the load of the rewarded ad and the reward it grants. A loaded ad is kept on the handler
 * with the handler's AdCallback attached.
 */
public final class RewardedAdListener extends RewardedAdLoadCallback implements OnUserEarnedRewardListener {
    private static final String TAG = "RewardedAdHandler";

    public final RewardedAdHandler owner;

    public RewardedAdListener(RewardedAdHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        Log.i(TAG, "onAdLoaded");
        owner.loading = false;
        owner.rewardedAd = ad;
        ad.setFullScreenContentCallback(owner.loadCallback);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(TAG, "onAdFailedToLoad: " + loadAdError);
        owner.loading = false;
        owner.rewardedAd = null;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.i(TAG, "onUserEarnedReward");
        owner.rewardItem = rewardItem;
    }
}

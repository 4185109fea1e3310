package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Events for one rewarded ad, from loading through the reward to closing.
 */
public interface RewardAdCallback
{
    public abstract void onAdClicked();
    public abstract void onAdClosed2();
    public abstract void onAdFailed(AdError adError, String s);
    public abstract void onAdLoaded();
    public abstract void onAdOpened();
    public abstract void onUserEarnedReward(RewardItem rewardItem);
}

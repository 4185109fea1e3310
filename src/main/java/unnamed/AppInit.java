package unnamed;

import android.content.Context;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Start-up helper of the app's libraries. initialize checks the context a library is handed
 * before the caller stores it. As a listener, kind 24 is the rewarded ad's reward listener: the
 * reward goes to the listener of the RewardedAdManager given as target.
 */
public final class AppInit implements OnUserEarnedRewardListener {

    public final Object target;
    public final int kind;

    public AppInit(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Fails at once with a NullPointerException when no context is given. */
    public static void initialize(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        switch (kind) {
            case 24:
                RewardAdCallback listener = ((RewardedAdManager) target).listener;
                if (listener != null) {
                    listener.onUserEarnedReward(rewardItem);
                }
                break;
            default:
                break;
        }
    }
}

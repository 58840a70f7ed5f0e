// Stand-in for Google Mobile Ads' RewardedAdCallback (play-services-ads is not served).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}

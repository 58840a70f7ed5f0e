// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (play-services-ads is not served).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}

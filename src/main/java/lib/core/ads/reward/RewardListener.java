package lib.core.ads.reward;

import java.util.List;

/** Told how a rewarded ad ended: the items it unlocked, or one of the error codes. */
public interface RewardListener {
    /** The rewarded ad could not be loaded. */
    int FAILED_TO_LOAD = 0;
    /** The rewarded ad was asked for before it had loaded. */
    int NOT_LOADED_YET = 1;
    /** The rewarded ad was closed before it granted its reward. */
    int FAILED_TO_REWARD = 2;

    void onSuccess(List<RewardItem> rewardedItems);

    void onFail(int error);
}

package lib.app.core.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import j.a.a.j.BaseAdsActivity
import lib.core.ads.banner.listener.BannerListener
import lib.core.ads.reward.RewardListener
import lib.core.ads.reward.RewardItem as OfferedItem

/**
 * Loads and shows an activity's interstitial and rewarded ads and builds the requests of its
 * banner. While the no-ads product is owned no interstitial is shown.
 */
class AdsManager(private val activity: BaseAdsActivity<*>) {

    private val interstitialAd = InterstitialAd(activity)
    private var rewardedAd: RewardedAd? = null
    private val rewardListener: RewardListener by lazy { activity.createAdListener() }

    fun buildAdRequest(): AdRequest = AdRequest.Builder().build()

    fun loadInterstitialAd() {
        if (!activity.v().isNoAdsActive) {
            interstitialAd.loadAd(buildAdRequest())
        }
    }

    /** Shows the interstitial, then tells the listener; at once with false when none can show. */
    fun showInterstitialAd(listener: AdCallbacks.OnAdFinishedListener) {
        if (activity.v().isNoAdsActive || !interstitialAd.isLoaded) {
            listener.onAdFinished(false)
            return
        }
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                activity.onAdDismissed()
                listener.onAdFinished(true)
                loadInterstitialAd()
            }
        })
        interstitialAd.show()
    }

    /** The ad shown on leaving a screen: the interstitial, reported to the banner listener. */
    fun setListener(listener: BannerListener) {
        showInterstitialAd(AdCallbacks.OnAdFinishedListener { shown -> listener.onResult(shown) })
    }

    fun loadRewardedAd() {
        val ad = RewardedAd(activity)
        rewardedAd = ad
        ad.loadAd(buildAdRequest(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                rewardListener.onFail(RewardListener.FAILED_TO_LOAD)
            }
        })
    }

    /** Plays the rewarded ad; watched to the end, it unlocks the items it was offered for. */
    fun showRewardedAd(items: List<OfferedItem>) {
        val ad = rewardedAd
        if (ad == null || !ad.isLoaded) {
            rewardListener.onFail(RewardListener.NOT_LOADED_YET)
            return
        }
        rewardedAd = null
        var rewarded = false
        ad.show(activity, object : RewardedAdCallback() {
            override fun onUserEarnedReward(reward: RewardItem) {
                rewarded = true
                rewardListener.onSuccess(items.toMutableList())
            }

            override fun onRewardedAdClosed() {
                if (!rewarded) {
                    rewardListener.onFail(RewardListener.FAILED_TO_REWARD)
                }
            }
        })
    }
}

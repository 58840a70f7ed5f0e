package j.a.a.j

import ads.banner.BannerAdController
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.purchase.NoAdsViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import lib.app.core.ads.AdsManager
import lib.core.ads.reward.RewardListener
import lib.core.view.BaseView

/**
 * The base activity of the ads and purchase library: it shows the content of [layoutResId], a
 * banner in [adsLayout], interstitial and rewarded ads through [adsManager], and sells the
 * no-ads product. Once that product is owned the ads area is hidden and no ads are shown.
 */
abstract class BaseAdsActivity<VM : NoAdsViewModel> : AppCompatActivity(), PurchasesUpdatedListener {

    abstract val layoutResId: Int
    abstract val adsLayout: RelativeLayout
    abstract val adsBorderLayout: View?

    var adsManager: AdsManager? = null
        private set

    private lateinit var bannerAdController: BannerAdController
    private var bannerShown = false
    private lateinit var billingClient: BillingClient

    /** The view model that holds the ads and purchase settings. */
    abstract fun v(): VM

    /** Told of every purchase the billing client reports, after the no-ads one is handled. */
    abstract fun a(purchases: List<Purchase>)

    /** The listener of the rewarded ads, told which items were unlocked. */
    abstract fun createAdListener(): RewardListener

    /** Called when an interstitial has been closed. */
    abstract fun onAdDismissed()

    /** Told that the given tag changed; screens that filter by tag react to it. */
    open fun onTagChanged(tagName: String?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        val manager = AdsManager(this)
        adsManager = manager
        bannerAdController = BannerAdController(v(), this, manager)
        billingClient = BillingClient.newBuilder(this).setListener(this).build()
        // Products bought earlier switch the ads off again.
        onPurchases(billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList)
        manager.loadInterstitialAd()
        updateAdsArea()
    }

    override fun onResume() {
        super.onResume()
        if (!v().isNoAdsActive) {
            bannerAdController.showAd(adsLayout)
            bannerShown = true
        }
    }

    override fun onDestroy() {
        if (bannerShown) {
            bannerAdController.destroy()
        }
        super.onDestroy()
    }

    /** The ad shown on leaving a screen; see [AdsManager.setListener]. */
    fun banner(): AdsManager? = adsManager

    /** A dialog can be shown while the activity is alive and has not saved its state. */
    fun canShowDialogs(): Boolean = !isFinishing && !supportFragmentManager.isStateSaved

    fun buyNoAds() {
        startIAPFromActivity()
    }

    /** Starts the purchase of the no-ads product. */
    fun startIAPFromActivity() {
        val params = BillingFlowParams.newBuilder().setSku(v().noAdsProductId).build()
        billingClient.launchBillingFlow(this, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            onPurchases(purchases)
        }
    }

    private fun onPurchases(purchases: List<Purchase>) {
        val noAdsBought = purchases.any {
            it.sku == v().noAdsProductId && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        if (noAdsBought && !v().isNoAdsActive) {
            v().setNoAds(true)
            updateAdsArea()
            // Screens already shown drop their ads too; while the activity is created there are none.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                (this as? BaseView)?.refreshHome()
            }
        }
        a(purchases)
    }

    private fun updateAdsArea() {
        val visibility = if (v().isNoAdsActive) View.GONE else View.VISIBLE
        adsLayout.visibility = visibility
        adsBorderLayout?.visibility = visibility
    }
}

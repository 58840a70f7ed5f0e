/*
 * Manages one smart banner for an Activity. showAd goes through loadAd, which builds the banner or
 * rebuilds it after a rotation and requests an ad from the AdsManager. showAd then moves the
 * banner into the given placeholder, pinned to the top, and resumes it. The orientation field
 * records the rotation each banner was made for. In debug mode nothing is loaded or shown.
 */
package ads.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.purchase.NoAdsViewModel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import lib.app.core.ads.AdsManager

class BannerAdController(
    private val viewModel: NoAdsViewModel,
    private val activity: Activity,
    private val adsManager: AdsManager
) {

    private var adView: AdView? = null
    /**
     * The configuration orientation the current banner was built for. It is 0 until the first
     * banner exists.
     */
    private var orientation = 0

    private fun attachAdView(placeHolder: RelativeLayout, adView: AdView?) {
        // A view can have only one parent, so the banner is taken off any earlier placeholder
        // before addView, which would otherwise throw.
        if (adView?.parent != null) {
            val parent = adView.parent as ViewGroup
            parent.removeView(adView)
        }
        placeHolder.addView(adView)

        val param = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP)

        adView?.layoutParams = param
        adView?.requestLayout()
    }

    private fun loadAd() {
        if (viewModel.isDebug) {
            return
        }

        // A new banner is created on first use and whenever the orientation has changed; the old
        // one is destroyed and taken off its placeholder first
        if (adView == null) {
            orientation = activity.resources.configuration.orientation
            adView = AdView(activity)
            adView?.setAdSize(AdSize.SMART_BANNER)
            adView?.setAdUnitId(viewModel.productId)
        } else {
            if (orientation != activity.resources.configuration.orientation) {
                orientation = activity.resources.configuration.orientation
                destroy()
                adView = AdView(activity)
                adView?.setAdSize(AdSize.SMART_BANNER)
                adView?.setAdUnitId(viewModel.productId)
            }
        }

        adView?.loadAd(adsManager.buildAdRequest())
    }

    /**
     * In debug mode the banner is only removed from its parent, not destroyed. The adView field
     * keeps its reference either way.
     */
    fun destroy() {
        if (viewModel.isDebug) {
            if (adView == null) return
            val parent = adView?.parent as ViewGroup
            parent.removeView(adView)
        } else {
            if (adView == null) return
            adView?.destroy()
            val parent = adView?.parent as ViewGroup
            parent.removeView(adView)
        }
    }

    fun showAd(placeHolder: RelativeLayout) {
        if (viewModel.isDebug) {
            return
        } else {
            if (adView == null) {
                // Because orientation starts at 0, the first call normally differs from the
                // current configuration and builds the banner.
                if (orientation != activity.resources.configuration.orientation) {
                    loadAd()
                }
            } else loadAd()

            // Attaching is skipped only when the banner is already this placeholder's first child.
            if (placeHolder.childCount == 0 || placeHolder.getChildAt(0) != adView) {
                attachAdView(placeHolder, adView)
            }

            adView?.resume()
        }

    }
}

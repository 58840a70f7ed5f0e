package pl.weldevo.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Payments;
import com.google.android.gms.ads.ShownAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.feature.home.HomeFragment;
import pl.weldevo.notepad.feature.settings.SettingsFragment;
import pl.weldevo.winterprincessnotepad.R;

/** The no-ads purchase on the billing stand-in (unpaid unless a test pays) and the ads it removes. */
@RunWith(RobolectricTestRunner.class)
public class NoAdsJobTest {

    @After
    public void refund() {
        Payments.refundAll();
    }

    /** The no-ads button starts the purchase: unpaid, the ads stay; once paid, the ads and the button go. */
    @Test
    public void noAdsButtonBuysTheProductAndTheAdsGo() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.buttonNoAds);
        assertAdsShown(activity, true);

        Payments.pay(activity.v().getNoAdsProductId());
        AppDriver.click(activity, R.id.buttonNoAds);
        assertAdsShown(activity, false);
    }

    /** Unpaid: the banner placeholder, and an interstitial before settings and on leaving the editor. */
    @Test
    public void unpaidKeepsTheBannerAndTheInterstitials() {
        HomeActivity activity = AppDriver.start();
        ViewGroup adsLayout = activity.findViewById(R.id.adsLayout);
        assertEquals("Ad", ((TextView) adsLayout.getChildAt(0)).getText().toString());
        int shown = ShownAds.interstitials();

        AppDriver.click(activity, R.id.imageViewMenu);
        assertTrue(AppDriver.screen(activity) instanceof SettingsFragment);
        assertEquals(shown + 1, ShownAds.interstitials());
        activity.onBackPressed();
        AppDriver.idle();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        activity.onBackPressed();
        AppDriver.idle();
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals(shown + 2, ShownAds.interstitials());
    }

    /** "Use without ads" in settings buys it too: the ads go there, on home, and before settings. */
    @Test
    public void paidInSettingsTakesEveryAdAway() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        Payments.pay(activity.v().getNoAdsProductId());
        AppDriver.click(activity, R.id.useWithoutAdsTV);
        assertEquals(View.GONE, activity.findViewById(R.id.adsLayout).getVisibility());

        activity.onBackPressed();
        AppDriver.idle();
        assertAdsShown(activity, false);
        int shown = ShownAds.interstitials();
        AppDriver.click(activity, R.id.imageViewMenu);
        assertTrue(AppDriver.screen(activity) instanceof SettingsFragment);
        assertEquals(shown, ShownAds.interstitials());
    }

    /** A product bought earlier is restored at start: no ads from the first screen on. */
    @Test
    public void ownedProductShowsNoAdsFromTheStart() {
        Payments.pay(RuntimeEnvironment.getApplication().getPackageName() + ".noads");
        HomeActivity activity = AppDriver.start();
        assertAdsShown(activity, false);
    }

    private static void assertAdsShown(HomeActivity activity, boolean shown) {
        int visibility = shown ? View.VISIBLE : View.GONE;
        assertEquals(visibility, activity.findViewById(R.id.adsLayout).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.buttonNoAds).getVisibility());
        assertEquals(visibility, activity.findViewById(R.id.weldevoAdImageView).getVisibility());
    }
}

/*
 * Checks which product id the no-ads purchase uses, depending on whether the view model's config
 * asks for a test purchase.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.lib.core.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.base.BaseViewModel;

@RunWith(RobolectricTestRunner.class)
public class NoAdsViewModelTest {

    /** The app sells "<package>.noads"; a test-purchase config buys the store's test product. */
    @Test
    public void noAdsProductIdIsThePackageNameOrTheTestProduct() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName() + ".noads", new BaseViewModel(app) { }.getNoAdsProductId());

        NoAdsViewModel testPurchase = new NoAdsViewModel(app) {
            @Override
            public AppConfig createConfig() {
                // Only the second argument, testPurchase, and the fourth, testMode, are true; the
                // other flags are false and the ids, keys and lists are left empty or null.
                return new AppConfig(false, true, false, true, false, "", null, "", "", null);
            }
        };
        assertEquals("android.test.purchased", testPurchase.getNoAdsProductId());
    }
}

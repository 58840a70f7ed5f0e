/*
 * Checks that StoreLinks.openStoreLink starts a view intent for the store page of the given
 * package, read back from the Robolectric shadow.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {

    @Test
    public void storeLinkOpensTheAppsPlayStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StoreLinks.openStoreLink(activity, "pl.weldevo.notepad");
        // The shadow records started intents instead of launching them, so the one just started
        // can be inspected here.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=pl.weldevo.notepad",
                opened.getDataString());
    }
}

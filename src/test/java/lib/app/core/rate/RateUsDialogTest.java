/*
 * Drives RateUsDialog through simulated app launches and checks when it asks for a rating and what
 * each answer does. Each launch first clears the process-wide launchCounted flag, since otherwise
 * only the first showIfNeeded call would count, while the launch count and done flag carry over in
 * shared preferences.
 */
package lib.app.core.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** The rate-us dialog on the eighth launch, and what its answers do. */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theEighthLaunchOfTheAppAsksForARatingAndYesOpensTheStorePage() {
        for (int launch = 1; launch < 8; launch++) {
            ActivityController<HomeActivity> app = launchApp();
            // Launches one to seven stay below the threshold of eight, so no dialog may appear.
            assertNull(ShadowDialog.getLatestDialog());
            app.pause().stop().destroy();
        }
        HomeActivity home = launchApp().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView yes = dialog.findViewById(R.id.rateUsFragmentYesTextView);
        assertEquals("Yes!", yes.getText().toString());
        yes.performClick();
        // Each button dismisses the dialog after running its action.
        assertFalse(dialog.isShowing());
        assertEquals(home.getString(R.string.play_app_id_link_weldevo) + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aLaunchCountsOnceHoweverOftenTheHomeScreenIsBuilt() {
        assertNull(launch());
        for (int shown = 0; shown < 10; shown++) { // back from other screens in the same launch
            // Without resetting launchCounted these calls return before counting, as repeated
            // home-screen builds in one process do.
            dialog().showIfNeeded();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // The first launch counted 1; if the ten calls added nothing, launches 2 to 7 pass
        // silently and the eighth shows the dialog, giving 6.
        assertEquals(6, launchesBeforeAsked(null));
    }

    @Test
    public void laterAsksAgainAfterAnotherEightLaunchesNoAndYesNeverAgain() {
        // Seven silent launches, then Later resets the count to zero, so the next dialog again
        // comes after seven.
        assertEquals(7, launchesBeforeAsked(R.id.rateUsFragmentLaterTextView));
        assertEquals(7, launchesBeforeAsked(R.id.rateUsFragmentNoTextView));
        // No stored the done flag, so no launch asks again.
        for (int launch = 0; launch < 20; launch++) {
            assertNull(launch());
        }
        // commit writes at once, so clearing the preferences restarts counting from zero before
        // the next launch.
        activity.getSharedPreferences(RateUsDialog.PREFS, 0).edit().clear().commit();
        assertEquals(7, launchesBeforeAsked(R.id.rateUsFragmentYesTextView));
        assertNull(launch());
        assertEquals(activity.getString(R.string.play_app_id_link_weldevo) + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Launches until the dialog shows, answers it with the given button (if any), and counts the launches before. */
    private int launchesBeforeAsked(Integer answer) {
        int launches = 0;
        Dialog dialog;
        // Stops after 50 launches without a dialog.
        while ((dialog = launch()) == null && launches < 50) {
            launches++;
        }
        if (answer != null) {
            dialog.findViewById(answer).performClick();
        }
        return launches;
    }

    /** A new app process builds the home screen: the dialog it shows, or null. */
    private Dialog launch() {
        // Clearing the flag makes this call count as a new process's launch.
        RateUsDialog.setLaunchCounted(false);
        dialog().showIfNeeded();
        return ShadowDialog.getLatestDialog();
    }

    private RateUsDialog dialog() {
        // Resetting the shadow makes getLatestDialog report only a dialog shown after this point.
        ShadowDialog.reset();
        return new RateUsDialog.Builder(activity, R.layout.dialog_fragment_rate_us).setLaunchThreshold(8)
                .setLaterText(R.string.later_exclamation_mark).setYesText(R.string.yes_exclamation_mark)
                .setNoText(R.string.no_exclamation_mark).build();
    }

    private static ActivityController<HomeActivity> launchApp() {
        RateUsDialog.setLaunchCounted(false);
        ActivityController<HomeActivity> app = Robolectric.buildActivity(HomeActivity.class).setup();
        AppDriver.idle();
        return app;
    }
}

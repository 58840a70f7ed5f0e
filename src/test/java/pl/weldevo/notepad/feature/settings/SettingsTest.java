/*
 * Drives the running home activity through AppDriver under Robolectric, with a fixed screen size
 * and native graphics so picture pixels can be sampled. The first test sets all three defaults
 * through picker dialogs and reads back each preview's centre pixel. It then follows the store and
 * about-us links by reading the intents the shadow activity records, and finally saves a note and
 * checks in Realm that it took the defaults. The second test reads the note editor's background
 * before and after a default colour is written straight into AppPreferences.
 */
package pl.weldevo.notepad.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment;
import pl.weldevo.notepad.feature.aboutus.AboutUsFragment;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.feature.home.HomeFragment;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.notepad.util.ColorPalette;
import pl.weldevo.winterprincessnotepad.R;

/** Settings from the home menu; defaults for new notes; store, more-apps and about-us links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * These are the expected centre pixels of the slot-2 sticker and emoticon pictures. The two
     * values are equal, so the preview check cannot tell those pictures apart; the saved paths at
     * the end can.
     */
    private static final int STICKER_FREE_2 = 0xFF28B463;
    private static final int EMOTICON_FREE_2 = 0xFF28B463;

    @Test
    public void defaultsShowOnTheirPreferencesAndGoToTheNextNoteLinksOpen() throws Exception {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        assertTrue(AppDriver.screen(activity) instanceof SettingsFragment);

        // slot 0 of the sticker and emoticon pickers is "none"
        choose(activity, R.string.default_sticker, 2);
        choose(activity, R.string.default_emoticon, 2);
        choose(activity, R.string.default_background_color, 2);
        // The three previews are awaited together before the asserts. If the wait ends without a
        // match, the asserts below report the colour that was actually shown.
        AppDriver.waitFor(() -> shownColour(activity, R.string.default_sticker) == STICKER_FREE_2
                && shownColour(activity, R.string.default_emoticon) == EMOTICON_FREE_2
                && shownColour(activity, R.string.default_background_color) == ColorPalette.colors[2]);
        assertEquals(STICKER_FREE_2, shownColour(activity, R.string.default_sticker));
        assertEquals(EMOTICON_FREE_2, shownColour(activity, R.string.default_emoticon));
        assertEquals((int) ColorPalette.colors[2], shownColour(activity, R.string.default_background_color));

        AppDriver.clickText(activity, R.string.rate_us);
        // The rate-us link is the string resource with the app's own package name appended.
        assertEquals(activity.getString(R.string.play_app_id_link_weldevo) + activity.getPackageName(), nextLink(activity));
        AppDriver.clickText(activity, R.string.more_apps);
        assertEquals("https://play.google.com/store/apps/dev?id=" + activity.getString(R.string.more_apps_url), nextLink(activity));
        // With activity checking on, a started intent that no installed activity resolves throws
        // ActivityNotFoundException. Both link clicks below therefore fail, and the test expects
        // exactly 2 toasts with the no-browser message.
        shadowOf(activity.getApplication()).checkActivities(true); // no browser
        AppDriver.clickText(activity, R.string.rate_us);
        AppDriver.clickText(activity, R.string.more_apps);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.msg_browser_not_found_weldevo), ShadowToast.getTextOfLatestToast());
        // Checking is switched off again so the about-us links are recorded as started activities
        // rather than failing.
        shadowOf(activity.getApplication()).checkActivities(false);

        AppDriver.clickText(activity, R.string.about_us);
        assertTrue(AppDriver.screen(activity) instanceof AboutUsFragment);
        // Each pair is a view id and the string resource holding the link it should open.
        int[][] links = {{R.id.aboutUsPrivacyLinkTV, R.string.weldevo_privacy_policy_url}, {R.id.aboutUsWebBtn, R.string.www_weldevo},
                {R.id.aboutUsFacebookBtn, R.string.facebook_weldevo}, {R.id.aboutUsTwitterBtn, R.string.twitter_weldevo},
                {R.id.aboutUsYoutubeBtn, R.string.youtube_weldevo}};
        for (int[] link : links) {
            AppDriver.click(activity, link[0]);
            assertEquals(activity.getString(link[1]), nextLink(activity));
        }
        AppDriver.click(activity, R.id.aboutUsBackBtn);
        assertTrue(AppDriver.screen(activity) instanceof SettingsFragment);
        AppDriver.click(activity, R.id.prefBackButtonIV);
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);

        // A note is created only after the defaults are set, so it should carry them.
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        ((TextView) activity.findViewById(R.id.noteEditText)).setText("Milk");
        AppDriver.click(activity, R.id.buttonSave);
        // findFirst returns whichever Item comes first, so this relies on the note just saved
        // being the only one stored.
        Item note = Realm.getDefaultInstance().where(Item.class).findFirst();
        // Slot 2 maps to the free item numbered 2, since slot 0 is none.
        assertEquals("file:///android_asset/stickers/free/sticker_free_2.png", note.getStickerPath());
        assertEquals("file:///android_asset/emoticons/free/emoticon_free_2.png", note.getEmoticonPath());
        assertEquals((int) ColorPalette.colors[2], note.getBackgroundColor());
    }

    @Test
    public void aNewNoteIsPaintedInTheDefaultColourOrWhileNoneIsChosenInTheFirstPaletteColour() {
        HomeActivity activity = AppDriver.start();
        // When no default colour has been stored, the new note's background is the color_picker_1
        // resource.
        assertEquals(activity.getColor(R.color.color_picker_1), newNoteColour(activity));
        // The test leaves the editor and lets queued work run before changing the preference, so
        // the next editor is opened fresh.
        activity.onBackPressed();
        AppDriver.idle();
        new AppPreferences(activity).setDefaultBackground(ColorPalette.colors[5]);
        assertEquals((int) ColorPalette.colors[5], newNoteColour(activity));
    }

    private static int newNoteColour(HomeActivity activity) {
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        // The cast throws ClassCastException if the editor's background is anything other than a
        // ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.noteEditorLayout).getBackground()).getColor();
    }

    /** Opens the preference's picker dialog and taps the item in the given slot. */
    private static void choose(HomeActivity activity, int titleRes, int slot) {
        AppDriver.clickText(activity, titleRes);
        PickerDialogFragment picker = AppDriver.dialog(activity, PickerDialogFragment.class);
        RecyclerView items = picker.requireDialog().findViewById(R.id.recyclerViewPickerItems);
        // The child index equals the slot only while the picker list is shown from its first item.
        items.getChildAt(slot).performClick();
        AppDriver.idle();
    }

    /** The colour in the middle of the preference's picture (the placeholder art is one colour each). */
    private static int shownColour(HomeActivity activity, int titleRes) {
        Drawable shown = ((ImageView) AppDriver.rowOf(activity, titleRes).findViewById(R.id.subIcon)).getDrawable();
        // The result is 0 when the preview is not a bitmap, for example when no picture is set
        // yet. It cannot equal the opaque expected colours, so the wait goes on.
        if (!(shown instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // For example, a 100 by 100 bitmap is sampled at (50, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static String nextLink(HomeActivity activity) {
        // Each call takes the next recorded intent off the shadow's queue, so successive calls
        // follow the click order. The call fails with a NullPointerException if no intent was
        // recorded.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }
}

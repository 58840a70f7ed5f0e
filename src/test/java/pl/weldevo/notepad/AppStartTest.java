/*
 * Starts the app the way the launcher does and checks the first screen a fresh install reaches.
 * That screen is the home fragment, with the notes grid present and the no-notes warning visible
 * because nothing is stored yet. It then reads the default Realm to confirm that startup copied
 * the bundled sticker and emoticon assets into the database.
 */
package pl.weldevo.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.feature.home.HomeFragment;
import pl.weldevo.winterprincessnotepad.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesTheEmptyHomeGridAndSeedsTheAssets() {
        HomeActivity activity = AppDriver.start();

        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.recyclerViewGridNotes));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerNoNotesWarningCL).getVisibility());
        // 3 free and 5 rewarded placeholders of each kind in src/main/assets
        Realm realm = Realm.getDefaultInstance();
        // Both counts must change together with the number of bundled asset files.
        assertEquals(8, realm.where(Sticker.class).findAll().size());
        assertEquals(8, realm.where(Emoticon.class).findAll().size());
    }
}

package pl.weldevo.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesTheEmptyHomeGridAndSeedsTheAssets() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        assertNotNull(activity.findViewById(R.id.recyclerViewGridNotes));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerNoNotesWarningCL).getVisibility());
        // 3 free and 5 rewarded placeholders of each kind in src/main/assets
        Realm realm = Realm.getDefaultInstance();
        assertEquals(8, realm.where(Sticker.class).findAll().size());
        assertEquals(8, realm.where(Emoticon.class).findAll().size());
    }
}

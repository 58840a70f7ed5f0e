package pl.weldevo.notepad.feature.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.feature.email_reminder.EmailRepository;
import pl.weldevo.notepad.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class HomeViewModelTest {

    @Test
    public void rewardsUnlockTheEmoticonsAndStickersWithTheirIds() throws Exception {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("HomeViewModelTest").build());
        EmoticonRepository emoticons = new EmoticonRepository(realm);
        StickerRepository stickers = new StickerRepository(realm);
        emoticons.insert(new Emoticon(1, "emoticon1", false, true));
        emoticons.insert(new Emoticon(2, "emoticon2", false, true));
        stickers.insert(new Sticker(1, "sticker1", false, true));
        stickers.insert(new Sticker(2, "sticker2", false, true));
        Application application = RuntimeEnvironment.getApplication();
        HomeViewModel viewModel = new HomeViewModel(application,
                new EmailRepository((model, continuation) -> null), new AppPreferences(application), stickers, emoticons);

        viewModel.applyRewards(Arrays.asList(new Emoticon(1, "emoticon1", false, true), new Sticker(2, "sticker2", false, true)));

        assertFalse(emoticons.findById(1).isLocked());
        assertTrue(emoticons.findById(2).isLocked());
        assertTrue(stickers.findById(1).isLocked());
        assertFalse(stickers.findById(2).isLocked());
    }
}

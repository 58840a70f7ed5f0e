/*
 * Checks the rewards logic of HomeViewModel against a Realm file of its own, named after this
 * class so it does not share the default database. Each test fills the emoticon and sticker
 * repositories, builds the view model over them, and reads the result back through the same
 * repositories.
 */
package pl.weldevo.notepad.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import lib.core.ads.reward.RewardItem;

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

    /**
     * The repositories hold this one Realm instance and are handed to the view model, so whatever
     * applyRewards writes can be read straight back through them.
     */
    private final Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("HomeViewModelTest").build());
    private final EmoticonRepository emoticons = new EmoticonRepository(realm);
    private final StickerRepository stickers = new StickerRepository(realm);

    private HomeViewModel viewModel() {
        Application application = RuntimeEnvironment.getApplication();
        // The e-mail repository gets a lambda that ignores both arguments and returns null, so
        // nothing in these tests depends on sending mail.
        return new HomeViewModel(application,
                new EmailRepository((model, continuation) -> null), new AppPreferences(application), stickers, emoticons);
    }

    /** The rewards dialog offers locked emoticons and stickers only. */
    @Test
    public void rewardsOfferTheLockedEmoticonsAndStickersOnly() {
        // Only the entries built with false, true as their two flags are expected in the offer.
        emoticons.insert(new Emoticon(1, "emoticon1", true, false));
        emoticons.insert(new Emoticon(2, "emoticon2", false, true));
        stickers.insert(new Sticker(1, "sticker1", true, false));
        stickers.insert(new Sticker(2, "sticker2", false, true));

        // Compared as a set of paths, because the offer comes back shuffled and its order is not
        // fixed.
        Set<String> offered = new HashSet<>();
        for (RewardItem item : viewModel().shuffledItems()) {
            offered.add(item.getPath());
        }
        assertEquals(new HashSet<>(Arrays.asList("emoticon2", "sticker2")), offered);
    }

    @Test
    public void rewardsUnlockTheEmoticonsAndStickersWithTheirIds() throws Exception {
        emoticons.insert(new Emoticon(1, "emoticon1", false, true));
        emoticons.insert(new Emoticon(2, "emoticon2", false, true));
        stickers.insert(new Sticker(1, "sticker1", false, true));
        stickers.insert(new Sticker(2, "sticker2", false, true));
        HomeViewModel viewModel = viewModel();

        // New objects carrying the ids are passed in, not the stored ones, so the unlock has to
        // find records by id. Emoticon 1 and sticker 1 share an id, and only the record of the
        // right kind may change.
        viewModel.applyRewards(Arrays.asList(new Emoticon(1, "emoticon1", false, true), new Sticker(2, "sticker2", false, true)));

        assertFalse(emoticons.findById(1).isLocked());
        assertTrue(emoticons.findById(2).isLocked());
        assertTrue(stickers.findById(1).isLocked());
        assertFalse(stickers.findById(2).isLocked());
    }
}

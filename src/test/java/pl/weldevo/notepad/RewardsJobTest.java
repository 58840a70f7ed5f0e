package pl.weldevo.notepad;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.weldevo.notepad.data.model.Emoticon;
import pl.weldevo.notepad.data.model.Sticker;
import pl.weldevo.notepad.dialog.picker.PickerDialogFragment;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

/** Rewards for watching an ad, on the stand-in that plays every rewarded ad to the end. */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

    /**
     * 5 stickers and 5 emoticons start locked: each watched ad unlocks the five the dialog offered,
     * which the editor's pickers then offer too; the button goes with the last locked item.
     */
    @Test
    public void watchingTheAdUnlocksTheFiveOfferedItems() {
        HomeActivity activity = AppDriver.start();
        int offered = offeredInEditor(activity);

        watchRewardedAd(activity);
        assertEquals(5, locked());
        assertEquals(offered + 5, offeredInEditor(activity));

        watchRewardedAd(activity);
        assertEquals(0, locked());
        assertEquals(View.GONE, activity.findViewById(R.id.imageViewRewardedAds).getVisibility());
    }

    private static void watchRewardedAd(HomeActivity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewRewardedAds).getVisibility());
        AppDriver.click(activity, R.id.imageViewRewardedAds);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("rewards")).requireView();
        assertEquals(5, ((ViewGroup) dialog.findViewById(R.id.horizontal_grid_view_item_rl)).getChildCount());
        dialog.findViewById(R.id.textViewButtonPositive).performClick();
        AppDriver.idle();
    }

    private static int locked() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Sticker.class).equalTo("isLocked", true).findAll().size()
                + realm.where(Emoticon.class).equalTo("isLocked", true).findAll().size();
    }

    /** How many stickers and emoticons the pickers of a new note's editor offer. */
    private static int offeredInEditor(HomeActivity activity) {
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        int offered = offered(activity, R.id.stickerImageView) + offered(activity, R.id.emoticonImageView);
        activity.onBackPressed();
        AppDriver.idle();
        return offered;
    }

    private static int offered(HomeActivity activity, int pickerButton) {
        AppDriver.click(activity, pickerButton);
        PickerDialogFragment picker = AppDriver.dialog(activity, PickerDialogFragment.class);
        RecyclerView items = picker.requireView().findViewById(R.id.recyclerViewPickerItems);
        picker.dismiss();
        AppDriver.idle();
        return items.getAdapter().getItemCount();
    }
}

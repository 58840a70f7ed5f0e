package pl.weldevo.notepad.dialog.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.realm.RealmModule;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.feature.editor.CreateNoteFragment;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.notepad.feature.home.HomeFragment;
import pl.weldevo.notepad.util.AppPreferences;
import pl.weldevo.winterprincessnotepad.R;

/** J12 lock a note with a new PIN, J13 change the PIN in settings, and the PIN rules. */
@RunWith(RobolectricTestRunner.class)
public class PinJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A PIN and address as the create-PIN dialog leaves them, and one locked note. */
    public static void storePinAndLockedNote(Application app) {
        AppPreferences preferences = new AppPreferences(app);
        preferences.setEncodedPin("1234");
        preferences.setUserEmail("me@mail.example");
        preferences.setLockMethod(AppPreferences.LockMethod.Pin);
        Item item = new Item();
        item.realmSet$id(1);
        item.setType(1001);
        Note note = new Note();
        note.setText("secret");
        item.setNote(note);
        item.setPhotosList(new RealmList<>());
        item.setLockedByUser(true);
        new ItemRepository(new RealmModule(app).provideRealm()).insert(item);
    }

    public static View cell(HomeActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerViewGridNotes)).getChildAt(0);
    }

    private static Item storedNote() {
        return Realm.getDefaultInstance().where(Item.class).findFirst();
    }

    private static CharSequence error(androidx.fragment.app.DialogFragment dialog, int layoutId) {
        return ((TextInputLayout) dialog.requireView().findViewById(layoutId)).getError();
    }

    @Test
    public void lockANewNoteWithANewPinOpenItWithThePinAndRemoveTheLock() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        AppDriver.type(activity, R.id.noteEditText, "secret");
        AppDriver.click(activity, R.id.buttonLockNote);
        AppDriver.click(AppDriver.dialog(activity, LockItemDialogFragment.class), R.id.lockItemAcceptTVBtn);
        CreatePinDialogFragment create = AppDriver.dialog(activity, CreatePinDialogFragment.class);
        AppDriver.type(create, R.id.createPinNewInput, "1234");
        AppDriver.type(create, R.id.createPinConfirmEdit, "1234");
        AppDriver.type(create, R.id.createPinEnterEmailInput, "me@mail.example");
        AppDriver.click(create, R.id.createPinSetBtn);
        activity.onBackPressed();
        AppDriver.idle();

        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, cell(activity).findViewById(R.id.padlockImageView).getVisibility());
        cell(activity).performClick();
        AppDriver.idle();
        EnterPinDialogFragment enter = AppDriver.dialog(activity, EnterPinDialogFragment.class);
        AppDriver.type(enter, R.id.unlockNoteInputET, "4321");
        assertEquals("The PIN is incorrect", error(enter, R.id.unlockNoteInputLayout).toString());
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        AppDriver.type(enter, R.id.unlockNoteInputET, "1234");
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);

        AppDriver.click(activity, R.id.buttonLockNote);
        AppDriver.click(AppDriver.dialog(activity, LockItemDialogFragment.class), R.id.lockItemAcceptTVBtn);
        assertFalse(storedNote().isLockedByUser());
    }

    @Test
    public void newPinDialogRefusesAShortPinAMismatchAndABadAddress() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        AppDriver.type(activity, R.id.noteEditText, "secret");
        AppDriver.click(activity, R.id.buttonLockNote);
        AppDriver.click(AppDriver.dialog(activity, LockItemDialogFragment.class), R.id.lockItemAcceptTVBtn);
        CreatePinDialogFragment create = AppDriver.dialog(activity, CreatePinDialogFragment.class);

        AppDriver.type(create, R.id.createPinNewInput, "123");
        AppDriver.type(create, R.id.createPinConfirmEdit, "123");
        AppDriver.type(create, R.id.createPinEnterEmailInput, "me@mail.example");
        AppDriver.click(create, R.id.createPinSetBtn);
        assertEquals("The PIN must have 4 digits", error(create, R.id.createPinConfirmLayout).toString());
        AppDriver.type(create, R.id.createPinNewInput, "1234");
        AppDriver.click(create, R.id.createPinSetBtn);
        assertEquals("The PINs do not match", error(create, R.id.createPinConfirmLayout).toString());
        AppDriver.type(create, R.id.createPinConfirmEdit, "1234");
        AppDriver.type(create, R.id.createPinEnterEmailInput, "me@mail");
        AppDriver.click(create, R.id.createPinSetBtn);
        assertEquals("The e-mail address is incorrect", error(create, R.id.createPinEnterEmailLayout).toString());

        assertNotNull(AppDriver.dialog(activity, CreatePinDialogFragment.class));
        assertEquals("", new AppPreferences(app).getEncodedPin());
        assertFalse(storedNote().isLockedByUser());
    }

    @Test
    public void changeThePinInSettingsThenTheNewPinOpensLockedNotes() {
        storePinAndLockedNote(app);
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Change my PIN");
        ChangePinDialogFragment change = AppDriver.dialog(activity, ChangePinDialogFragment.class);
        AppDriver.type(change, R.id.changePinOldInput, "1234");
        AppDriver.type(change, R.id.changePinNewEdit, "5678");
        AppDriver.type(change, R.id.changePinConfirmInput, "5678");
        AppDriver.click(change, R.id.changePinResetBtn);
        assertNull(AppDriver.dialog(activity, ChangePinDialogFragment.class));
        activity.onBackPressed();
        AppDriver.idle();

        cell(activity).performClick();
        AppDriver.idle();
        AppDriver.type(AppDriver.dialog(activity, EnterPinDialogFragment.class), R.id.unlockNoteInputET, "5678");
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);
    }

    @Test
    public void changePinNeedsAPinSetAndRefusesAWrongOldPinAShortPinAndAMismatch() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Change my PIN");
        assertNull(AppDriver.dialog(activity, ChangePinDialogFragment.class));
        assertEquals("You haven't set a PIN yet", ShadowToast.getTextOfLatestToast());

        new AppPreferences(app).setEncodedPin("1234");
        AppDriver.clickText(activity, "Change my PIN");
        ChangePinDialogFragment change = AppDriver.dialog(activity, ChangePinDialogFragment.class);
        AppDriver.type(change, R.id.changePinOldInput, "4321");
        AppDriver.type(change, R.id.changePinNewEdit, "5678");
        AppDriver.type(change, R.id.changePinConfirmInput, "5678");
        AppDriver.click(change, R.id.changePinResetBtn);
        assertEquals("Wrong PIN", error(change, R.id.changePinOldPinLayout).toString());
        AppDriver.type(change, R.id.changePinOldInput, "1234");
        AppDriver.type(change, R.id.changePinNewEdit, "567");
        AppDriver.click(change, R.id.changePinResetBtn);
        assertEquals("The PIN must have 4 digits", error(change, R.id.changePinConfirmLayout).toString());
        AppDriver.type(change, R.id.changePinNewEdit, "5679");
        AppDriver.click(change, R.id.changePinResetBtn);
        assertEquals("The PINs do not match", error(change, R.id.changePinConfirmLayout).toString());

        assertNotNull(AppDriver.dialog(activity, ChangePinDialogFragment.class));
        assertEquals("1234", new AppPreferences(app).getEncodedPin());
    }
}

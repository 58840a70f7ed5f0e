/*
 * Drives the PIN flows through the app's screens and dialogs. Locking a note from the editor with
 * no PIN set leads to the create-PIN dialog, and a locked note opens only after the right PIN is
 * typed into the enter-PIN dialog. Settings offer a change-PIN dialog that needs a stored PIN. The
 * helpers fill dialog fields in a fixed order and read the error text of a TextInputLayout, so
 * each refusal case checks both the message and that nothing was saved.
 */
package pl.weldevo.notepad.dialog.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;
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

/** Locking a note with a new PIN, changing the PIN in settings, and the PIN rules. */
@RunWith(RobolectricTestRunner.class)
public class PinJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A PIN and address as the create-PIN dialog leaves them, and one locked note. */
    public static void storePinAndLockedNote(Application app) {
        // Stores "1234" through setEncodedPin exactly as given; the later tests unlock with 1234,
        // so the dialogs accept this stored form.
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
        // RealmModule.provideRealm gives the store the app reads at start, so this note shows as
        // the first cell of the home grid.
        new ItemRepository(new RealmModule(app).provideRealm()).insert(item);
    }

    public static View cell(HomeActivity activity) {
        // Child 0 is the first laid-out cell, which is the stored note's cell when only one note
        // exists.
        return ((RecyclerView) activity.findViewById(R.id.recyclerViewGridNotes)).getChildAt(0);
    }

    private static Item storedNote() {
        // findFirst returns null when no item is stored; each caller here has stored exactly one
        // note first.
        return Realm.getDefaultInstance().where(Item.class).findFirst();
    }

    /** The create-PIN dialog's fields, then its button. */
    private static final int[] CREATE_PIN =
            {R.id.createPinNewInput, R.id.createPinConfirmEdit, R.id.createPinEnterEmailInput, R.id.createPinSetBtn};
    /** The change-PIN dialog's fields, then its button. */
    private static final int[] CHANGE_PIN =
            {R.id.changePinOldInput, R.id.changePinNewEdit, R.id.changePinConfirmInput, R.id.changePinResetBtn};

    /** A new note with text, through the lock button and the lock dialog's accept: the create-PIN dialog shows. */
    private static HomeActivity lockANewNote() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        AppDriver.type(activity, R.id.noteEditText, "secret");
        AppDriver.click(activity, R.id.buttonLockNote);
        // With no PIN set, accepting the lock dialog leads to the create-PIN dialog, which callers
        // look up next.
        AppDriver.click(AppDriver.dialog(activity, LockItemDialogFragment.class), R.id.lockItemAcceptTVBtn);
        return activity;
    }

    /** Types each text into its field of the dialog, in turn, then taps the button that follows the fields. */
    private static void enter(DialogFragment dialog, int[] fieldsThenButton, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            AppDriver.type(dialog, fieldsThenButton[i], texts[i]);
        }
        // The button is the entry just after the last field typed, so three texts reach index 3.
        // Fewer texts than fields would click a field instead of the button.
        AppDriver.click(dialog, fieldsThenButton[texts.length]);
    }

    /** Enters the texts as enter does; the dialog stays, and this hands back the error under the layout. */
    private static String refusal(DialogFragment dialog, int[] fieldsThenButton, int errorLayout, String... texts) {
        enter(dialog, fieldsThenButton, texts);
        // The dialog stays open after a refusal, so one instance can be reused for each refusal
        // case in turn.
        assertTrue(dialog.getDialog().isShowing());
        return error(dialog, errorLayout).toString();
    }

    private static CharSequence error(DialogFragment dialog, int layoutId) {
        return ((TextInputLayout) dialog.requireView().findViewById(layoutId)).getError();
    }

    @Test
    public void lockANewNoteWithANewPinOpenItWithThePinAndRemoveTheLock() {
        HomeActivity activity = lockANewNote();
        // The three texts are the new PIN, the confirmation and the address; the fourth id is the
        // set button.
        enter(AppDriver.dialog(activity, CreatePinDialogFragment.class), CREATE_PIN, "1234", "1234", "me@mail.example");
        activity.onBackPressed();
        AppDriver.idle();

        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        assertEquals(View.VISIBLE, cell(activity).findViewById(R.id.padlockImageView).getVisibility());
        cell(activity).performClick();
        AppDriver.idle();
        EnterPinDialogFragment enter = AppDriver.dialog(activity, EnterPinDialogFragment.class);
        // The error appears from typing alone, with no button pressed, so the dialog checks the
        // PIN as it is entered; home stays on screen.
        AppDriver.type(enter, R.id.unlockNoteInputET, "4321");
        assertEquals("The PIN is incorrect", error(enter, R.id.unlockNoteInputLayout).toString());
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
        AppDriver.type(enter, R.id.unlockNoteInputET, "1234");
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);

        // The same lock button and dialog on a locked, open note remove the lock instead of
        // setting it.
        AppDriver.click(activity, R.id.buttonLockNote);
        AppDriver.click(AppDriver.dialog(activity, LockItemDialogFragment.class), R.id.lockItemAcceptTVBtn);
        assertFalse(storedNote().isLockedByUser());

        // a later PIN change in settings leaves the note unlocked
        activity.onBackPressed();
        AppDriver.idle();
        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Change my PIN");
        enter(AppDriver.dialog(activity, ChangePinDialogFragment.class), CHANGE_PIN, "1234", "5678", "5678");
        assertFalse(storedNote().isLockedByUser());
    }

    @Test
    public void newPinDialogRefusesAShortPinAMismatchAndABadAddress() {
        HomeActivity activity = lockANewNote();
        CreatePinDialogFragment create = AppDriver.dialog(activity, CreatePinDialogFragment.class);

        // The same dialog takes every case. A short PIN and a mismatch are reported under the
        // confirm layout, and a bad address under its own layout.
        assertEquals("The PIN must have 4 digits", refusal(create, CREATE_PIN, R.id.createPinConfirmLayout, "123", "123", "me@mail.example"));
        assertEquals("The PINs do not match", refusal(create, CREATE_PIN, R.id.createPinConfirmLayout, "1234", "123", "me@mail.example"));
        assertEquals("The e-mail address is incorrect", refusal(create, CREATE_PIN, R.id.createPinEnterEmailLayout, "1234", "1234", "me@mail"));
        // After the three refusals no PIN was saved and the note was never locked.
        assertEquals("", new AppPreferences(app).getEncodedPin());
        assertFalse(storedNote().isLockedByUser());
    }

    @Test
    public void changeThePinInSettingsThenTheNewPinOpensLockedNotes() {
        storePinAndLockedNote(app);
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Change my PIN");
        enter(AppDriver.dialog(activity, ChangePinDialogFragment.class), CHANGE_PIN, "1234", "5678", "5678");
        // A successful change closes the dialog, so the lookup finds none.
        assertNull(AppDriver.dialog(activity, ChangePinDialogFragment.class));
        activity.onBackPressed();
        AppDriver.idle();

        cell(activity).performClick();
        AppDriver.idle();
        // Typing the new PIN alone opens the editor.
        AppDriver.type(AppDriver.dialog(activity, EnterPinDialogFragment.class), R.id.unlockNoteInputET, "5678");
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);
    }

    @Test
    public void changePinNeedsAPinSetAndRefusesAWrongOldPinAShortPinAndAMismatch() {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.imageViewMenu);
        AppDriver.clickText(activity, "Change my PIN");
        // With no PIN stored the dialog never opens, and a toast gives the reason.
        assertNull(AppDriver.dialog(activity, ChangePinDialogFragment.class));
        assertEquals("You haven't set a PIN yet", ShadowToast.getTextOfLatestToast());

        // Writing the preference directly while settings is still open is enough for the next tap
        // to open the dialog.
        new AppPreferences(app).setEncodedPin("1234");
        AppDriver.clickText(activity, "Change my PIN");
        ChangePinDialogFragment change = AppDriver.dialog(activity, ChangePinDialogFragment.class);
        // A wrong old PIN is reported under the old-PIN layout even though the new pair is valid.
        assertEquals("Wrong PIN", refusal(change, CHANGE_PIN, R.id.changePinOldPinLayout, "4321", "5678", "5678"));
        assertEquals("The PIN must have 4 digits", refusal(change, CHANGE_PIN, R.id.changePinConfirmLayout, "1234", "567", "5678"));
        assertEquals("The PINs do not match", refusal(change, CHANGE_PIN, R.id.changePinConfirmLayout, "1234", "5679", "5678"));
        // The stored PIN is unchanged after all three refusals.
        assertEquals("1234", new AppPreferences(app).getEncodedPin());
    }
}

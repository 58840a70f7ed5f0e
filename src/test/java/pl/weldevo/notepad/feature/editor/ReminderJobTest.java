/*
 * Drives reminders end to end through the UI. It types a note, picks a day in the date picker and
 * accepts the time picker's time, then checks the alarm that Robolectric's alarm manager shadow
 * records against the date label. It fires the alarm, reads the posted notification, and opens
 * that notification's saved intent. Other tests cover a past time, clearing a reminder, and a cold
 * start whose intent carries an itemID. remind is the shared path through both pickers and waits
 * after each step, since each dialog opens from the previous one.
 */
package pl.weldevo.notepad.feature.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.weldevo.notepad.AppDriver;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.realm.RealmModule;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.feature.home.HomeActivity;
import pl.weldevo.winterprincessnotepad.R;

@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {

    /**
     * The shadow records alarms instead of scheduling them, so the tests can list them, inspect
     * them and fire them by hand.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));

    /**
     * This path leaves the note screen before the createNoteFab step that the photo and draw tests
     * take.
     */
    private static HomeActivity newNote(String text) {
        HomeActivity activity = AppDriver.start();
        AppDriver.click(activity, R.id.fab);
        AppDriver.click(activity, R.id.note);
        ((EditText) activity.findViewById(R.id.noteEditText)).setText(text);
        return activity;
    }

    /** Reminder button, a day so many days from today in the date picker, then the time picker's own time. */
    private static void remind(HomeActivity activity, int days) {
        AppDriver.click(activity, R.id.reminderImageView);
        // Calendar.add rolls over month and year ends, and a negative number of days gives a day
        // in the past.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = AppDriver.dialog(activity, DatePickerDialog.class);
        // The day is chosen on the picker directly instead of by tapping its calendar grid.
        date.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getDialog().findViewById(R.id.mdtp_ok).performClick();
        // The wait lets the time picker open after the date is accepted. That picker's default
        // time is then taken as it is.
        AppDriver.idle();
        AppDriver.dialog(activity, TimePickerDialog.class).getDialog().findViewById(R.id.mdtp_ok).performClick();
        AppDriver.idle();
    }

    private static TextView when(HomeActivity activity) {
        return activity.findViewById(R.id.textViewDateAndTime);
    }

    @Test
    public void aReminderRingsWithItsNoteAndTheNotificationOpensIt() {
        HomeActivity activity = newNote("Call mum");
        remind(activity, 1);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // true means the alarm was set through one of AlarmManager's AllowWhileIdle methods, so it
        // can go off in Doze.
        assertTrue(alarm.isAllowWhileIdle());
        // The label shows the alarm's trigger time as dd-MM-yyyy HH:mm, in the default locale and
        // time zone.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm").format(alarm.triggerAtTime), when(activity).getText().toString());
        AppDriver.click(activity, R.id.buttonSave);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewItemReminder).getVisibility());

        // Firing delivers the alarm's PendingIntent. The wait lets the receiver post its
        // notification.
        alarms.fireAlarm(alarm);
        AppDriver.idle();
        List<Notification> shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Call mum", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // tapped while another screen shows
        AppDriver.click(activity, R.id.imageViewMenu);
        // AppDriver.open delivers the content intent's saved Intent. The editor must then show the
        // note named in it.
        AppDriver.open(shadowOf(shown.get(0).contentIntent).getSavedIntent());
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);
        assertEquals("Call mum", ((EditText) activity.findViewById(R.id.noteEditText)).getText().toString());
    }

    @Test
    public void aPastTimeSetsNoAlarmAndClearingCancelsTheAlarmAndTheReminder() {
        HomeActivity activity = newNote("Call mum");
        // A past day still fills in and shows the label, but no alarm is scheduled.
        remind(activity, -1);
        assertEquals(View.VISIBLE, when(activity).getVisibility());
        assertEquals(0, alarms.getScheduledAlarms().size());

        remind(activity, 1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        AppDriver.click(activity, R.id.reminderImageView);
        // The clearable date picker's done row holds its buttons. The first child is pressed, and
        // the alarm and label are expected to go.
        ViewGroup buttons = AppDriver.dialog(activity, ClearableDatePickerFragment.class).getDialog().findViewById(R.id.mdtp_done_background);
        buttons.getChildAt(0).performClick();
        AppDriver.idle();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(View.GONE, when(activity).getVisibility());

        AppDriver.click(activity, R.id.buttonSave);
        assertEquals(View.GONE, activity.findViewById(R.id.imageViewItemReminder).getVisibility());
    }

    @Test
    public void aNotificationTappedWithTheAppClosedStartsItOnItsNote() {
        // The item is built by hand with id 7 and a note, and is given an empty photo list.
        Item item = new Item();
        item.realmSet$id(7);
        Note note = new Note();
        note.setText("Call mum");
        item.setNote(note);
        item.setPhotosList(new RealmList<>());
        // RealmModule's provideRealm is used so the item lands in the same Realm the started app
        // reads.
        new ItemRepository(new RealmModule(RuntimeEnvironment.getApplication()).provideRealm()).insert(item);

        // Starting with an itemID extra mimics a notification tapped while the app is not running.
        HomeActivity activity = AppDriver.start(new Intent().putExtra("itemID", 7L));
        assertTrue(AppDriver.screen(activity) instanceof CreateNoteFragment);
        assertEquals("Call mum", ((EditText) activity.findViewById(R.id.noteEditText)).getText().toString());
    }
}

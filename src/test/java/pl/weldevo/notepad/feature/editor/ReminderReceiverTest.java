/*
 * Calls ReminderReceiver.onReceive directly and reads the posted notifications from Robolectric's
 * notification manager shadow. Stored items are written through RealmModule's Realm, so the
 * receiver finds them by the itemID extra. For a stored note, its text is shown as title and text,
 * and an item with no note shows "The note is empty". For an id with no stored item, the intent's
 * title and content extras are shown. Each content intent opens HomeActivity with the same itemID.
 */
package pl.weldevo.notepad.feature.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.realm.RealmModule;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.feature.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A null text leaves the item with no note.
     */
    private void store(ItemRepository items, long id, String text) {
        Item item = new Item();
        item.realmSet$id(id);
        if (text != null) {
            Note note = new Note();
            note.setText(text);
            item.setNote(note);
        }
        items.insert(item);
    }

    @Test
    public void eachNotificationShowsItsNoteAndOpensIt() {
        // This is the app's own Realm, where the receiver looks items up.
        ItemRepository items = new ItemRepository(new RealmModule(app).provideRealm());
        store(items, 7, "Call mum");
        store(items, 8, null);

        // Android makes a new receiver for every broadcast
        new ReminderReceiver().onReceive(app, new Intent().putExtra("itemID", 7L));
        new ReminderReceiver().onReceive(app, new Intent().putExtra("itemID", 8L));

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Two broadcasts give two notifications, kept in the order they were posted.
        assertEquals(2, shown.size());
        assertEquals("Call mum", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call mum", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("The note is empty", shown.get(1).extras.getString(Notification.EXTRA_TEXT));
        // Notification i belongs to item 7 + i, so the loop checks ids 7 and 8.
        for (int i = 0; i < 2; i++) {
            Intent open = shadowOf(shown.get(i).contentIntent).getSavedIntent();
            assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(7L + i, open.getLongExtra("itemID", -1));
        }
    }

    @Test
    public void aReminderOfANoteDeletedSinceShowsTheTextItWasSetWith() {
        // Item 9 was never stored, so only the intent's title and content extras are available.
        new ReminderReceiver().onReceive(app, new Intent().putExtra("itemID", 9L)
                .putExtra("title", "Call dad").putExtra("content", "Call dad"));

        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("Call dad", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call dad", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}

/*
 * Tests NoteEditorViewModel against its repositories with no screen, covering checklist rows,
 * tags, reminders and photo deletion. The view model and all its repositories share one Realm per
 * test instance. openNew loads a new item through the same bundle keys a screen would pass, and
 * rows reads back the checklist texts after each change. Checklist edits go through
 * ChecklistAdapter's text watcher, with the view model's addChecklistItem as the adapter's
 * callback, just as typing in a row would.
 */
package pl.weldevo.notepad.feature.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.repository.EmoticonRepository;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.data.repository.StickerRepository;
import pl.weldevo.notepad.util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NoteEditorViewModelTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The name includes System.nanoTime(), and JUnit builds a new instance for each test method.
     * So each test starts on its own empty database, and photo and item rows cannot leak between
     * tests.
     */
    private final Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
            .name("NoteEditorViewModelTest" + System.nanoTime()).build());
    private final ItemRepository items = new ItemRepository(realm);
    private final NoteEditorViewModel viewModel = new NoteEditorViewModel(app, items,
            new StickerRepository(realm), new EmoticonRepository(realm), new ChecklistRepository(realm),
            new GenericRealmRepository<>(Photo.class, realm), new GenericRealmRepository<>(ChecklistItem.class, realm),
            new GenericRealmRepository<>(Note.class, realm), new AppPreferences(app));

    /**
     * Type 1002 gives an item with a checklist, and type 1001 is used for plain notes in these
     * tests.
     */
    private void openNew(int type) {
        Bundle args = new Bundle();
        args.putBoolean("isNewItem", true);
        args.putInt("type", type);
        viewModel.loadItem(args);
    }

    private List<String> rows() {
        List<String> texts = new ArrayList<>();
        // The row text is read with the realmGet$text accessor.
        for (ChecklistItem row : viewModel.getItem().getChecklist().getChecklistItems()) {
            texts.add(row.realmGet$text());
        }
        return texts;
    }

    @Test
    public void enterAndPastedLinesSplitChecklistRows() {
        openNew(1002);
        // A new checklist starts with one empty row.
        assertEquals(List.of(""), rows());
        ChecklistAdapter adapter = new ChecklistAdapter(viewModel, viewModel::addChecklistItem);
        // ChecklistTextWatcher is an inner class, so it is created through an adapter instance.
        // setPosition ties it to row 0.
        ChecklistAdapter.ChecklistTextWatcher row0 = adapter.new ChecklistTextWatcher();
        row0.setPosition(0);

        // Enter at the end keeps the text in its row and opens an empty row below.
        row0.onTextChanged("milk\n", 0, 0, 5);
        assertEquals(List.of("milk", ""), rows());

        // A pasted line break keeps the first line and puts the second in a new row below.
        row0.onTextChanged("eggs\nbread", 0, 0, 10);
        assertEquals(List.of("eggs", "bread", ""), rows());
    }

    @Test
    public void tagsKeepTheirSearchTextOneTagPerLine() {
        openNew(1001);
        // Each tag adds its name and a line break to the item's tag text, so two tags give
        // "home\nwork\n".
        viewModel.addTag("home");
        viewModel.addTag("work");
        assertEquals("home\nwork\n", viewModel.getItem().getTextTags());
        // Removing a tag drops its whole line from the text and its entry from getTags.
        viewModel.removeTag("home");
        assertEquals("work\n", viewModel.getItem().getTextTags());
        assertEquals(List.of("work"), new ArrayList<>(viewModel.getTags()));
    }

    @Test
    public void reminderIsStoredAndItsNotificationNamesTheNote() {
        openNew(1001);
        viewModel.setNoteText("");
        // The final note text, "Buy bread", is what the notification bundle should carry.
        viewModel.setNoteText("Buy bread");
        long id = viewModel.getItem().getId();

        // The reminder time is in epoch milliseconds.
        viewModel.setReminder(1_700_000_000_000L);

        // The value is read back through the repository by id, so the test checks it was written
        // to Realm and not only set on the in-memory item.
        assertEquals(1_700_000_000_000L, items.findById(id).getWhenToRemind());
        // The bundle keys itemID, title and content are the extras that ReminderReceiverTest
        // passes to ReminderReceiver.
        Bundle bundle = viewModel.getNotificationBundle();
        assertEquals(id, bundle.getLong("itemID"));
        assertEquals("Buy bread", bundle.getString("title"));
        assertEquals("Buy bread", bundle.getString("content"));
    }

    @Test
    public void deletingAPhotoRemovesItsFileAndRowAndKeepsTheOther() throws Exception {
        openNew(1001);
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".jpg");
        // The photos are added in order, so index 0 below is the first file.
        viewModel.addPhoto(Uri.fromFile(first));
        viewModel.addPhoto(Uri.fromFile(second));

        viewModel.deletePhoto(0);

        // Deleting removes the file from disk, and the other photo's file stays.
        assertFalse(first.exists());
        assertTrue(second.exists());
        // Realm is queried directly to check that the row itself is deleted, not just removed from
        // the item's list.
        List<Photo> rows = realm.where(Photo.class).findAll();
        assertEquals(1, rows.size());
        assertEquals(second.getPath(), rows.get(0).getPath());
        assertEquals(1, viewModel.getItem().getPhotosList().size());
        assertEquals(second.getPath(), viewModel.getItem().getPhotosList().get(0).getPath());
    }
}

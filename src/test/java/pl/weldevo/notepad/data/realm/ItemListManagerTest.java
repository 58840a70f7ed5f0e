/*
 * Checks ItemListManager against a fresh Realm file for each test. Items are stored through
 * ItemRepository and read back by building a manager on an ItemDbService and collecting ids in
 * display order. The cases cover ordering by position, following later inserts, and search in any
 * case across note text, checklist rows and tags, where locked items are left out. They also cover
 * how saveOrder writes positions back, including while a search hides some items.
 */
package pl.weldevo.notepad.data.realm;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.feature.editor.ChecklistRepository;

public class ItemListManagerTest {

    /**
     * The nanoTime suffix gives each test instance its own file, because JUnit creates a new
     * instance for every test method.
     */
    private final Realm realm = Realm.getInstance(new RealmConfiguration.Builder()
            .name("ItemListManagerTest" + System.nanoTime()).build());
    private final ItemRepository items = new ItemRepository(realm);

    /**
     * When noteText is given, the item gets a Note with the same id; null leaves the item with no
     * note.
     */
    private Item item(long id, int position, String noteText) {
        Item item = new Item();
        item.realmSet$id(id);
        item.setPosition(position);
        if (noteText != null) {
            Note note = new Note();
            note.realmSet$id(id);
            note.setText(noteText);
            item.setNote(note);
        }
        return item;
    }

    private static List<Long> ids(ItemListManager manager) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < manager.getItemCount(); i++) {
            ids.add(manager.getItem(i).getId());
        }
        return ids;
    }

    @Test
    public void listsAllItemsByPositionAndFollowsChanges() {
        items.insert(item(1, 2, "c"));
        items.insert(item(2, 0, "a"));
        items.insert(item(3, 1, "b"));
        ItemListManager manager = new ItemListManager(new ItemDbService(realm));
        // The items were inserted as 1, 2, 3 with positions 2, 0, 1, so ascending position yields
        // 2, 3, 1.
        assertEquals(List.of(2L, 3L, 1L), ids(manager));

        // Position -1 sorts ahead of 0. The manager built earlier lists the new item without being
        // rebuilt, so it follows the stored results.
        items.insert(item(4, -1, "new"));
        assertEquals(List.of(4L, 2L, 3L, 1L), ids(manager));
    }

    @Test
    public void searchFindsUnlockedNoteChecklistAndTagMatchesInAnyCase() {
        items.insert(item(1, 0, "Buy MILK"));
        items.insert(item(2, 1, "bread"));

        Checklist checklist = new Checklist();
        checklist.realmSet$id(1);
        ChecklistItem row = new ChecklistItem();
        row.realmSet$text("oat Milk");
        checklist.getChecklistItems().add(row);
        new ChecklistRepository(realm).insert(checklist);
        Item withChecklist = item(3, 2, null);
        withChecklist.setChecklist(checklist);
        items.insert(withChecklist);

        Item tagged = item(4, 3, "nothing here");
        tagged.setTags(new RealmList<>());
        tagged.getTags().add("milky way");
        items.insert(tagged);

        Item locked = item(5, 4, "milk");
        locked.setLockedByUser(true);
        items.insert(locked);

        ItemListManager manager = new ItemListManager(new ItemDbService(realm));
        manager.setSearchPhrase("mIlK");
        // Item 2 ("bread") has no match, and item 5 matches by text but is locked. That leaves 1
        // (note text), 3 (checklist row) and 4 (tag).
        assertEquals(List.of(1L, 3L, 4L), ids(manager));

        manager.setSearchPhrase("");
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), ids(manager));
        // Only the empty phrase lists all; a blank one searches like any other.
        manager.setSearchPhrase(" ");
        assertEquals(List.of(1L, 3L, 4L), ids(manager));
    }

    @Test
    public void saveOrderStoresTheNewPositions() {
        items.insert(item(1, 0, "a"));
        items.insert(item(2, 1, "b"));
        items.insert(item(3, 2, "c"));
        ItemListManager manager = new ItemListManager(new ItemDbService(realm));

        // Moving index 0 to index 2 gives 2, 3, 1, and after saveOrder each item's index is stored
        // as its position.
        manager.moveItem(0, 2);
        manager.saveOrder();

        assertEquals(2, items.findById(1).getPosition());
        assertEquals(0, items.findById(2).getPosition());
        assertEquals(1, items.findById(3).getPosition());
        assertEquals(List.of(2L, 3L, 1L), ids(new ItemListManager(new ItemDbService(realm))));
    }

    @Test
    public void saveOrderWhileSearchingKeepsTheHiddenItemsInPlace() {
        items.insert(item(1, 0, "a"));
        items.insert(item(2, 1, "b x"));
        items.insert(item(3, 2, "c"));
        items.insert(item(4, 3, "d x"));
        ItemListManager manager = new ItemListManager(new ItemDbService(realm));
        manager.setSearchPhrase("x");

        // With "x" only items 2 and 4 are listed. Swapping them puts 4 at position 1 and 2 at
        // position 3, the slots the visible items held, while 1 and 3 keep positions 0 and 2.
        manager.moveItem(0, 1);
        manager.saveOrder();

        assertEquals(List.of(1L, 4L, 3L, 2L), ids(new ItemListManager(new ItemDbService(realm))));
    }
}

/*
 * Checks GenericRealmRepository for Note against a named Realm file: insert, lookup by id,
 * findAll, delete and nextId. As the test shows, nextId is one more than the highest stored id, or
 * 1 when nothing is stored.
 */
package pl.weldevo.notepad.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;

import pl.weldevo.notepad.data.model.Note;

public class RealmRepositoryTest {

    private final GenericRealmRepository<Note> notes = new GenericRealmRepository<>(Note.class,
            Realm.getInstance(new RealmConfiguration.Builder().name("RealmRepositoryTest").build()));

    private static Note note(long id, String text) {
        Note note = new Note();
        note.realmSet$id(id);
        note.setText(text);
        return note;
    }

    @Test
    public void storesFindsNumbersAndDeletesNotes() {
        assertEquals(1, notes.nextId());
        notes.insert(note(1, "first"));
        Note unmanaged = note(5, "second");
        notes.insert(unmanaged);
        // Ids 1 and 5 are stored, so nextId is 5 + 1 = 6, not the count plus one.
        assertEquals(6, notes.nextId());

        Note found = notes.findById(1);
        assertEquals("first", found.getText());
        assertTrue(found.isManaged());
        assertNull(notes.findById(2));

        // Inserting again with a known id replaces the stored note.
        notes.insert(note(1, "edited"));
        assertEquals("edited", notes.findById(1).getText());
        assertEquals(2, notes.findAll().size());

        // An unmanaged copy is deleted through the stored note with its id.
        notes.delete(unmanaged);
        assertNull(notes.findById(5));
        notes.delete(found);
        assertNull(notes.findById(1));
        // After both deletes nothing is stored, so numbering starts again at 1.
        assertEquals(1, notes.nextId());
    }
}

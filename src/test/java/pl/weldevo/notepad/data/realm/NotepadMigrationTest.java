/*
 * Builds a Realm file by hand in the version 0 layout through the dynamic API. It then opens the
 * same file with the typed configuration at RealmModule.DB_VERSION, so NotepadMigration runs on
 * it. The assertions read the migrated Item and Checklist through the typed models: old Item
 * values come back under the new accessors, added fields start empty or zero, checklist rows are
 * joined into text, and NotepadApplication's upgrade flag is set.
 */
package pl.weldevo.notepad.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import org.junit.Test;

import pl.weldevo.notepad.NotepadApplication;
import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.model.Item;

public class NotepadMigrationTest {

    /**
     * The dynamic build and the typed open must both use this name, so that the migration runs on
     * the version 0 file.
     */
    private static final String NAME = "NotepadMigrationTest";

    private static DynamicRealmObject row(DynamicRealm realm, String className, long id, String text) {
        DynamicRealmObject row = realm.createObject(className, id);
        row.setString("text", text);
        return row;
    }

    /** A store as version 0 left it: no Photo, Sticker or NoteBackground, Item's old field names. */
    private static void versionZeroStore() {
        // No schemaVersion is set, so the file is written at Realm's default version 0, which is
        // what triggers the migration later.
        DynamicRealm realm = DynamicRealm.getInstance(new RealmConfiguration.Builder().name(NAME).build());
        RealmSchema schema = realm.getSchema();
        RealmObjectSchema checklistItem = schema.create("ChecklistItem")
                .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                .addField("text", String.class)
                .addField("checkStatement", Boolean.TYPE)
                .addField("checklistId", Long.TYPE);
        schema.create("Checklist")
                .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                .addRealmListField("checklistItems", checklistItem);
        schema.create("Item")
                .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                .addField("stickerId", Integer.TYPE)
                .addField("backgroundId", Integer.TYPE)
                .addField("position", Integer.TYPE);

        // The rows "milk" and "eggs" become "milk\neggs\n" after migration, each row followed by a
        // newline in list order.
        DynamicRealmObject checklist = realm.createObject("Checklist", 1L);
        checklist.getList("checklistItems").add(row(realm, "ChecklistItem", 1, "milk"));
        checklist.getList("checklistItems").add(row(realm, "ChecklistItem", 2, "eggs"));
        DynamicRealmObject item = realm.createObject("Item", 1L);
        // The values 3 and 5 are read back after migration through getStickerPosition and
        // getBackgroundPosition, which shows that the old fields' values carry over.
        item.set("stickerId", 3);
        item.set("backgroundId", 5);
    }

    @Test
    public void takesAVersionZeroStoreWithAChecklistToVersionTwo() {
        versionZeroStore();
        // The flag is cleared first, so the later true can only come from this migration.
        NotepadApplication.setUpgradedFromOldSchema(false);

        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name(NAME)
                .schemaVersion(RealmModule.DB_VERSION).migration(new NotepadMigration()).build());

        Item item = realm.where(Item.class).findFirst();
        assertEquals(3, item.getStickerPosition());
        assertEquals(5, item.getBackgroundPosition());
        assertEquals(0, item.getBackgroundColor());
        assertTrue(item.getPhotosList().isEmpty());
        assertFalse(item.isLockedByUser());
        assertTrue(item.getTags().isEmpty());
        assertEquals("", item.getTextTags());
        assertEquals("milk\neggs\n", realm.where(Checklist.class).findFirst().getText());
        // Creating the sticker table asks the home screen to refresh the sticker paths.
        assertTrue(NotepadApplication.isUpgradedFromOldSchema());
    }
}

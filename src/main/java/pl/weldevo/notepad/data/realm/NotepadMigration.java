/*
 * Upgrades the Realm schema one version at a time. migrate passes the old version through
 * createInitialSchema, which acts only on version 0, and then through migrateItemTags, which acts
 * only on version 1. Each step returns the bumped version, so a file at version 0 runs both steps
 * in order and a file at 1 runs only the second. The first step adds missing tables and reshapes
 * Item; the second adds lock and tag fields and fills each checklist's new text field from its
 * entries. All instances compare equal, so configurations holding separate instances can match.
 */
package pl.weldevo.notepad.data.realm;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Objects;

import pl.weldevo.notepad.NotepadApplication;

public class NotepadMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        oldVersion = createInitialSchema(oldVersion, schema);
        oldVersion = migrateItemTags(oldVersion, schema);
    }

    /**
     * Returns 1 after handling version 0; any other version comes back unchanged. Each table is
     * created only when absent, so a file that already has some of them keeps them.
     */
    private long createInitialSchema(long oldVersion, RealmSchema schema) {

        if (oldVersion == 0L) {

            if (!schema.contains("Emoticon")) {
                schema.create("Emoticon")
                        .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("path", String.class, new FieldAttribute[0])
                        .addField("isFree", Boolean.TYPE, new FieldAttribute[0])
                        .addField("isLocked", Boolean.TYPE, new FieldAttribute[0]);
            }

            if (!schema.contains("Sticker")) {
                schema.create("Sticker")
                        .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("path", String.class, new FieldAttribute[0])
                        .addField("isFree", Boolean.TYPE, new FieldAttribute[0])
                        .addField("isLocked", Boolean.TYPE, new FieldAttribute[0]);
                // Only a missing Sticker table raises this application flag; creating the other
                // tables does not.
                NotepadApplication.setUpgradedFromOldSchema(true);
            }

            if (!schema.contains("Photo")) {
                schema.create("Photo")
                        .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("path", String.class, new FieldAttribute[0])
                        .addField("itemId", Long.TYPE, new FieldAttribute[0]);

                // The Item changes run only when Photo is created here; renameField keeps stored
                // values under the new names, and requireNonNull throws if Item or Photo is
                // absent.
                Objects.requireNonNull(schema.get("Item"))
                        .renameField("stickerId", "stickerPosition")
                        .renameField("backgroundId", "backgroundPosition")
                        .addRealmListField("photosList", Objects.requireNonNull(schema.get("Photo")))
                        .addField("backgroundColor", Integer.TYPE, new FieldAttribute[0])
                        .addField("emoticonPath", String.class, new FieldAttribute[0])
                        .addField("stickerPath", String.class, new FieldAttribute[0])
                        .addField("whenToRemind", Long.TYPE, new FieldAttribute[0]);
            }

            if (!schema.contains("NoteBackground")) {
                schema.create("NoteBackground")
                        .addField("id", Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("colorValue", Integer.TYPE, new FieldAttribute[0]);
            }

            // Bumped inside the branch so migrateItemTags then sees version 1.
            oldVersion++;
        }

        return oldVersion;
    }

    /**
     * Handles version 1 and returns 2; it has to run after createInitialSchema, whose returned
     * version feeds this check.
     */
    private long migrateItemTags(long oldVersion, RealmSchema schema) {

        if (oldVersion == 1L) {

            Objects.requireNonNull(schema.get("Item"))
                    .addField("isLockedByUser", Boolean.TYPE, new FieldAttribute[0]);

            // Marked required, so stored text values cannot be null; the transform below then sets
            // text on every checklist.
            Objects.requireNonNull(schema.get("Checklist"))
                    .addField("text", String.class, new FieldAttribute[0])
                    .setRequired("text", true);

            Objects.requireNonNull(schema.get("Checklist"))
                    .transform(object -> {
                        // Joins the text of each non-null entry, adding a newline after each one.
                        // Example: entries "milk" and "eggs" give "milk\neggs\n".
                        RealmList checklistItems = object.getList("checklistItems");
                        String contents = "";
                        for (int i = 0; i < checklistItems.size(); i++) {
                            if (checklistItems.get(i) == null)
                                continue;
                            contents += ((DynamicRealmObject) checklistItems.get(i)).getString("text") + "\n";
                        }
                        object.setString("text", contents);
                    });

            // tags becomes a list of required strings and textTags a required string; this
            // migration puts no values into either.
            Objects.requireNonNull(schema.get("Item"))
                    .addRealmListField("tags", String.class)
                    .setRequired("tags", true)
                    .addField("textTags", String.class, new FieldAttribute[0])
                    .setRequired("textTags", true);

            oldVersion++;
        }

        return oldVersion;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal, in line with the constant hash code below.
        return o instanceof NotepadMigration;
    }

    @Override
    public int hashCode() {
        return 37;
    }
}

// Stands in for the interface that Realm's annotation processor generates for the model
// Checklist (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

import pl.weldevo.notepad.data.model.ChecklistItem;

public interface pl_weldevo_notepad_data_model_ChecklistRealmProxyInterface {
    String realmGet$text();

    void realmSet$text(String value);

    RealmList<ChecklistItem> realmGet$checklistItems();

    void realmSet$checklistItems(RealmList<ChecklistItem> value);

    long realmGet$id();

    void realmSet$id(long value);
}

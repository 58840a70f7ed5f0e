/*
 * Stores one checklist entry in Realm: an id, its text, a checkStatement flag and a checklistId.
 * All are public fields read and written through the realmGet$/realmSet$ pairs, which a Realm
 * proxy overrides.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmObject;
import io.realm.pl_weldevo_notepad_data_model_ChecklistItemRealmProxyInterface;

public class ChecklistItem extends RealmObject implements Identifiable, pl_weldevo_notepad_data_model_ChecklistItemRealmProxyInterface {

    @Override
    public long getId() {
        return realmGet$id();
    }

    public long id;
    public String text;
    public boolean checkStatement;
    public long checklistId;

    @Override
    public String toString() {
        // Builds a readable string from the accessor values rather than the fields, e.g.
        // ChecklistItem{id=1, text='Milk', checkStatement=true, checklistId=4}. A null text prints
        // as 'null' inside the quotes.
        return "ChecklistItem{" +
                "id=" + realmGet$id() +
                ", text='" + realmGet$text() + '\'' +
                ", checkStatement=" + realmGet$checkStatement() +
                ", checklistId=" + realmGet$checklistId() +
                '}';
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public boolean realmGet$checkStatement() {
        return checkStatement;
    }

    @Override
    public void realmSet$checkStatement(boolean checkStatement) {
        this.checkStatement = checkStatement;
    }

    @Override
    public long realmGet$checklistId() {
        return checklistId;
    }

    @Override
    public void realmSet$checklistId(long checklistId) {
        this.checklistId = checklistId;
    }
}

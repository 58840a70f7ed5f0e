/*
 * Persists a checklist as a Realm object holding a list of ChecklistItem entries, a text string
 * and a public id. Public getters and setters forward to the realmGet$/realmSet$ methods instead
 * of touching fields directly, so a Realm-generated proxy can override those methods and route
 * reads and writes through the database. The text is not kept in step with the items
 * automatically: setProperChecklistText rebuilds it from the current list and has to be called
 * again after the items change.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_weldevo_notepad_data_model_ChecklistRealmProxyInterface;

public class Checklist extends RealmObject implements Identifiable, pl_weldevo_notepad_data_model_ChecklistRealmProxyInterface {

    private RealmList<ChecklistItem> checklistItems;
    private String text;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public long id;
    /**
     * A Realm proxy's setters act through its object context, so the context is injected before
     * the realmSet$ calls that follow.
     */
    public Checklist(long id, RealmList<ChecklistItem> checklistItems, String text) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$checklistItems(checklistItems);
        realmSet$text(text);
    }

    public Checklist() {
        // Defaults to id 0, an empty item list and empty text, so setProperChecklistText can run
        // on a fresh instance.
        this(0, new RealmList<ChecklistItem>(), "");
    }

    public final RealmList<ChecklistItem> getChecklistItems() {
        return realmGet$checklistItems();
    }

    public final String getText() {
        return realmGet$text();
    }

    public final void setText(String text) {
        realmSet$text(text);
    }

    public final void setChecklistItems(RealmList<ChecklistItem> checklistItems) {
        realmSet$checklistItems(checklistItems);
    }

    /**
     * Joins each item's text with a trailing newline, e.g. items "Milk" and "Eggs" give
     * "Milk\nEggs\n". An empty list gives "", and by string concatenation a null element adds the
     * word null.
     */
    public final void setProperChecklistText(){
        String checklistText = "";

        for(int i=0;i<realmGet$checklistItems().size();i++){
            ChecklistItem item = (ChecklistItem) realmGet$checklistItems().get(i);
            checklistText += (item != null ? item.realmGet$text() : null)+"\n";
        }
        realmSet$text(checklistText);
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
    public RealmList realmGet$checklistItems() {
        return checklistItems;
    }

    @Override
    public void realmSet$checklistItems(RealmList checklistItems) {
        this.checklistItems = checklistItems;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }
}

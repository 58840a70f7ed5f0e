/*
 * Realm transaction that prepares a checklist's text and then inserts it or updates the stored
 * copy.
 */
package pl.weldevo.notepad.feature.editor;

import pl.weldevo.notepad.data.model.Checklist;

final class SaveChecklistTransaction implements io.realm.Realm.Transaction {

    final Checklist checklist;

    SaveChecklistTransaction(Checklist checklist) {
        this.checklist = checklist;
    }

    // runs inside the realm transaction
    @Override
    public final void execute(io.realm.Realm realm) {
        // Runs before insertOrUpdate so whatever it sets is part of the written object.
        checklist.setProperChecklistText();
        realm.insertOrUpdate(checklist);
    }

}

/*
 * Stores checklists in Realm, overriding insert so each save runs SaveChecklistTransaction inside
 * executeTransaction on the injected Realm.
 */
package pl.weldevo.notepad.feature.editor;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class ChecklistRepository extends GenericRealmRepository<Checklist>{

    @Inject
    public ChecklistRepository(@NonNull io.realm.Realm realm) {
        super(Checklist.class, realm);
    }

    @Override
    public void insert(@NonNull Checklist dataModel) {
        // executeTransaction runs synchronously on the calling thread and commits when the
        // transaction returns.
        getRealm().executeTransaction(new SaveChecklistTransaction(dataModel));
    }
}

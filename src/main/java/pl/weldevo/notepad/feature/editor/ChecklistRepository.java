package pl.weldevo.notepad.feature.editor;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class ChecklistRepository extends GenericRealmRepository<Checklist>{

    @Inject
    public ChecklistRepository(@NonNull io.realm.x realm) {
        super(Checklist.class, realm);
    }

    /**
     * Saves through SaveChecklistTransaction so setProperChecklistText runs before the checklist
     * is written.
     */
    @Override
    public void save(@NonNull Checklist dataModel) {
        getRealm().a(new SaveChecklistTransaction(dataModel));
    }
}

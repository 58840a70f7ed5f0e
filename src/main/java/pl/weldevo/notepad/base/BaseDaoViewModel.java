/*
 * View model base that keeps the repository passed at construction and uses it in releaseItem to
 * delete the given Realm object.
 */
package pl.weldevo.notepad.base;

import android.app.Application;

import io.realm.RealmObject;

import pl.weldevo.notepad.data.repository.RealmRepository;

public abstract class BaseDaoViewModel<DAO extends RealmRepository, DataModel extends RealmObject> extends BaseViewModel {

    protected DAO dao;

    public BaseDaoViewModel(Application application, DAO dao) {
        super(application);
        this.dao = dao;
    }

    public void releaseItem(DataModel realmModel) {
        this.dao.delete(realmModel);
    }
}

/*
 * Generic data access for one Realm model class over one held Realm instance: lookup by id,
 * listing all rows, upserts and deletes. Every write method wraps its work in its own transaction
 * on that instance. The id lookup and nextId rely on a field named id. refreshRealm swaps in the
 * default instance once the held one is closed, and the other methods use whichever instance is
 * held when they are called.
 */
package pl.weldevo.notepad.data.repository;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Identifiable;

@Singleton
public abstract class RealmRepository<DataModel extends RealmObject & Identifiable> {

    private final Class<DataModel> modelClass;
    /**
     * Not final, so refreshRealm can replace it.
     */
    private Realm realm;

    public RealmRepository(Class<DataModel> typeParameterClass, Realm realm) {

        Intrinsics.checkParameterIsNotNull(typeParameterClass, "typeParameterClass");
        Intrinsics.checkParameterIsNotNull(realm, "realm");

        this.modelClass = typeParameterClass;
        this.realm = realm;
    }

    /**
     * Returns the first row whose id field equals id, or null when no row matches.
     */
    public final DataModel findById(long id) {
        RealmQuery<DataModel> query = this.realm.where(modelClass);
        query.equalTo("id", id);
        return query.findFirst();
    }

    public final RealmResults<DataModel> findAll() {
        RealmResults<DataModel> results =  this.realm.where(modelClass).findAll();
        Intrinsics.checkExpressionValueIsNotNull(results, "realm.where(typeParameterClass).findAll()");
        return results;
    }

    /**
     * modify receives no Realm, so it works only on objects or repositories it already holds.
     */
    public final void executeTransaction(Function0<Unit> modify) {
        Intrinsics.checkParameterIsNotNull(modify, "modify");
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                modify.invoke();
            }
        });
    }

    public final void delete(DataModel dataModel) {
        Intrinsics.checkParameterIsNotNull(dataModel, "dataModel");
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {

                RealmObject object;

                // A managed object is deleted directly; an unmanaged one is looked up by its id,
                // and nothing is deleted when no stored row matches.
                if (dataModel.isManaged()) {
                    object = dataModel;
                } else {
                    object = findById(dataModel.getId());
                    if (object == null) {
                        return;
                    }
                }
                object.deleteFromRealm();
            }
        });
    }

    public final void insertAll(RealmList<DataModel> dataModels) {
        Intrinsics.checkParameterIsNotNull(dataModels, "dataModels");
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                // insertOrUpdate replaces rows whose primary key already exists and adds the rest.
                transactionRealm.insertOrUpdate(dataModels);
            }
        });
    }

    /**
     * The returned list is standalone, so later result changes do not alter it, but its elements
     * are the same objects findAll returned.
     */
    public final RealmList<DataModel> findAllUnmanaged() {
        RealmList<DataModel> list = new RealmList<>();
        list.addAll(this.findAll());
        return list;
    }

    public void insert(final DataModel dataModel) {
        Intrinsics.checkParameterIsNotNull(dataModel, "dataModel");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public final void execute(Realm transactionRealm) {
                transactionRealm.insertOrUpdate(dataModel);
            }
        });
    }

    /**
     * Returns one more than the largest stored id, or 1 when there is none. Example: stored ids 3,
     * 7 and 4 give 8.
     */
    public final long nextId() {

        long defaultId = 1l;

        try {
            Number num = this.realm.where(modelClass).max("id");
            if (num != null) {
                return defaultId + num.longValue();
            }
            // Reached only when max returns null, as with no rows; the exception lands in the
            // catch below, and 1 is returned.
            Intrinsics.throwNpe();
        } catch (NullPointerException e) {
            // no stored ids yet, start from the first one
        }

        return defaultId;
    }

    public final Realm getRealm() {
        return realm;
    }

    public final Class<DataModel> getModelClass() {
        return modelClass;
    }

    /**
     * Replaces the held Realm only when it is closed; an open instance is kept as it is.
     */
    public final void refreshRealm() {
        if (realm.isClosed()) {
            Realm defaultInstance = Realm.getDefaultInstance();
            Intrinsics.checkExpressionValueIsNotNull(defaultInstance, "Realm.getDefaultInstance()");
            realm = defaultInstance;
        }
    }
}

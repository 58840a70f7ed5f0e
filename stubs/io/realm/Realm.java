// Stands in for Realm's io.realm.Realm (Realm cannot run on the JVM): an instance opens the
// in-memory store of its configuration's name; every instance of that name shares the store.
package io.realm;

import android.content.Context;

import java.util.Collection;

public class Realm {
    private static RealmConfiguration defaultConfiguration;
    /** The app's files folder, where each configuration's store lives, as Realm.init sets it. */
    static String directory = "";
    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        directory = context.getFilesDir().getAbsolutePath();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** Runs the configured migration first when the store's schema version is older. */
    public static Realm getInstance(RealmConfiguration configuration) {
        Store store = Store.open(configuration);
        if (store.version < configuration.schemaVersion) {
            configuration.migration.migrate(new DynamicRealm(store), store.version, configuration.schemaVersion);
            store.version = configuration.schemaVersion;
        }
        return new Realm(store);
    }

    public boolean isClosed() {
        return closed;
    }

    /** The store stays for the other instances of its name; this instance is done. */
    public void close() {
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Runs the transaction, then stores what it linked to managed objects and tells listeners. */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        store.commit();
    }

    /** Copies the object, and the objects and lists it holds, into the store, replacing by id. */
    public void insertOrUpdate(RealmObject object) {
        store.manage(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            store.manage(object);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}

// Stands in for Realm's io.realm.RealmObject (Realm cannot run on the JVM). An object is managed
// while a store holds it; the store keeps that very instance, so reads return it and changes made
// to it stay.
package io.realm;

public abstract class RealmObject {
    Store store;

    public boolean isManaged() {
        return store != null;
    }

    public final void deleteFromRealm() {
        store.delete(this);
    }
}

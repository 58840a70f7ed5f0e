// Stands in for Realm's io.realm.RealmChangeListener (Realm cannot run on the JVM).
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

// Stands in for Realm's io.realm.internal.RealmObjectProxy (Realm cannot run on the JVM). The
// stand-in makes no proxy classes, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}

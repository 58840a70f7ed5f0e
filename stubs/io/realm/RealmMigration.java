// Stands in for Realm's io.realm.RealmMigration (Realm cannot run on the JVM): run by
// Realm.getInstance on a store whose schema version is older than the configuration's.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

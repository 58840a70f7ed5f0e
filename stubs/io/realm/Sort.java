// Stands in for Realm's io.realm.Sort (Realm cannot run on the JVM): the order of sorted results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}

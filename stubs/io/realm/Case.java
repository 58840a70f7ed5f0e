// Stands in for Realm's io.realm.Case (Realm cannot run on the JVM): whether a string condition
// minds letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}

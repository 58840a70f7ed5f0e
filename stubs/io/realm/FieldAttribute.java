// Stands in for Realm's io.realm.FieldAttribute (Realm cannot run on the JVM). The stand-in keys
// every class on its "id" field, so the attribute is accepted and needs no work of its own.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}

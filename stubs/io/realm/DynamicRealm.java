// Stands in for Realm's io.realm.DynamicRealm (Realm cannot run on the JVM): a store seen through
// its dynamic schema, as a migration sees it, with rows as DynamicRealmObjects.
package io.realm;

public class DynamicRealm {
    private final Store store;

    DynamicRealm(Store store) {
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Store.open(configuration));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    /** A new row of the class, each field at its default, keyed on the given id. */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        DynamicRealmObject object = new DynamicRealmObject();
        RealmObjectSchema objectSchema = store.schema.get(className);
        for (String fieldName : objectSchema.fields.keySet()) {
            object.values.put(fieldName, RealmObjectSchema.defaultValue(objectSchema.fields.get(fieldName)));
        }
        object.values.put("id", primaryKeyValue);
        store.table(className).add(object);
        return object;
    }
}

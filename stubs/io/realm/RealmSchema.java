// Stands in for Realm's io.realm.RealmSchema (Realm cannot run on the JVM): the classes of a
// store's dynamic schema by name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Store store;
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(Store store) {
        this.store = store;
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema(store.table(className));
        classes.put(className, objectSchema);
        return objectSchema;
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}

// Stands in for Realm's io.realm.DynamicRealmObject (Realm cannot run on the JVM): a row of the
// dynamic schema, its values by field name.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject extends RealmObject {
    final Map<String, Object> values = new HashMap<>();

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public void setString(String fieldName, String value) {
        values.put(fieldName, value);
    }

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return (RealmList<DynamicRealmObject>) values.get(fieldName);
    }
}

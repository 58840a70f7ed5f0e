// Stands in for Realm's io.realm.RealmObjectSchema (Realm cannot run on the JVM): one class of a
// dynamic schema; each change to its fields is made on every row of the class at once.
package io.realm;

import java.lang.reflect.Array;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    private final List<RealmObject> rows;
    /** Field name to type; RealmList for list fields. */
    final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema(List<RealmObject> rows) {
        this.rows = rows;
    }

    /** 0 or false for a primitive type, an empty list for a list, null otherwise. */
    static Object defaultValue(Class<?> type) {
        return type == RealmList.class ? new RealmList<>() : Array.get(Array.newInstance(type, 1), 0);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        for (RealmObject row : rows) {
            ((DynamicRealmObject) row).values.put(fieldName, defaultValue(fieldType));
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        fields.put(newFieldName, fields.remove(currentFieldName));
        for (RealmObject row : rows) {
            Map<String, Object> values = ((DynamicRealmObject) row).values;
            values.put(newFieldName, values.remove(currentFieldName));
        }
        return this;
    }

    /** A string field made required turns its nulls into empty strings, as Realm does. */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        for (RealmObject row : rows) {
            Map<String, Object> values = ((DynamicRealmObject) row).values;
            if (required && fields.get(fieldName) == String.class && values.get(fieldName) == null) {
                values.put(fieldName, "");
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmObject row : rows) {
            function.apply((DynamicRealmObject) row);
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject object);
    }
}

// Part of the stand-in for Realm (Realm cannot run on the JVM): the in-memory store behind every
// Realm and DynamicRealm of one configuration name. It keeps the managed objects themselves, one
// table per class name keyed on the "id" field. Rows made through the dynamic schema (a migration)
// become objects of the model class when typed code first asks for that class.
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();

    long version;
    final RealmSchema schema = new RealmSchema(this);
    final Set<RealmResults<?>> listened = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<String, List<RealmObject>> tables = new HashMap<>();
    private final Map<DynamicRealmObject, RealmObject> typed = new IdentityHashMap<>();

    private Store(long version) {
        this.version = version;
    }

    /** The store of the configuration's name; a new one starts at the configuration's version. */
    static synchronized Store open(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.name, name -> new Store(configuration.schemaVersion));
    }

    List<RealmObject> table(String className) {
        return tables.computeIfAbsent(className, name -> new ArrayList<>());
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = table(clazz.getSimpleName());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof DynamicRealmObject) {
                rows.set(i, typed((DynamicRealmObject) rows.get(i), clazz));
            }
        }
        return rows;
    }

    /** The stored object with the given object's id, made first when there is none. */
    RealmObject manage(RealmObject object) {
        if (object == null || object.store == this) {
            return object;
        }
        List<RealmObject> rows = table(object.getClass());
        RealmObject stored = null;
        for (RealmObject row : rows) {
            if (Objects.equals(valueAt(row, "id"), valueAt(object, "id"))) {
                stored = row;
            }
        }
        if (stored == null) {
            stored = newInstance(object.getClass());
            rows.add(stored);
        }
        try {
            for (Field field : fields(object.getClass())) {
                field.set(stored, managed(field.get(object), field.get(stored)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return stored;
    }

    /** A stored list is filled anew in place, so whoever holds it sees the change. */
    @SuppressWarnings("unchecked")
    private Object managed(Object value, Object old) {
        if (value instanceof RealmObject) {
            return manage((RealmObject) value);
        }
        if (!(value instanceof RealmList)) {
            return value;
        }
        RealmList<Object> list = old instanceof RealmList ? (RealmList<Object>) old : new RealmList<>();
        Object[] elements = ((RealmList<?>) value).toArray();
        list.clear();
        for (Object element : elements) {
            list.add(element instanceof RealmObject ? manage((RealmObject) element) : element);
        }
        return list;
    }

    /** Removes the object, and every link and list entry of stored objects that points at it. */
    void delete(RealmObject object) {
        table(object.getClass().getSimpleName()).remove(object);
        object.store = null;
        try {
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject row : rows) {
                    for (Field field : fields(row.getClass())) {
                        Object value = field.get(row);
                        if (value == object) {
                            field.set(row, null);
                        } else if (value instanceof RealmList) {
                            ((RealmList<?>) value).removeIf(element -> element == object);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends a transaction: stores what was linked to managed objects, then updates listened results. */
    void commit() {
        try {
            for (List<RealmObject> rows : new ArrayList<>(tables.values())) {
                for (RealmObject row : new ArrayList<>(rows)) {
                    for (Field field : fields(row.getClass())) {
                        field.set(row, managed(field.get(row), field.get(row)));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (RealmResults<?> results : new ArrayList<>(listened)) {
            results.refresh();
        }
    }

    /** The model object for a dynamic row, its links and lists turned into model objects too. */
    private RealmObject typed(DynamicRealmObject row, Class<?> clazz) {
        RealmObject object = typed.get(row);
        if (object != null) {
            return object;
        }
        object = newInstance(clazz);
        typed.put(row, object);
        try {
            for (Field field : fields(clazz)) {
                if (!row.values.containsKey(field.getName())) {
                    continue;
                }
                Object value = row.values.get(field.getName());
                if (value instanceof DynamicRealmObject) {
                    value = typed((DynamicRealmObject) value, field.getType());
                } else if (value instanceof RealmList) {
                    Class<?> elementClass = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof DynamicRealmObject ? typed((DynamicRealmObject) element, elementClass) : element);
                    }
                    value = list;
                }
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private RealmObject newInstance(Class<?> clazz) {
        try {
            RealmObject object = (RealmObject) clazz.getDeclaredConstructor().newInstance();
            object.store = this;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The persisted fields of a model class: its own and its parents' up to RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != DynamicRealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The value at a field, or at a path of linked fields; null when a link on the way is null. */
    static Object valueAt(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) {
                return null;
            }
            try {
                Field field = null;
                for (Class<?> c = object.getClass(); field == null; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (f.getName().equals(name)) {
                            field = f;
                        }
                    }
                }
                field.setAccessible(true);
                object = field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    /**
     * What a list of objects holds, down to linked objects and lists, to tell a change apart. The
     * models keep Object's equals, so each object itself compares by identity.
     */
    static Object contents(Object value) {
        if (value instanceof RealmObject) {
            List<Object> contents = new ArrayList<>();
            contents.add(value);
            try {
                for (Field field : fields(value.getClass())) {
                    contents.add(contents(field.get(value)));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return contents;
        }
        if (value instanceof List) {
            List<Object> contents = new ArrayList<>();
            for (Object element : (List<?>) value) {
                contents.add(contents(element));
            }
            return contents;
        }
        return value;
    }
}

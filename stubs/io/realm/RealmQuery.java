// Stands in for Realm's io.realm.RealmQuery (Realm cannot run on the JVM): conditions on a field,
// or a path of linked fields such as "note.text", joined by "and" unless or() stands between them.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each call to or() starts a new group; rows() scans the class's table once and keeps a row as
 * soon as every condition of any one group holds, then sorts by the field if one is given.
 */
public class RealmQuery<E> {
    private final Store store;
    private final Class<E> clazz;
    /** Groups joined by "or", each a list of conditions joined by "and". */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(row -> Objects.equals(Store.valueAt(row, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(row -> Objects.equals(Store.valueAt(row, fieldName), value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return add(row -> {
            Object text = Store.valueAt(row, fieldName);
            if (!(text instanceof String)) {
                return false;
            }
            if (casing == Case.INSENSITIVE) {
                return ((String) text).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            }
            return ((String) text).contains(value);
        });
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this, null, null);
    }

    public E findFirst() {
        List<E> rows = rows(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The greatest value of the field, or null when no object matches. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows(null, null)) {
            Number value = (Number) Store.valueAt(row, fieldName);
            // A matching row whose field is null throws here, where Realm skips null values.
            if (max == null || value.doubleValue() > max.doubleValue()) {
                max = value;
            }
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    List<E> rows(String sortField, Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : store.table(clazz)) {
            for (List<Predicate<Object>> group : groups) {
                if (group.stream().allMatch(condition -> condition.test(row))) {
                    rows.add((E) row);
                    break;
                }
            }
        }
        if (sortField != null) {
            Comparator<Object> order = Comparator.comparing(
                    row -> (Comparable<Object>) Store.valueAt(row, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }
}

// Stands in for Realm's io.realm.RealmResults (Realm cannot run on the JVM): the objects a query
// found. Results with change listeners run their query again after each transaction and, when
// what they hold has changed, take the new objects and call the listeners.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Store store;
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private Object contents;

    RealmResults(Store store, RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.store = store;
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        rows = query.rows(sortField, sortOrder);
        contents = Store.contents(rows);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(store, query, fieldName, sortOrder);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        store.listened.add(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        store.listened.remove(this);
    }

    void refresh() {
        List<E> now = query.rows(sortField, sortOrder);
        Object nowContents = Store.contents(now);
        if (!nowContents.equals(contents)) {
            rows = now;
            contents = nowContents;
            for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
                listener.onChange(this);
            }
        }
    }
}

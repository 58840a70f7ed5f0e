/*
 * Keeps an in-memory list of items for a view to read by index, holding either all stored items in
 * position order or the results of a text search. setSearchPhrase picks between the two queries.
 * Each swap drops the listeners on the old results and registers one on the new results. That
 * listener's callback rebuilds the list and emits on synchronizeView, so subscribers of
 * observeSynchronization can redraw. Search results leave out items locked by the user, while the
 * full list keeps them. moveItem reorders only the in-memory list, and saveOrder then writes that
 * order back through the database service.
 */
package pl.weldevo.notepad.data.realm;

import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Item;
import rx.Observable;
import rx.subjects.PublishSubject;

public final class ItemListManager {
    /**
     * Emits null whenever items has been rebuilt, so subscribers learn that something changed but
     * not what.
     */
    private final PublishSubject<Void> synchronizeView;
    /**
     * Unmanaged list created in the constructor and filled with the same objects the query results
     * hold, not copies.
     */
    private final RealmList<Item> items;
    /**
     * The results whose change listener is live; searchItems and loadAllItems replace it, and the
     * listeners reset it to the results they receive.
     */
    private RealmResults<Item> currentResults;
    private final ItemDbService dbService;

    /**
     * The old results lose listeners before they are replaced, and the new results get a listener of
     * their own.
     */
    private final void searchItems(String searchPhrase) {
        this.currentResults.removeAllChangeListeners();
        this.currentResults = this.dbService.queryItemsTextSearch(searchPhrase);

        // Fills items before the listener is added and before the emission below, so the first
        // emission already reflects the new phrase.
        showUnlocked(this.currentResults);

        this.currentResults.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {

            public final void onChange(RealmResults<Item> element) {
                ItemListManager manager = ItemListManager.this;
                Intrinsics.checkExpressionValueIsNotNull(element, "element");
                // Keeping currentResults on the delivered results lets the next swap remove this
                // listener.
                manager.currentResults = element;
                ItemListManager.this.showUnlocked(element);
                ItemListManager.this.synchronizeView.onNext(null);
            }
        });

        // Emits right away so observers redraw for the new phrase without waiting for a database
        // change.
        this.synchronizeView.onNext(null);
    }

    /** Replaces items with the results, leaving out the items locked by the user. */
    private final void showUnlocked(Iterable<Item> results) {
        this.items.clear();
        for (Item element : results) {
            // Example: three results where the second is locked leave two entries in items, in
            // result order.
            if (!element.isLockedByUser()) {
                this.items.add(element);
            }
        }
    }

    /**
     * Unlike searchItems, copies every result, locked items included, in the ascending position
     * order of queryAllItems.
     */
    private final void loadAllItems() {
        this.currentResults.removeAllChangeListeners();
        this.currentResults = this.dbService.queryAllItems();

        this.items.clear();
        this.items.addAll(this.currentResults);

        this.currentResults.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
            public final void onChange(RealmResults<Item> element) {
                ItemListManager manager = ItemListManager.this;
                Intrinsics.checkExpressionValueIsNotNull(element, "element");
                manager.currentResults = element;
                // The whole list is rebuilt on each change rather than patched, so any order made
                // by moveItem and not yet saved is replaced by the stored order.
                ItemListManager.getItems(ItemListManager.this).clear();
                ItemListManager.getItems(ItemListManager.this).addAll(element);
                ItemListManager.this.synchronizeView.onNext(null);
            }
        });

        this.synchronizeView.onNext(null);
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final Item getItem(int index) {
        return this.items.get(index);
    }

    /**
     * Scans only items, so an id hidden by the current search or filtered out as locked returns
     * null even when it is stored.
     */
    public final Item findItemById(long itemId) {
        for (Item item : this.items) {
            if (item.getId() == itemId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Nothing is written until saveOrder. Example: items A, B, C with moveItem(0, 2) removes A,
     * leaving B, C, then inserts it at index 2, giving B, C, A.
     */
    public final void moveItem(int fromPosition, int toPosition) {

        if (fromPosition == toPosition) {
            return;
        }

        Item item = this.items.remove(fromPosition);
        this.items.add(toPosition, item);
    }

    public final void setSearchPhrase(String searchPhrase) {
        Intrinsics.checkParameterIsNotNull(searchPhrase, "searchPhrase");
        // Only the exact empty string lists every item; any other text, even whitespace, runs the
        // search.
        if (Intrinsics.areEqual(searchPhrase, "")) {
            this.loadAllItems();
        } else {
            this.searchItems(searchPhrase);
        }
    }

    public final void onItemRemoved(int position) {

    }

    /**
     * Stored positions follow the order of items; an item missing from items, such as one hidden
     * by a search, keeps its place among them.
     */
    public final synchronized void saveOrder() {
        // Synchronized on this manager, so two saveOrder calls do not overlap; the write itself
        // runs in the service's transaction.
        this.dbService.updatePositions(this.items);
    }

    public final Observable<Void> observeSynchronization() {
        Observable<Void> observable = this.synchronizeView.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(observable, "synchronizeView.asObservable()");
        return observable;
    }

    @Inject

    public ItemListManager(ItemDbService dbService) {
        Intrinsics.checkParameterIsNotNull(dbService, "dbService");

        this.synchronizeView = PublishSubject.create();
        this.items = new RealmList<>();
        this.dbService = dbService;
        // currentResults must be set before loadAllItems, which removes its listeners first.
        RealmResults<Item> results = this.dbService.queryAllItems();
        Intrinsics.checkExpressionValueIsNotNull(results, "dbService.queryAllItems()");
        this.currentResults = results;

        this.items.clear();
        this.items.addAll(this.currentResults);
        loadAllItems();

        this.synchronizeView.onNext(null);

    }

    /**
     * Returns the live list itself, so a caller that changes it changes what the view reads.
     */
    public static final RealmList getItems(ItemListManager itemListManager) {
        return itemListManager.items;
    }

    public static final void setCurrentResults(ItemListManager itemListManager, RealmResults results) {
        itemListManager.currentResults = results;
    }

    public static final PublishSubject getSynchronizeView(ItemListManager itemListManager) {
        return itemListManager.synchronizeView;
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

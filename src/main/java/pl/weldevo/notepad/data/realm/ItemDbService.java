package pl.weldevo.notepad.data.realm;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ConcurrentModificationException;

import javax.inject.Inject;

import pl.weldevo.notepad.data.model.Item;

public class ItemDbService {

    public Realm realm;

    public ItemDbService() {
    }

    @Inject
    public ItemDbService(Realm realm) {
        this.realm = realm;
    }

    /**
     * Opens the default Realm when none was injected or the held one is closed; every public
     * method calls this first.
     */
    private void ensureRealm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
    }

    public RealmResults<Item> queryAllItems() {
        ensureRealm();
        return realm.where(Item.class).findAll().sort("position",Sort.ASCENDING);
    }

    public RealmResults<Item> queryItemsTextSearch(String searchPhrase) {
        ensureRealm();
        RealmQuery<Item> query = realm.where(Item.class);
        // Matches searchPhrase against note text, checklist text and textTags, ignoring case.
        query.contains("note.text", searchPhrase, Case.INSENSITIVE);
        query.or();
        query.contains("checklist.text", searchPhrase, Case.INSENSITIVE);
        query.or();
        query.contains("textTags", searchPhrase, Case.INSENSITIVE);
        return query.findAll();
    }

    /**
     * Sets each stored item's position to its index in items, and an item absent from items gets
     * -1 from indexOf. Only changed positions are written. A ConcurrentModificationException ends
     * the loop and leaves later items as they were.
     */
    public void updatePositions(RealmList<Item> items) {
        ensureRealm();
        realm.executeTransaction(transactionRealm -> {

            RealmResults<Item> realmItems = transactionRealm.where(Item.class).findAll().sort("position",Sort.ASCENDING);

            try {

                for (Item item : realmItems) {
                    int newPos = items.indexOf(item);
                    if (item.getPosition() != newPos) {
                        item.setPosition(newPos);
                        transactionRealm.insertOrUpdate(item);
                    }
                }

            } catch (ConcurrentModificationException e) {
                // the remaining positions are left as they are
            }

        });
    }
}

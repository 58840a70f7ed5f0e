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
     * Numbers the stored items 0, 1, 2... in their stored order, where the places held by items
     * take items in their new order; a stored item absent from items, such as one hidden by a
     * search, keeps its place. Only changed positions are written. A
     * ConcurrentModificationException ends the loop and leaves later items as they were.
     */
    public void updatePositions(RealmList<Item> items) {
        ensureRealm();
        realm.executeTransaction(transactionRealm -> {

            RealmResults<Item> realmItems = transactionRealm.where(Item.class).findAll().sort("position",Sort.ASCENDING);

            try {

                int shown = 0;
                int newPos = 0;
                for (Item stored : realmItems) {
                    Item item = items.contains(stored) ? items.get(shown++) : stored;
                    if (item.getPosition() != newPos) {
                        item.setPosition(newPos);
                        transactionRealm.insertOrUpdate(item);
                    }
                    newPos++;
                }

            } catch (ConcurrentModificationException e) {
                // the remaining positions are left as they are
            }

        });
    }
}

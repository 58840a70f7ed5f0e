/*
 * Realm repository for Item rows that overrides only insert. Inside the same transaction as the
 * upsert, it calls setProperTagsText on the item first, so both are committed together.
 */
package pl.weldevo.notepad.data.repository;

import io.realm.Realm;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Item;

public final class ItemRepository extends GenericRealmRepository<Item> {
  @Inject
  public ItemRepository(Realm realm) {
    super(Item.class, realm);
    Intrinsics.checkParameterIsNotNull(realm, "realm");
  }

  @Override
  public void insert(final Item dataModel) {
    Intrinsics.checkParameterIsNotNull(dataModel, "dataModel");
    this.getRealm()
        .executeTransaction(
            new Realm.Transaction() {
              @Override
              public final void execute(Realm transactionRealm) {
                dataModel.setProperTagsText();
                transactionRealm.insertOrUpdate(dataModel);
              }
            });
  }
}

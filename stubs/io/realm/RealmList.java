// Stands in for Realm's io.realm.RealmList (Realm cannot run on the JVM): a plain list. A managed
// object's list is kept by the store, which turns unmanaged objects added to it into stored ones
// when the transaction ends.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}

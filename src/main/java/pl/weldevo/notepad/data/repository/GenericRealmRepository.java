/*
 * Passes the model class and Realm straight to RealmRepository and adds nothing else; the bound
 * requires a Realm object that is also Identifiable.
 */
package pl.weldevo.notepad.data.repository;

import io.realm.Realm;
import io.realm.RealmObject;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Identifiable;

public class GenericRealmRepository<DataModel extends RealmObject & Identifiable>
    extends RealmRepository<DataModel> {

  public GenericRealmRepository(Class<DataModel> typeParameterClass, Realm realm) {
    super(typeParameterClass, realm);
    Intrinsics.checkParameterIsNotNull(typeParameterClass, "typeParameterClass");
    Intrinsics.checkParameterIsNotNull(realm, "realm");
  }
}

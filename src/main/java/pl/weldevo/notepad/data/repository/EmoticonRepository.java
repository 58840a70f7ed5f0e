/*
 * Realm repository for Emoticon rows, binding the shared find, insert and delete operations to the
 * Emoticon class over the injected Realm.
 */
package pl.weldevo.notepad.data.repository;

import io.realm.Realm;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Emoticon;

public final class EmoticonRepository extends GenericRealmRepository<Emoticon> {
  @Inject
  public EmoticonRepository(Realm realm) {
    super(Emoticon.class, realm);
    Intrinsics.checkParameterIsNotNull(realm, "realm");
  }
}

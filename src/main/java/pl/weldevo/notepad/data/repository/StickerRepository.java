/*
 * Realm repository for Sticker rows, binding the shared find, insert and delete operations to the
 * Sticker class over the injected Realm.
 */
package pl.weldevo.notepad.data.repository;

import io.realm.Realm;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.model.Sticker;

public final class StickerRepository extends GenericRealmRepository<Sticker> {
  @Inject
  public StickerRepository(Realm realm) {
    super(Sticker.class, realm);
    Intrinsics.checkParameterIsNotNull(realm, "realm");
  }
}

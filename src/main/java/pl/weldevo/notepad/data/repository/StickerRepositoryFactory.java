/*
 * Supplies StickerRepository instances for dependency injection; each get takes a Realm from the
 * provider and passes it to newInstance, which builds a new repository.
 */
package pl.weldevo.notepad.data.repository;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class StickerRepositoryFactory implements Factory<StickerRepository> {
  private final Provider<Realm> provider;

  public StickerRepositoryFactory(Provider<Realm> provider) {
    this.provider = provider;
  }

  public static StickerRepository newInstance(Realm realm) {
    return new StickerRepository(realm);
  }

  public static StickerRepositoryFactory create(Provider<Realm> provider) {
    return new StickerRepositoryFactory(provider);
  }

  @Override
  public StickerRepository get() {
    return newInstance(provider.get());
  }
}

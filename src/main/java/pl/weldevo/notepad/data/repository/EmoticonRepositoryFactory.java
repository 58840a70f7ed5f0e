/*
 * Supplies EmoticonRepository instances for dependency injection; each get takes a Realm from the
 * provider and passes it to newInstance, which builds a new repository.
 */
package pl.weldevo.notepad.data.repository;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class EmoticonRepositoryFactory implements Factory<EmoticonRepository> {
  private final Provider<Realm> provider;

  public EmoticonRepositoryFactory(Provider<Realm> provider) {
    this.provider = provider;
  }

  public static EmoticonRepository newInstance(Realm realm) {
    return new EmoticonRepository(realm);
  }

  public static EmoticonRepositoryFactory create(Provider<Realm> provider) {
    return new EmoticonRepositoryFactory(provider);
  }

  @Override
  public EmoticonRepository get() {
    return newInstance(provider.get());
  }
}

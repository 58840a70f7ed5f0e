/*
 * Builds ItemDbService instances for dependency injection: get asks the Realm provider for an
 * instance on each call and passes it to newInstance, which calls the injecting constructor.
 */
package pl.weldevo.notepad.data.realm;

import dagger.internal.Factory;

import io.realm.Realm;

import javax.inject.Provider;

public final class ItemDbServiceFactory implements Factory<ItemDbService> {
  private final Provider<Realm> provider;

  public ItemDbServiceFactory(Provider<Realm> provider) {
    this.provider = provider;
  }

  public static ItemDbService newInstance(Realm realm) {
    return new ItemDbService(realm);
  }

  public static ItemDbServiceFactory create(Provider<Realm> provider) {
    return new ItemDbServiceFactory(provider);
  }

  @Override
  public ItemDbService get() {
    return newInstance(provider.get());
  }
}

/*
 * Supplies an ItemRepository by fetching a Realm from its provider and passing it to
 * DatabaseModule.provideRealmDao on each get(), so every call yields a new ItemRepository over
 * that Realm.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.repository.ItemRepository;

public final class RealmDaoFactory implements Factory<ItemRepository> {
  private final DatabaseModule module;

  /**
   * Queried lazily in get(), so the Realm is resolved at each request rather than when this
   * factory is built.
   */
  private final Provider<Realm> realmProvider;

  public RealmDaoFactory(final DatabaseModule module, final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static RealmDaoFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new RealmDaoFactory(module, realmProvider);
  }

  public static ItemRepository proxyProvideRealmDao(final DatabaseModule instance,
      final Realm realm) {
    return Preconditions.checkNotNull(instance.provideRealmDao(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ItemRepository get() {
    return proxyProvideRealmDao(this.module, this.realmProvider.get());
  }
}

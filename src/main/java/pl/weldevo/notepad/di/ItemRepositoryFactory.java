/*
 * Supplies a GenericRealmRepository for Item: each get() takes a Realm from its provider and calls
 * DatabaseModule.provideItemRepository, which builds a new repository bound to Item.class and that
 * Realm.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class ItemRepositoryFactory implements Factory<GenericRealmRepository<Item>> {
  private final DatabaseModule module;

  /**
   * Resolved on every get(), so the repository uses whichever Realm the provider yields at that
   * moment.
   */
  private final Provider<Realm> realmProvider;

  public ItemRepositoryFactory(final DatabaseModule module, final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static ItemRepositoryFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new ItemRepositoryFactory(module, realmProvider);
  }

  public static GenericRealmRepository<Item> proxyProvideItemRepository(
      final DatabaseModule instance, final Realm realm) {
    // The check guards the declared non-null contract; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideItemRepository(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GenericRealmRepository<Item> get() {
    return proxyProvideItemRepository(this.module, this.realmProvider.get());
  }
}

/*
 * Supplies ItemListManager instances for dependency injection; each get takes an ItemDbService
 * from the provider and builds a new manager, whose constructor runs the all-items query at once.
 */
package pl.weldevo.notepad.data.realm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemListManagerFactory implements Factory<ItemListManager> {
  private final Provider<ItemDbService> provider;

  public ItemListManagerFactory(Provider<ItemDbService> provider) {
    this.provider = provider;
  }

  public static ItemListManager newInstance(ItemDbService dbService) {
    return new ItemListManager(dbService);
  }

  public static ItemListManagerFactory create(Provider<ItemDbService> provider) {
    return new ItemListManagerFactory(provider);
  }

  @Override
  public ItemListManager get() {
    return newInstance(provider.get());
  }
}

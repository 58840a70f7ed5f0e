/*
 * Supplies a GenericRealmRepository for ChecklistItem: each get() obtains a Realm from its
 * provider and passes it to DatabaseModule.provideChecklistItemRepository, which pairs that Realm
 * with the ChecklistItem class.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class ChecklistItemRepositoryFactory implements Factory<GenericRealmRepository<ChecklistItem>> {
  private final DatabaseModule module;

  /**
   * The repository works on whatever Realm this provider returns, so it is bound to that Realm
   * instance.
   */
  private final Provider<Realm> realmProvider;

  public ChecklistItemRepositoryFactory(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static ChecklistItemRepositoryFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new ChecklistItemRepositoryFactory(module, realmProvider);
  }

  public static GenericRealmRepository<ChecklistItem> proxyProvideChecklistItemRepository(
      final DatabaseModule instance, final Realm realm) {
    return Preconditions.checkNotNull(instance.provideChecklistItemRepository(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GenericRealmRepository<ChecklistItem> get() {
    // Returns a new repository on every call, because the module method constructs one each time.
    return proxyProvideChecklistItemRepository(this.module, this.realmProvider.get());
  }
}

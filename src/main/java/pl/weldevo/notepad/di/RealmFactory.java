/*
 * Supplies a Realm by fetching a RealmModule from its provider and calling
 * DatabaseModule.provideRealm, which delegates to that RealmModule's own provideRealm. The
 * repository factories here take a Realm provider that this factory can fill.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.realm.RealmModule;

public final class RealmFactory implements Factory<Realm> {
  private final DatabaseModule module;

  /**
   * Queried on each get(), so the Realm comes from whichever RealmModule this provider returns at
   * that moment.
   */
  private final Provider<RealmModule> databaseHelperProvider;

  public RealmFactory(final DatabaseModule module,
      final Provider<RealmModule> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static Realm proxyProvideRealm(final DatabaseModule instance,
      final RealmModule databaseHelper) {
    // A null Realm from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideRealm(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RealmFactory create(final DatabaseModule module,
      final Provider<RealmModule> databaseHelperProvider) {
    return new RealmFactory(module, databaseHelperProvider);
  }

  @Override
  public Realm get() {
    return proxyProvideRealm(this.module, this.databaseHelperProvider.get());
  }
}

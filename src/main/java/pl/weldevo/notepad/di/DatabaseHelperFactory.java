/*
 * Supplies a RealmModule built from the Context given by its provider, calling
 * DatabaseModule.provideDatabaseHelper on each get(), so every call constructs a new RealmModule.
 */
package pl.weldevo.notepad.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.realm.RealmModule;

public final class DatabaseHelperFactory implements Factory<RealmModule> {
  private final DatabaseModule module;

  /**
   * Read inside get() rather than in the constructor, so the Context need not exist when this
   * factory is created.
   */
  private final Provider<Context> contextProvider;

  public DatabaseHelperFactory(final DatabaseModule module,
      final Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DatabaseHelperFactory create(final DatabaseModule module,
      final Provider<Context> contextProvider) {
    return new DatabaseHelperFactory(module, contextProvider);
  }

  public static RealmModule proxyProvideDatabaseHelper(final DatabaseModule instance,
      final Context context) {
    // A null result fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideDatabaseHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RealmModule get() {
    return proxyProvideDatabaseHelper(this.module, this.contextProvider.get());
  }
}

/*
 * Supplies a ChecklistRepository by fetching a Realm from its provider and passing it to
 * DatabaseModule.provideEditor on each get(), so every call yields a new repository over that
 * Realm.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.feature.editor.ChecklistRepository;

public final class EditorFactory implements Factory<ChecklistRepository> {
  private final DatabaseModule module;

  /**
   * Queried lazily in get(), so the Realm is resolved at each request, not when this factory is
   * built.
   */
  private final Provider<Realm> realmProvider;

  public EditorFactory(final DatabaseModule module, final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static EditorFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new EditorFactory(module, realmProvider);
  }

  public static ChecklistRepository proxyProvideEditor(final DatabaseModule instance,
      final Realm realm) {
    return Preconditions.checkNotNull(instance.provideEditor(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChecklistRepository get() {
    return proxyProvideEditor(this.module, this.realmProvider.get());
  }
}
